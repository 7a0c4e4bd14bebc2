package unnamed;

/**
 * Called when the home page's connect guide is dismissed: the guide is not shown again.
 */
public class GuideDismissListener implements HighlightController.OnDismissListener {
    public final VpnFragment controller;

    public GuideDismissListener(VpnFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        Preferences.store.putBoolean("connect:guide", false);
    }
}
