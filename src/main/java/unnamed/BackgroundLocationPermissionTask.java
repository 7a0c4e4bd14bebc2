/*
 * Decides whether background location counts as granted for the permission chain, choosing what to
 * check by Android release; the rest of the step comes from SpecialPermissionTask.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Chain step for ACCESS_BACKGROUND_LOCATION.
 */
public class BackgroundLocationPermissionTask extends SpecialPermissionTask {

    public BackgroundLocationPermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.ACCESS_BACKGROUND_LOCATION);
    }

    @Override
    public boolean isGranted(Context context) {
        // Before API 29 foreground location covers the background too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On API 28 or lower either grant is enough, so a user who granted only coarse
            // location gets true.
            return PermissionChecks.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")
                    || PermissionChecks.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION");
        }
        // From API 29 the background permission itself must be granted.
        return PermissionChecks.isGranted(context, permission);
    }
}
