/*
 * Tells the permission chain whether background body-sensor access is granted, choosing the
 * permission to check by Android release.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Chain step for BODY_SENSORS_BACKGROUND.
 */
public class BodySensorsBackgroundPermissionTask extends SpecialPermissionTask {

    public BodySensorsBackgroundPermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.BODY_SENSORS_BACKGROUND);
    }

    @Override
    public boolean isGranted(Context context) {
        // Before API 33 BODY_SENSORS covers the background too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // On API 32 or lower only BODY_SENSORS is checked.
            return PermissionChecks.isGranted(context, "android.permission.BODY_SENSORS");
        }
        // From API 33 the background permission itself must be granted.
        return PermissionChecks.isGranted(context, permission);
    }
}
