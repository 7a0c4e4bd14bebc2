/*
 * Permission-chain step for drawing over other apps. The grant is checked with
 * Settings.canDrawOverlays, and the settings intent opens this package's overlay screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Chain step for SYSTEM_ALERT_WINDOW.
 */
public class SystemAlertWindowPermissionTask extends SpecialPermissionTask {

    public SystemAlertWindowPermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.SYSTEM_ALERT_WINDOW);
    }

    @Override
    public boolean isGranted(Context context) {
        // Below API 23 the step counts as granted, and the short-circuit keeps canDrawOverlays,
        // which only exists from API 23, from being called.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    @Override
    public Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context));
    }
}
