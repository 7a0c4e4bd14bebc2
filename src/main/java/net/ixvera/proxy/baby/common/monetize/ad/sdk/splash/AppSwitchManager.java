package net.ixvera.proxy.baby.common.monetize.ad.sdk.splash;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.ServiceActivity;
import net.ixvera.proxy.baby.ui.dialog.AppSwitchDialog;

import unnamed.SplashDismissListener;

/**
 * Watches the app leave and come back (process lifecycle, activity callbacks, the home key). When
 * the user returns to the app after the home page was reached, it opens the app-switch ad screen
 * (AppSwitchDialog), unless switch loading is turned off (an ad was shown since: then it skips
 * this return once).
 */
public class AppSwitchManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static final AppSwitchManager INSTANCE = new AppSwitchManager();

    /** Set when the home page registers the manager; callbacks and the receiver hang on it. */
    public Application application;
    public BroadcastReceiver homeWatcherReceiver;
    /** The app went to the background since the last return. */
    public boolean wentBackground;
    /** The app's own pages now started; ServiceActivity's out-of-app popups are not counted. */
    public int startedActivities;

    private AppSwitchManager() {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Only the app's own page coming back opens the screen, not an out-of-app popup.
        if (!wentBackground || startedActivities == 0) return;
        wentBackground = false;
        AppCfg cfg = AppCfg.get();
        MainActivity activity = cfg.getHoldActivity();
        if (!cfg.isCanSwitchLoading()) {
            // An ad was on screen (and may have taken the user away): this return shows no
            // app-switch screen, the next one does.
            cfg.setCanSwitchLoading(true);
            return;
        }
        if (!cfg.isEnterHome() || activity == null || activity.isFinishing()) {
            return;
        }
        AppSwitchDialog dialog = AppSwitchDialog.instance;
        // The screen is bound to its activity: a relaunched page gets a screen of its own.
        if (dialog.getOwnerActivity() != activity) dialog = AppSwitchDialog.instance = new AppSwitchDialog();
        // Once the screen closes, the next interstitial is preloaded.
        dialog.setOnDismissListener(new SplashDismissListener(this));
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        wentBackground = true;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!(activity instanceof ServiceActivity)) startedActivities++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (!(activity instanceof ServiceActivity) && startedActivities > 0) startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /** The home key (or recents) closes the system dialogs: the app is being left. */
    public static class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                    INSTANCE.wentBackground = true;
                }
            }
        }
    }
}
