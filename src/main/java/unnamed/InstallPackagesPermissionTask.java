/*
 * Treats permission to install packages as granted below API 26; otherwise it asks the package
 * manager. The settings intent opens the unknown-app-sources screen with this task's package URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Chain step for REQUEST_INSTALL_PACKAGES.
 */
public class InstallPackagesPermissionTask extends SpecialPermissionTask {

    public InstallPackagesPermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.REQUEST_INSTALL_PACKAGES);
    }

    @Override
    public boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
    }

    @Override
    public Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri(context));
    }
}
