/*
 * Static counterparts of the PlayerNotificationManager.NotificationListener callbacks that accept
 * the posted or cancelled notification and do nothing.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NoOpNotificationListener {

  public static void onNotificationPosted(PlayerNotificationManager.NotificationListener listener, int notificationId, Notification notification, boolean ongoing) {}

  public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener listener, int notificationId, boolean dismissedByUser) {}
}
