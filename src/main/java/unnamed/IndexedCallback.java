package unnamed;

import net.ixvera.proxy.baby.ui.ServiceActivity;

/**
 * Result listener of a popup hosted by ServiceActivity. Whatever the popup reports, the host
 * activity is finished once the popup is done; index tells which popup it serves.
 */
public final class IndexedCallback implements DialogResultListener {
    public final ServiceActivity activity;
    public final int index;

    public IndexedCallback(ServiceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        activity.popupShowing = false;
        activity.finish();
    }
}
