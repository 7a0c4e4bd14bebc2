/*
 * Hosts the app's single-container page stack, starting with the splash page, and sets up the ad
 * SDK, EventBus, a receiver for closed system dialogs and a background startup check. Back on the
 * home page only exits on a second press within 3 seconds. EventBus events with integer type codes
 * reset ad caches, preload an interstitial, toggle keep-screen-on and navigate to the home page.
 * onDestroy removes every fragment, stores the exit time and ends the whole process.
 */
package net.ixvera.proxy.baby.ui;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.echo.vpn.free.unlimited.proxy.R;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.Objects;

import net.ixvera.proxy.baby.BabyApp;
import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.sdk.splash.AppSwitchManager;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.arch.base.MultiFragActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.VpnFragment;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import unnamed.HomeFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SplashFragment;
import unnamed.Preferences;
import unnamed.Analytics;
import unnamed.DetailFragment;
import unnamed.StartupCheckCallable;
import unnamed.InterstitialAdManager;
import io.reactivex.disposables.Disposable;
import unnamed.BaseFragment;
import unnamed.DownloadEvent;
import unnamed.MainHandler;
import unnamed.RewardedAdLoader;
import unnamed.DeepLinkHandler;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import unnamed.AdsInitListener;

public class MainActivity extends MultiFragActivity {
    /**
     * Key under which the androidx saved-state registry keeps its bundle; onCreate reaches into it
     * to drop saved fragment state.
     */
    public String savedStateKey = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    /**
     * Milliseconds of the last back press on the home page. It starts at 0, so the first press can
     * never fall within the 3000 ms window.
     */
    public long lastBackPressTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dropping "android:support:fragments" before super.onCreate keeps the FragmentManager
        // from restoring old pages, so the stack always restarts from the splash page. It must run
        // before super.onCreate, where that restore happens.
        if (null != savedInstanceState) {
            Bundle bundle = savedInstanceState.getBundle(savedStateKey);
            if (bundle != null) bundle.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        AppCfg.get().setHoldActivity(this);
        AppCfg.get().setEnterHome(false);
        EventBus.getDefault().register(this);
        // pushFragment needs fragmentStack, which MultiFragActivity.onCreate created during the
        // super call above.
        BaseFragment fragment = new SplashFragment();
        pushFragment(fragment);

        Analytics.instance.logEventWithValue("p_app_open", AppCfg.get().getNetIso());

        // Forces the RewardedAdLoader singleton to exist before MobileAds starts; a null instance
        // throws NullPointerException here.
        Objects.requireNonNull(RewardedAdLoader.getInstance());
        MobileAds.initialize(this, new AdsInitListener(true));

        // 注册广播
        IntentFilter homeIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when the home key or
        // recent apps is pressed.
        BroadcastReceiver homeWatcherReceiver = new HomeWatcherReceiver();
        registerReceiver(homeWatcherReceiver, homeIntentFilter);

        StartupCheckCallable startupCheck = new StartupCheckCallable(this);
        ObservableFromCallable<Boolean> observable = new ObservableFromCallable<>(startupCheck);
        // The check runs on an io thread and reports on the main thread. Every observer callback
        // is empty, so only the callable's own side effects matter, and any error is dropped.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    @Override
    public int getFragmentContainerId() {
        // Container that pushFragment adds every page into.
        return R.id.main_content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fs = manager.getFragments();
        // Commits the removal only while the manager is not yet destroyed; with no fragments no
        // transaction is started.
        if (fs.size() > 0) {
            FragmentTransaction tran = manager.beginTransaction();
            for (Fragment f : fs) {
                tran.remove(f);
            }
            if (!manager.isDestroyed()) {
                tran.commit();
            }
        }
        EventBus.getDefault().unregister(this);
        // 记录关闭时间
        // Exit time in milliseconds since the epoch.
        Preferences.store.putLong("exit:time", System.currentTimeMillis());

        // A null token removes every pending callback and message on the shared handler. Then
        // System.exit(-1) ends the process, so no state survives in memory.
        MainHandler.handler.removeCallbacksAndMessages(null);
        System.exit(-1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Double-press exit, traced: a press at 10000 ms stores 10000; a press at 12500 ms (2500 <
        // 3000) exits, while one at 13500 ms would just store 13500. On the home page the key
        // never reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentStack == null) return super.onKeyDown(keyCode, event);
            BaseFragment topFrag = fragmentStack.peek();
            if (topFrag instanceof HomeFragment) {
                long eventTime = System.currentTimeMillis();
                if (eventTime - lastBackPressTime < 3000) {

                    AppSwitchManager cntl = AppSwitchManager.INSTANCE;
                    // Before exiting, AppSwitchManager's lifecycle callbacks and its receiver are
                    // unregistered; failures are only printed so the exit still happens.
                    if (cntl.application != null) {
                        try {
                            cntl.application.unregisterActivityLifecycleCallbacks(cntl);
                            if (cntl.homeWatcherReceiver != null) {
                                cntl.application.unregisterReceiver(cntl.homeWatcherReceiver);
                                // Cleared so a later pass won't unregister the same receiver
                                // twice.
                                cntl.homeWatcherReceiver = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    super.onBackPressed();
                    // finish() closes the activity even if the stack pop in onBackPressed handled
                    // the press instead.
                    finish();
                } else {
                    lastBackPressTime = eventTime;
                }

                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empties the app's activity list whenever system dialogs close, and on the home key or the
     * recent apps opens ServiceActivity (src 2 or 3). It does nothing if the app context is not held.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                BabyApp app = AppCfg.get().getHoldContext();
                if (app == null) return;
                // Runs for every close of system dialogs, not only the home key, before the reason
                // is checked.
                app.activities.clear();
                // Leaving by the home key (src 2) or the recent apps (src 3) opens the exposed popup.
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equals(reason)) ServiceActivity.open(context, "homekey".equals(reason) ? 2 : 3);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DeepLinkHandler.handleIntent(intent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wipes everything the framework saved, so a recreated activity gets no fragment or view
        // state back.
        outState.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(DownloadEvent event) {
        // Payloads are cast without checks, so types 2 and 17 need a Boolean and type 8 an
        // Integer; any other type is ignored.
        switch (event.type) {
            case 2: {
                // Type 2: sets the interstitial retry count to 5 and drops cached rewarded ads; a
                // true payload also drops cached interstitials.
                InterstitialAdManager.retryAttempt = 5;
                boolean isBuy = (Boolean)event.payload;
                RewardedAdLoader adLoader = RewardedAdLoader.getInstance();
                adLoader.rewardedAds.clear();
                if (isBuy) adLoader.interstitialAds.clear();
                break;
            }
            case 3: {
                // Type 3: without ad units nothing is preloaded.
                if (APPSetting.getUnits() == null) return;
                InterstitialAdManager.preloadInterstitial("ca-app-pub-0000000000000000/0000000000");
                break;
            }
            case 17: {
                boolean bOn = (Boolean)event.payload;
                if (bOn) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            }
            case 8: {
                // The home hub on the tab in the payload: moved there when on top, pushed if not.
                BaseFragment top = fragmentStack.peek();
                if (top instanceof HomeFragment) ((HomeFragment) top).selectTab((Integer) event.payload);
                else pushFragment(HomeFragment.newInstance((Integer) event.payload));
                break;
            }
            case 16: {
                // Type 16 goes back to the home page on tab 0: VPN and splash pages are left as
                // they are, detail and home post type 8 directly, and any other page resets its
                // controller first. Posting from the main thread with ThreadMode.MAIN delivers
                // type 8 back into this method at once.
                BaseFragment currFrag = fragmentStack.peek();
                if (currFrag instanceof VpnFragment
                ||  currFrag instanceof SplashFragment) break;
                if (currFrag instanceof DetailFragment || currFrag instanceof HomeFragment) {
                    EventBus.getDefault().post(new DownloadEvent(8, 0));
                    return;
                }
                currFrag.controller.reset();
                EventBus.getDefault().post(new DownloadEvent(8, 0));
            }
        }
    }
}
