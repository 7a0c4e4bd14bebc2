/*
 * Application class that links itself to the shared Core component and prepares app state at
 * startup. On API 24 and up it moves stored configuration. It copies bundled acl assets whenever
 * the installed package's update time changes. It refreshes the configuration, then does
 * main-process-only setup: Hermes, AppCfg, the countdown and activity tracking. The lifecycle
 * callbacks keep the activities map and currentActivity in step with the activities that are live.
 */
package net.ixvera.proxy.baby

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import com.calrafen.browser.github.utils.DirectBoot
import java.io.File
import java.io.IOException
import net.ixvera.proxy.baby.app.AppCfg
import net.ixvera.proxy.baby.ui.MainActivity
import net.ixvera.proxy.baby.ui.ServiceActivity
import timber.log.Timber
import unnamed.Acl
import unnamed.ConfigureIntentProvider
import unnamed.Core
import unnamed.CountdownManager
import unnamed.CountdownPolicy
import unnamed.CountdownStore
import unnamed.DataStore
import xiaofei.library.hermes.Hermes
import androidx.work.Configuration as WorkConfiguration

open class BabyApp : Application(), WorkConfiguration.Provider, Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity class name, so a second live instance of the same class replaces the
     * first. Entries are added in onActivityStarted and removed in onActivityDestroyed.
     */
    @JvmField var activities: MutableMap<String, Activity> = ArrayMap()
    var initialized = false
    @JvmField var currentActivity: Activity? = null
    val component = Core

    override fun getWorkManagerConfiguration(): WorkConfiguration = component.workManagerConfiguration

    /**
     * Returns null when no started activity with that class name is recorded.
     */
    fun getActivity(activityName: String): Activity? {
        return if (activities.containsKey(activityName)) activities[activityName] else null
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other Core call in this method.
        component.app = this
        component.configureIntent = ConfigureIntentProvider(MainActivity::class)
        // If the file returned by the two-argument Acl.getFile is readable, its text is copied to
        // the one-argument location and it is deleted, so the copy runs at most once.
        if (Build.VERSION.SDK_INT >= 24) {
            component.deviceStorage.moveDatabaseFrom(this, "config.db")
            val oldUserRules = Acl.getFile("custom-rules-user", this)
            if (oldUserRules.canRead()) {
                Acl.getFile("custom-rules-user").writeText(oldUserRules.readText())
                oldUserRules.delete()
            }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(Timber.DebugTree())

        if (Build.VERSION.SDK_INT >= 24 && DataStore.directBootAware && component.user.isUserUnlocked) DirectBoot.update()

        // A missing key counts as -1, so the first launch always copies. After that the stored
        // time matches until the package is updated again.
        if ((DataStore.publicStore.getLong("assetUpdateTime") ?: -1L) != component.packageInfo.lastUpdateTime) {
            val assetManager = assets
            try {
                // Each asset under acl/ is written by name into noBackupFilesDir, overwriting any
                // existing file.
                for (file in assetManager.list("acl")!!) {
                    assetManager.open("acl/$file").use { input ->
                        File(component.deviceStorage.noBackupFilesDir, file).outputStream()
                            .use { output -> input.copyTo(output) }
                    }
                }
            } catch (e: IOException) {
                // The timestamp below is stored even after an IOException, so files not yet copied
                // are retried only after the next package update.
                Timber.e(e)
            }

            DataStore.publicStore.putLong("assetUpdateTime", component.packageInfo.lastUpdateTime)
        }
        component.refreshConfiguration()

        // Any reflection failure gives null, and a non-String result also becomes null through the
        // as? cast.
        val processName = try {
            val activityThread = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val currentProcessName = activityThread.getDeclaredMethod("currentProcessName")
            currentProcessName.isAccessible = true
            currentProcessName.invoke(null)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } as? String
        // Only the process whose name equals the package name runs this block; other processes and
        // failed lookups skip it.
        if (packageName == processName) {
            Hermes.init(this)
            AppCfg.get().init(this)
            /**
             * 倒计时是否启用
             */
            if (CountdownStore.getCountDownEnum() >= 1
                && !initialized
                && !CountdownPolicy.isExempt(this)
            ) {
                // The initialized flag stops a second start within this instance.
                CountdownManager.getInstance().start()
                initialized = true
            }
            registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        component.refreshConfiguration()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // ServiceActivity instances never enter the map, though onActivityCreated still sets them
        // as currentActivity.
        if (activity is ServiceActivity) return
        activities[activity.componentName.className] = activity
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    /**
     * Removal is by class name, so destroying an older instance also drops a newer one stored
     * under the same key.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity.componentName.className)
        if (currentActivity === activity) currentActivity = null
    }

}
