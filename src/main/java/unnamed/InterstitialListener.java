package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * Full-screen callback for the connect interstitial of the home page (VpnFragment). After
 * an impression or a failed show, it moves the page on to its connect-success step unless it has
 * already gone there.
 */
public class InterstitialListener extends FullScreenContentCallback {

    public final VpnFragment owner;

    public InterstitialListener(VpnFragment p) {
        this.owner = p;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Preloads the next interstitial as soon as this one is dismissed.
        InterstitialAdManager.preloadInterstitial("YOUR_ADMOB_INTERSTITIAL_ID");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (!owner.isConnectSuccessHandled) {
            Analytics.logEventWithDetail("connect_success_show_inter_error", adError.getMessage(), owner.pingResult == null ? "" : owner.pingResult.getSource());
            owner.onConnectSuccess();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // 上报广告展示事件
        Analytics analytics = Analytics.instance;
        analytics.logEvent("ad_inter_admob");
        if (!owner.isConnectSuccessHandled) {
            analytics.reset();
            analytics.logEvent("ad_inter_connect");
            // Navigation waits 500 ms after the impression. Handler() binds to the looper of the
            // thread that delivers this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.onConnectSuccess();
                }
            }, 500L);
        }
        // Runs whether or not the page has gone on.
        AppCfg.get().setCanSwitchLoading(false);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
