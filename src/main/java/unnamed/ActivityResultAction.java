package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of an activity the home page launched. Kind 9 is the VPN permission request: when it is
 * granted, the grant is remembered and the connection starts; a refusal leaves the page idle.
 */
public class ActivityResultAction implements ActivityResultCallback<Boolean> {
    public final VpnFragment controller;
    public final int kind;

    public ActivityResultAction(VpnFragment controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind != 9) return;
        if (Boolean.TRUE.equals(granted)) {
            Preferences.store.putBoolean("per:grant", true);
            controller.startConnection();
        }
    }
}
