/*
 * Shows a network-repair screen with a native ad and a message while a countdown runs, and makes
 * sure an interstitial is cached or loading by then. show() builds the view, loads the native ad,
 * preloads the interstitial if needed and starts a DialogCountdownTimer with this dialog and the
 * timeout. When its ad shows, adListener makes the dialog cancelable, logs two events, and 500 ms
 * later reports result 1 and closes. On failure it queues a reload and closes without reporting.
 * dismiss() also destroys the native ad view.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.Analytics;
import unnamed.DialogCountdownTimer;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdHelper;
import unnamed.RewardedAdListener;

/**
 * 网络修复Dialog（广告）
 */
public class NetworkFixDialog extends BaseDialog {
    public int counter = 0;

    public int timeout;
    public TextView dotView;
    /**
     * Null until show() finds it; dismiss() destroys it.
     */
    public AdNativeView adView;

    /**
     * 显示网络修复Dialog（广告内容）
     */
    public NetworkFixDialog(int timeout) {
        super(AppCfg.get().getHoldActivity());
        this.timeout = timeout;
    }

    public final RewardedAdListener adListener = new RewardedAdListener() {
        @Override
        public void onAdShown(String adId) {
            // Lets the user back out once the ad has appeared.
            setCancelable(true);
            Analytics.instance.reset();
            Analytics.instance.logEvent("ad_inter_admob");
            Analytics.instance.logEvent("ad_inter_fixnetwork");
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
            InterstitialAdManager.preloadInterstitial(adId);
            closeDialog();
        }

        @Override
        public void onAdDisplayError(String adId) {
            Analytics.instance.logEventWithValue("inter_display_error", adId);
        }
    };

    /**
     * Wraps dismiss() so that an exception there is printed rather than thrown to the caller.
     */
    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The window closes first, and the native ad is released only if show() got as far as
        // finding it.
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
            // Because the content is set in show() rather than onCreate(), each show re-inflates
            // the layout and reloads the native ad.
            setContentView(R.layout.dialog_fix_network);

            dotView = findViewById(R.id.dot);
            TextView messageView = findViewById(com.facebook.R.id.message);
            adView = findViewById(R.id.ad_native);
            NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adView, null);
            messageView.setText(AppCfg.get().getHoldActivity().getString(net.ixvera.proxy.baby.common.R.string.str_fix_network));

            // The cache is checked first, so an ad that is already loaded is not requested again.
            if (!InterstitialAdManager.hasCachedAd("YOUR_INTERSTITIAL_AD_UNIT_ID")) {
                InterstitialAdManager.preloadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
            DialogCountdownTimer countdownTimer = new DialogCountdownTimer(NetworkFixDialog.this, timeout, 500);
            countdownTimer.start();
            Analytics.instance.logEvent("f_fix_network");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
}
