/*
 * Runs the splash screen. initViews resets the per-visit flags and runs InitSource on an io
 * thread. On completion, or on error, it registers ad unit priorities, preloads both pools, starts
 * the countdown if consent is already stored, and starts loading an interstitial. A first-time
 * user must tick the checkbox and press start, which stores consent and launches the activity
 * result. The countdown, the handler messages and the load callback all lead to
 * showSplashInterstitial, which shows the ad or goes home. The flags interstitialLoaded,
 * timeoutReached and enteredHome are shared between these paths and decide which one acts.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvera.proxy.baby.deepnet.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;

public class SplashFragment extends BaseFragment {

    public ProgressBar splashProgress;
    public View startButton;
    public final SplashHandler handler = new SplashHandler();
    /**
     * Set when the pool reports an ad ready or when this fragment's own load succeeds;
     * showSplashInterstitial reads it to choose between showing the ad and going home.
     */
    public boolean interstitialLoaded = false;
    public int logoTapCount = 0;
    /**
     * Set by navigateHome; once true, failed loads stop retrying and a late load success only
     * records the provider and the flag.
     */
    public boolean enteredHome = false;

    /**
     * True once the countdown has finished, a tick has shown a ready ad, or the view is destroyed;
     * onLoaded only cancels the countdown and shows the ad while this is false.
     */
    public boolean timeoutReached = false;


    /**
     * Counts failed loads and sets the linear retry delay; initViews does not reset it, so the
     * delay keeps growing across visits.
     */
    public int interFailCount = 0;

    public View rootView;

    public ActivityResultLauncher<Void> activityResultLauncher;



    public CountDownTimer countDownTimer;

    /**
     * Taken when the countdown starts; showSplashInterstitial logs the time elapsed since then.
     */
    public long splashStartTime = 0;

    /**
     * Needs initViews to have run first, since it uses splashProgress, startButton and rootView.
     * It switches the UI to progress mode and takes one of three paths: an ad already in the pool
     * shows after 100 ms, an ad loaded earlier by loadInterstitial shows after 1.5 s, and
     * otherwise a countdown of tsSplash ms runs.
     */
    public final void startSplashCountdown() {

        splashStartTime = System.currentTimeMillis();
        Analytics.instance.logEventWithParams("p_splash_page", DeepLinkHandler.params);
        splashProgress.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);

        rootView.findViewById(R.id.terms_parent).setVisibility(View.GONE);

        // Message 2 makes SplashHandler start SplashWarmup at once, on every path below.
        handler.sendEmptyMessage(2);
        // tsSplash is both the countdown length in ms and the bar's maximum, so progress reads as
        // elapsed ms; for example, with 8000 and 3000 ms left the bar shows 5000.
        final int tsSplash = APPSetting.getConfig().getTsSplash();
        splashProgress.setMax(tsSplash);

        // 立即检查广告状态
        if (InterstitialAdPool.isReady()) {
            interstitialLoaded = true;
            // Message 1 calls showSplashInterstitial, and interstitialLoaded is already true, so
            // the ad is shown.
            handler.sendEmptyMessageDelayed(1, 100L);
            Analytics.instance.logEvent("ad_inter_splash_cached1");
        } else {

            // Reached when the pool is empty but this fragment's own load has already succeeded.
            if (interstitialLoaded) {

                handler.sendEmptyMessageDelayed(1, 1500L);
            } else {

                // 启动倒计时
                timeoutReached = false;


                // Ticks every 300 ms. Each tick advances the bar and polls the pool, so an ad that
                // becomes ready shows before the timeout.
                countDownTimer = new CountDownTimer(tsSplash, 300L) {
                    @Override
                    public void onFinish() {
                        // On timeout, message 1 still reaches showSplashInterstitial, which goes
                        // home if no ad has loaded by then.
                        timeoutReached = true;
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (splashProgress != null) {
                            // Elapsed ms as an int; the check covers ticks that arrive before the
                            // bar is looked up.
                            splashProgress.setProgress((int) (tsSplash - millisUntilFinished));
                        }

                        if (InterstitialAdPool.isReady()) {
                            interstitialLoaded = true;
                            // Cancelled and marked ended first so neither onFinish nor onLoaded can
                            // start a second show for the same splash.
                            countDownTimer.cancel();
                            timeoutReached = true;

                            Analytics.instance.logEvent("ad_inter_splash_cached2");
                            showSplashInterstitial(SplashFragment.this);
                        }
                    }
                };
                countDownTimer.start();
            }
        }
    }

    /**
     * Static and given the fragment, so the handler, a tick and the load callback share one entry
     * point. It returns at once if the app config already records entering home, so a second
     * trigger after navigation does nothing.
     */
    public static void showSplashInterstitial(SplashFragment fragment) {


        if (AppCfg.get().isEnterHome()) {

            return;
        }

        Analytics.instance.logEventWithValue("p_splash_loading", ElapsedTime.elapsedSince(fragment.splashStartTime));

        // Fills the bar whether the ad is then shown or skipped.
        fragment.splashProgress.setProgress(fragment.splashProgress.getMax());

        if (fragment.interstitialLoaded) {
            Analytics.instance.logEvent("splash_inter_show");
            // Uses requireActivity, so the fragment must still be attached when any trigger
            // reaches this point.
            RewardedAdLoader.getInstance().show(fragment.requireActivity(), "YOUR_SPLASH_INTER_AD_UNIT_ID", new SplashAdCallback(fragment));
        } else {
            // With no ad loaded, the event name logged is the reason passed here.
            fragment.navigateHome("load_home_inter_skipped");
        }
    }

    /**
     * Logs the reason, routes home and records the entry in app config, which makes later
     * showSplashInterstitial calls return early. It posts DownloadEvent(17, false) to pair with
     * the (17, true) from initViews, sets enteredHome, and clears queued handler messages so no
     * pending show or warmup fires.
     */
    public final void navigateHome(String reason) {

        Analytics.instance.logEvent(reason);
        HomeRouter.route(new HomeEvent());
        AppCfg.get().setEnterHome(true);
        EventBus.getDefault().post(new DownloadEvent(17,false));
        enteredHome = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each call builds a new provider for the splash ad unit; the listener below reschedules this
     * method after a failure.
     */
    public final void loadInterstitial() {
        InterstitialAdProvider adProvider = new InterstitialAdProvider();
        // On failure it retries itself until home is entered. Success adds the provider to
        // interstitialAds even after home is entered.
        adProvider.load(AppCfg.get().getHoldActivity(), "YOUR_SPLASH_INTER_AD_UNIT_ID", false, new RewardedAdListener() {
            @Override
            public void onLoaded(String tag) {
                // The provider is added to the loader's list before enteredHome is checked.
                RewardedAdLoader.getInstance().interstitialAds.add(adProvider);
                interstitialLoaded = true;

                if (enteredHome) {
                    return;
                }
                // The value logged is the number of failures before this success.
                Analytics.instance.logEventWithValue("splash_inter_loaded", String.valueOf(interFailCount));
                // With no countdown running, or after it ended (finished, a tick showed the ad, or
                // the view went), only the flag is set. Message 1 or startSplashCountdown picks it up.
                if (countDownTimer != null && !timeoutReached) {
                    countDownTimer.cancel();
                    showSplashInterstitial(SplashFragment.this);
                }
            }

            @Override
            public void onLoadFailed(int code, String message) {
                interFailCount ++;

                if (!enteredHome) {
                    // new Handler() binds to the looper of the calling thread. The retry delay
                    // grows linearly: 300, 600, then 900 ms after the first three failures.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterstitial();
                        }
                    }, interFailCount * 300L);
                }
            }
        });
    }

    /**
     * Inner handler bound to the looper of the thread that creates the fragment. Message 1 shows
     * the interstitial or goes home, message 2 begins warmup, and any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    public class SplashHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    showSplashInterstitial(SplashFragment.this);
                    break;
                case 2:

                    SplashWarmup.begin();
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; rootView is kept for the view lookups in initViews,
        // startSplashCountdown and the result callback.
        rootView = inflater.inflate(R.layout.frg_launcher, container, false);
        return rootView;
    }

    /**
     * Resets the visit flags so a fragment shown again after navigateHome runs the splash again.
     */
    @Override
    public void initViews() {
        interstitialLoaded = false;
        enteredHome = false;

        timeoutReached = false;

        // Pairs with the DownloadEvent(17, false) posted by navigateHome.
        EventBus.getDefault().post(new DownloadEvent(17,true));

        // InitSource runs on an io thread and results come back on the main thread. The Boolean in
        // onNext is ignored, so only completion matters.
        new ObservableFromCallable<>(InitSource.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {
                FragmentActivity activity = getActivity();
                HashMap<String, Integer> interPriorities = new HashMap<>();
                interPriorities.put("YOUR_INTER_AD_UNIT_ID_5", 5);
                interPriorities.put("YOUR_INTER_AD_UNIT_ID_4", 4);
                interPriorities.put("YOUR_INTER_AD_UNIT_ID_3", 3);
                interPriorities.put("YOUR_INTER_AD_UNIT_ID_2", 2);
                interPriorities.put("YOUR_INTER_AD_UNIT_ID_1", 1);
                // Ad units map to priorities 1 to 5 and are merged into each pool's static map
                // before it preloads; a repeat visit overwrites the same keys.
                InterstitialAdPool.adUnitPriorities.putAll(interPriorities);
                InterstitialAdPool.preload(activity);
                HashMap<String, Integer> secondaryPriorities = new HashMap<>();
                secondaryPriorities.put("YOUR_SECONDARY_AD_UNIT_ID_5", 5);
                secondaryPriorities.put("YOUR_SECONDARY_AD_UNIT_ID_4", 4);
                secondaryPriorities.put("YOUR_SECONDARY_AD_UNIT_ID_3", 3);
                secondaryPriorities.put("YOUR_SECONDARY_AD_UNIT_ID_2", 2);
                secondaryPriorities.put("YOUR_SECONDARY_AD_UNIT_ID_1", 1);
                SecondaryAdPool.adUnitPriorities.putAll(secondaryPriorities);
                SecondaryAdPool.preload(activity);

                // AdPoolRefreshTask runs with the same activity 5 s later.
                new Handler().postDelayed(new AdPoolRefreshTask(activity), 5000L);

                // Only a user with stored consent starts the countdown here; a first-time user
                // waits for the start button and the activity result.
                if (Preferences.getBoolean("start_clicked", false)){
                    startSplashCountdown();
                }
                // The load starts in both cases, so an ad may already be loaded when the countdown
                // starts; the 1.5 s path in startSplashCountdown handles that.
                loadInterstitial();
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Boolean isPass) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // As with a false result, the splash goes on: the countdown and the ad load start.
                onComplete();
            }
        });

        // The start button launches this. On return, the stored consent decides between starting
        // the countdown and showing the terms and start button again.
        activityResultLauncher = registerForActivityResult(new StartContract(), result -> {

            if (Preferences.getBoolean("start_clicked", false)) {

                startSplashCountdown();
            } else {

                // 如果没有同意协议，显示UI提示
                splashProgress.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.terms_parent).setVisibility(View.VISIBLE);
            }
        });

        splashProgress = rootView.findViewById(R.id.loading);
        startButton = rootView.findViewById(R.id.start);

        CheckBox checkbox = rootView.findViewById(R.id.checkbox);

        // With the box unchecked, only a long alert is shown and no consent is stored.
        startButton.setOnClickListener(v -> {
            if (checkbox.isChecked()){
                Preferences.putBoolean("start_clicked", true);
                // Consent is stored before the launch, so the result callback sees it as true.
                activityResultLauncher.launch(null);
            }else {
                ViewAlert.show(requireContext(), "Please agree to the Privacy Policy and Service agreement", Toast.LENGTH_LONG);
            }
        });


        TextView termsLink = rootView.findViewById(R.id.pp_and_ts);
        termsLink.setOnClickListener(new PolicyClickListener(this, 2));


        // Shows the bar right away only when consent is already stored.
        if (Preferences.getBoolean("start_clicked", false)) {
            splashProgress.setVisibility(View.VISIBLE);
        }

        View logo = rootView.findViewById(R.id.logo);

        logo.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending show and warmup messages, and ends the countdown (which would queue
        // another), so none runs against a destroyed view; a later load callback only sets the flag.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) countDownTimer.cancel();
        timeoutReached = true;
    }

}
