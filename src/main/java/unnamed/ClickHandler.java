package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ClickHandler implements View.OnClickListener {
    public final FloatingToast<?> host;
    public final FloatingToast.ViewTypeToken listener;

    public ClickHandler(FloatingToast<?> host, FloatingToast.ViewTypeToken listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Without a listener the click is ignored.
        if (listener == null) return;
        // These casts throw ClassCastException before handleClick runs if listener is not an
        // FloatingToastCallback or the view is not a TextView.
        FloatingToastCallback callback = (FloatingToastCallback)listener;
        TextView textView = (TextView)view;
        host.handleClick();
    }
}
