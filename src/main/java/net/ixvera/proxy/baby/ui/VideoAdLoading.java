/*
 * Full-screen, non-cancelable loading dialog opened over the held activity before an interstitial.
 * show() either goes straight to showAdOrDismiss or, when loading is enabled, shows a spinner and
 * starts AdLoadingTimer with the ad position and 500 ms. Every outcome (ad closed, ad failed, no
 * ad ready) reports onResult(1, null) to the BaseDialog result listener, when set, and dismisses.
 * Both failure and not-ready paths preload the unit again.
 */
package net.ixvera.proxy.baby.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.victor.loading.rotate.RotateLoading;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.RewardedAdListener;
import unnamed.Analytics;
import unnamed.InterstitialAdManager;
import unnamed.AdLoadingTimer;

// 全屏广告loading
public class VideoAdLoading extends BaseDialog  {
    public TextView messageView;
    public RotateLoading loadingView;
    public int showCount;
    public int adPosition;
    public String loadingText;

    public VideoAdLoading(int position) {
        // Built on the held activity, so MainActivity.onCreate must already have stored it.
        super(AppCfg.get().getHoldActivity());
        showCount = 0;
        adPosition = position;
        loadingText = getContext().getString(R.string.loading_ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }

    public final void showAdOrDismiss() {
        // If an ad is ready, the result and dismiss come later from adListener; otherwise they
        // happen at once.
        if (InterstitialAdManager.shouldShowAd("ca-app-pub-0000000000000000/0000000000")) {
            InterstitialAdManager.showInterstitial("ca-app-pub-0000000000000000/0000000000", adListener);
        } else {
            InterstitialAdManager.preloadInterstitial("ca-app-pub-0000000000000000/0000000000");
            if (resultListener != null) resultListener.onResult(1, null);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        super.show();

        // getConfig() must be non-null here. With loading off, no spinner is shown.
        if (!APPSetting.getConfig().canLoading()) {
            showAdOrDismiss();
        } else {
            // Layout is set after super.show(); a lookup failure is only printed, leaving the
            // dialog without a spinner or timer.
            setContentView(com.echo.vpn.free.unlimited.proxy.R.layout.dialog_loading);
            try {
                messageView = findViewById(com.facebook.R.id.message);
                loadingView = findViewById(com.ixvera.proxy.baby.deepnet.R.id.rotate_loading);
                // 启动
                loadingView.start();
                new AdLoadingTimer(this, adPosition, 500L).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final RewardedAdListener adListener = new RewardedAdListener(){
        @Override
        public void onAdDismissed(String adUnitId) {
            // Once the ad closes the dialog may be cancelled again, and the loading switch,
            // analytics state and ad interval are reset before reporting.
            setCancelable(true);
            AppCfg.get().setCanSwitchLoading(false);
            Analytics.instance.reset();
            Analytics.instance.logEvent("ad_inter_video");
            AppCfg.get().reSetAdInterVal();

            if (resultListener != null) resultListener.onResult(1, null);
            dismiss();
        }
        @Override
        public void onAdFailed(String adUnitId, int code) {
            // 重新拉广告
            InterstitialAdManager.preloadInterstitial(adUnitId);
            // Not shown: the page goes on as when no ad was ready.
            if (resultListener != null) resultListener.onResult(1, null);
            dismiss();
        }
    };
}
