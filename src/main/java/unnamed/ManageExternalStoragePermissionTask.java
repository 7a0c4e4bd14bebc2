/*
 * Checks and requests the all-files-access permission as one step of the special-permission chain.
 * Below API 30 it always counts as granted; otherwise Environment.isExternalStorageManager
 * decides, and settingsIntent opens the system page that grants all-files access to this package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

/**
 * Chain step for MANAGE_EXTERNAL_STORAGE.
 */
public class ManageExternalStoragePermissionTask extends SpecialPermissionTask {

    public ManageExternalStoragePermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
    }

    @Override
    public Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(context));
    }
}
