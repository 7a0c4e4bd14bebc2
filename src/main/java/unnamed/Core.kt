package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import androidx.work.Configuration
import com.calrafen.browser.github.core.R

/**
 * Process-wide handles of the VPN core: the application, the intent that opens the app from the
 * service notification, device-protected storage, the user manager and the package info.
 * BabyApp fills in [app] and [configureIntent] first thing in onCreate.
 */
object Core {
    const val CHANNEL_SERVICE = "service-vpn"

    @JvmStatic
    lateinit var app: Application

    @JvmStatic
    lateinit var configureIntent: (Context) -> PendingIntent

    /**
     * Storage that is readable before the user unlocks the device (API 24+); on older releases
     * the application itself.
     */
    @JvmStatic
    val deviceStorage: Context by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) app.createDeviceProtectedStorageContext() else app
    }

    @JvmStatic
    val user: UserManager by lazy { app.getSystemService(UserManager::class.java)!! }

    /** Read once; lastUpdateTime does not change while the process lives. */
    @JvmStatic
    val packageInfo: PackageInfo by lazy { app.packageManager.getPackageInfo(app.packageName, 0) }

    val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Applies the current configuration (locale) to what the system shows for the core: the
     * notification channel of the VPN service is (re)created under its name in the current
     * language.
     */
    fun refreshConfiguration() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_SERVICE, app.getText(R.string.service_vpn), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }
}
