/*
 * Shows a boost screen for one BoostItem, styled with its name, colour, icon and spinner sprite,
 * with a native ad shown while an OptimizeCountdownTimer built from the timeout runs. Meanwhile it
 * preloads the interstitial when none is cached. adListener makes the dialog cancelable once the
 * ad appears and logs the item's ad event. On failure it queues a reload and closes without any
 * result. dismiss() destroys the native ad view, and closeDialog() wraps dismiss() so errors are
 * printed.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.echo.vpn.free.unlimited.proxy.R;
import com.github.ybq.android.spinkit.SpinKitView;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.Analytics;
import unnamed.OptimizeCountdownTimer;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdHelper;
import unnamed.RewardedAdListener;

/**
 * 优化项对应的广告内容Dialog
 */
public class OptimizeDialog extends BaseDialog {
    public int counter = 0;

    public int timeout;
    /**
     * show() reads this item's name, colour, drawable and sprite without a null check, so a null
     * item makes show() fail into the catch that logs f_optimize_error; adListener checks for null
     * before logging.
     */
    public BoostItem boostItem;
    public TextView dotView;
    public AdNativeView adView;

    /**
     * 显示优化Dialog（广告内容）
     */
    public OptimizeDialog(BoostItem item, int position, int timeout) {
        super(AppCfg.get().getHoldActivity());
        boostItem = item;
        this.timeout = timeout;
    }

    public final RewardedAdListener adListener = new RewardedAdListener() {
        @Override
        public void onAdShown(String adId) {
            setCancelable(true);
            Analytics.instance.reset();
            if (null != boostItem) {
                Analytics.instance.logEventWithValue("ad_inter_optimize",
                        boostItem.getAdEvent());
            }
            // Reports result code 1 to resultListener 500 ms after the ad shows, then closes, as
            // the timer does when no ad shows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != resultListener) {
                        resultListener.onResult(1, null);
                    }
                    closeDialog();
                }
            }, 500);
        }

        @Override
        public void onAdFailed(String adId, int errorCode) {
            // A failed ad queues a reload of the same unit and closes without calling
            // resultListener, unlike the shown path.
            InterstitialAdManager.preloadInterstitial(adId);
            closeDialog();
        }

        // Display errors only log the unit id; they do not close the dialog.
        @Override
        public void onAdDisplayError(String adId) {
            Analytics.instance.logEventWithValue("inter_display_error", adId);
        }
    };

    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (null != adView) {
            adView.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        try {
            super.show();
            // The layout is set after super.show(), so every lookup below depends on the dialog
            // already showing.
            setContentView(R.layout.dialog_optimize);
            dotView = findViewById(com.ixvera.proxy.baby.deepnet.R.id.dot);
            TextView messageView = findViewById(com.facebook.R.id.message);
            adView = findViewById(com.ixvera.proxy.baby.deepnet.R.id.ad_native);
            NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adView, null);
            Activity activity = AppCfg.get().getHoldActivity();
            // The message is the item's name string, a space, then the shared boost string.
            messageView.setText(activity.getString(boostItem.getName()) + " " + activity.getString(net.ixvera.proxy.baby.common.R.string.str_boost));
            // The dot and the message take the item's colour; the header is forced white, and the
            // root below gets the item's colour.
            dotView.setTextColor(boostItem.getBgColor());
            messageView.setTextColor(boostItem.getBgColor());
            ((ConstraintLayout) findViewById(com.ixvera.proxy.baby.deepnet.R.id.header)).setBackgroundColor(Color.WHITE);
            // The cache is checked first, so an ad that is already loaded is not requested again.
            if (!InterstitialAdManager.hasCachedAd("YOUR_INTERSTITIAL_AD_UNIT_ID")) {
                InterstitialAdManager.preloadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
            ImageView optimizeIcon = findViewById(com.facebook.R.id.icon);
            optimizeIcon.setImageResource(boostItem.getDrawable());
            RelativeLayout optimizeRoot = findViewById(com.ixvera.proxy.baby.deepnet.R.id.root);
            optimizeRoot.setBackgroundColor(boostItem.getBgColor());
            // Handed this dialog, the timeout and 500.
            OptimizeCountdownTimer countdownTimer = new OptimizeCountdownTimer(OptimizeDialog.this, timeout, 500);
            countdownTimer.start();
            // Logged after the timer starts, so if the spinner setup below throws, the timer keeps
            // running and the catch reports f_optimize_error.
            Analytics.instance.logEventWithValue("f_optimize", boostItem.getAdEvent());
            SpinKitView spin = findViewById(com.ixvera.proxy.baby.deepnet.R.id.spin_kit);
            spin.setColor(Color.WHITE);
            spin.setIndeterminateDrawable(boostItem.getSprite());
        } catch (Exception e) {
            // The full stack trace is sent as the event value, as well as being printed.
            e.printStackTrace();
            Analytics.instance.logEventWithValue("f_optimize_error", Log.getStackTraceString(e));
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
}
