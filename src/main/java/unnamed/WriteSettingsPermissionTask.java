/*
 * Reports WRITE_SETTINGS as granted below API 23 and otherwise asks Settings.System.canWrite; when
 * it is missing, it opens the manage-write-settings screen for this app's package URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Chain step for WRITE_SETTINGS.
 */
public class WriteSettingsPermissionTask extends SpecialPermissionTask {

    public WriteSettingsPermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.WRITE_SETTINGS);
    }

    @Override
    public boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
    }

    @Override
    public Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri(context));
    }
}
