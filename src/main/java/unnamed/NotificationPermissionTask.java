/*
 * Permission-chain step for notifications: it counts as granted when notifications are enabled,
 * and below API 33 it sends the user to the app's notification settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Chain step for POST_NOTIFICATIONS.
 */
public class NotificationPermissionTask extends SpecialPermissionTask {

    public NotificationPermissionTask(PermissionBuilder builder) {
        super(builder, PermissionConstants.POST_NOTIFICATIONS);
    }

    @Override
    public boolean isGranted(Context context) {
        // Asks whether notifications are enabled rather than checking the permission itself, so
        // notifications turned off in settings also count as not granted.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** From API 33 the runtime dialog; before, the app notification settings. */
    @Override
    public Intent settingsIntent(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return null;
        }
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }
}
