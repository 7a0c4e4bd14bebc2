package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ClickHandler implements View.OnClickListener {
    public final ItemHolder<?> host;
    public final ItemHolder.ViewTypeToken listener;

    public ClickHandler(ItemHolder<?> host, ItemHolder.ViewTypeToken listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Without a listener the click is ignored.
        if (listener == null) return;
        // These casts throw ClassCastException before handleClick runs if listener is not an
        // ItemHolderCallback or the view is not a TextView.
        ItemHolderCallback callback = (ItemHolderCallback)listener;
        TextView textView = (TextView)view;
        host.handleClick();
    }
}
