/*
 * Shows the launcher layout as a full-screen loading screen during a switch, then tries to show an
 * interstitial before closing. show() resets the state, checks for a cached ad and starts a
 * countdown whose length depends on that check; without a cached ad it also starts a load with a
 * listener built from this dialog. closeDialog() either shows the ad, whose listener then
 * dismisses the dialog, or dismisses directly. show() clears AppCfg's can-switch-loading flag and
 * dismiss() sets it back to true, so the two calls must pair up.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.Analytics;
import unnamed.InterstitialAdManager;
import unnamed.RewardedAdListener;
import unnamed.AppSwitchListener;
import unnamed.SwitchCountdownTimer;

/**
 * 切换时显示的广告Dialog
 */
public class AppSwitchDialog extends BaseDialog {
    /**
     * Replaced on each show(); dismiss() cancels whichever timer is current.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by show() from the cache check; closeDialog() reads it to choose between showing the ad
     * and dismissing.
     */
    public boolean adLoaded = false;
    public boolean closeRequested = false;
    /** The splash layout's bar (a ProgressBar, as SplashFragment reads it), run indeterminate here. */
    public ProgressBar loadingView;
    /**
     * This shared instance is built when the class loads, so AppCfg must already hold an activity.
     * Later shows reuse it while that activity is the held one; AppSwitchManager builds a new one
     * for a new held activity.
     */
    public static AppSwitchDialog instance = new AppSwitchDialog();

    public AppSwitchDialog() {
        super(AppCfg.get().getHoldActivity());
        setOwnerActivity(AppCfg.get().getHoldActivity());
    }

    /**
     * Passed to showInterstitial(). When the ad shows, the dialog becomes cancelable and is
     * dismissed 500 ms later; when the ad fails, a new load for the same unit is queued and the
     * dialog closes at once.
     */
    public final RewardedAdListener adListener = new RewardedAdListener() {
        @Override
        public void onAdShown(String adId) {
            setCancelable(true);
            Analytics.instance.reset();
            Analytics.instance.logEvent("ad_inter_switch");
            // A Handler built without a looper uses the calling thread's looper, so the delayed
            // dismiss runs on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppSwitchDialog.this.dismiss();
                }
            }, 500);
        }

        @Override
        public void onAdFailed(String adId, int errorCode) {
            InterstitialAdManager.preloadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AppSwitchDialog.this.dismiss();
        }
    };

    @Override
    public void dismiss() {
        try {
            // The isShowing() guard lets dismiss() run again after the window is gone, and the
            // timer is still cancelled in that case.
            if (isShowing()) {
                super.dismiss();
            }
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            // Re-enables switch loading, undoing the false that show() set.
            AppCfg.get().setCanSwitchLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the launcher layout; show() hides its start button and terms section.
        setContentView(R.layout.frg_launcher);
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        AppCfg.get().setCanSwitchLoading(false);
        adLoaded = false;
        closeRequested = false;
        try {
            final AppCompatActivity activity = AppCfg.get().getHoldActivity();
            findViewById(www.sanju.motiontoast.R.id.parent).setBackgroundColor(activity.getResources().getColor(net.ixvera.proxy.baby.common.R.color.theme));
            TextView serverName = findViewById(R.id.name);

            loadingView = findViewById(R.id.loading);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setIndeterminate(true);

            findViewById(com.facebook.R.id.start).setVisibility(View.GONE);
            findViewById(R.id.terms_parent).setVisibility(View.GONE);

            // With a cached ad the countdown is 1500 ms. Without one it uses the configured switch
            // time, and a load starts at the same moment.
            adLoaded = InterstitialAdManager.hasCachedAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
            long delay = adLoaded ? 1500 : APPSetting.getConfig().getTsSwitch();
            countDownTimer = new SwitchCountdownTimer(this, delay, 500);
            countDownTimer.start();
            if (!adLoaded) {
                AppSwitchListener listener = new AppSwitchListener(this);
                InterstitialAdManager.loadInterstitial(AppCfg.get().getHoldActivity(), "YOUR_INTERSTITIAL_AD_UNIT_ID", true, listener);
            }
        } catch (Exception e) {
            // A setup failure still routes through closeDialog(), so the dialog does not stay open
            // with switch loading disabled.
            e.printStackTrace();
            closeDialog();
        }
    }

    public final void closeDialog() {
        closeRequested = true;
        // loadingView is null-checked because it is assigned only in show().
        if (null != loadingView && loadingView.isIndeterminate()) {
            loadingView.setIndeterminate(false);
        }
        if (adLoaded) {
            InterstitialAdManager.showInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID", adListener);
        } else {
            dismiss();
        }
    }
}
