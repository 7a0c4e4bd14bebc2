package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Permissions that are not granted through the runtime dialog alone: each has its own chain task
 * (a settings screen, or a request that must come after another permission).
 */
public final class PermissionConstants {
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";

    public static final Set<String> allSpecialPermissions = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            ACCESS_BACKGROUND_LOCATION, SYSTEM_ALERT_WINDOW, WRITE_SETTINGS, MANAGE_EXTERNAL_STORAGE,
            REQUEST_INSTALL_PACKAGES, POST_NOTIFICATIONS, BODY_SENSORS_BACKGROUND)));
}
