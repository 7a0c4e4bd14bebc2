package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    public static final DismissClickListener INSTANCE;

    static {
        // Stateless shared instance. Every click posts the same DownloadEvent(8, 1) to the default
        // EventBus.
        INSTANCE = new DismissClickListener();
    }

    @Override
    public final void onClick(final View view) {
        EventBus.getDefault().post(new DownloadEvent(8, 1));
    }
}
