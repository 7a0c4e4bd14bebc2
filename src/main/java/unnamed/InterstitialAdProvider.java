/*
 * Wraps one Google Mobile Ads interstitial in the AdProvider slot. load fetches an ad into the
 * inherited ad field and reports through the inherited notify helpers. show plays that ad and
 * empties the slot before showing it. With autoReload on, a failed load is retried on the main
 * looper with a growing delay before the failure is reported. The second constructor wraps an ad
 * loaded elsewhere and takes its unit id from it.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** An interstitial slot: loads one Google Mobile Ads interstitial and shows it once. */
public class InterstitialAdProvider extends AdProvider {
    /** Retry a failed load (up to MAX_RETRIES, 500 ms more each time) before reporting failure. */
    public boolean autoReload;
    /**
     * Counts the failed loads retried so far in the current chain; it goes back to 0 on success or
     * when the failure is finally reported.
     */
    public int failCount;
    public static final int MAX_RETRIES = 3;
    public boolean loading;
    public Activity activity;

    public InterstitialAdProvider() {
    }

    public InterstitialAdProvider(InterstitialAd ad) {
        this.ad = ad;
        this.adUnitId = ad.getAdUnitId();
    }

    public void load(Activity activity, String adUnitId, boolean autoReload, RewardedAdListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.autoReload = autoReload;
        if (activity == null) {
            notifyLoadFailed(listener, -1, "no activity");
            return;
        }
        loading = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                loading = false;
                failCount = 0;
                ad = interstitialAd;
                notifyLoaded(listener, adUnitId);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loading = false;
                ad = null;
                // The delay grows with the count: the first retry waits 500 ms, the second 1000
                // and the third 1500. A fourth failure finds failCount at 3 and is reported.
                if (InterstitialAdProvider.this.autoReload && failCount < MAX_RETRIES) {
                    failCount++;
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> load(activity, adUnitId, true, listener), failCount * 500L);
                    return;
                }
                // Reset so that a later load starts a fresh chain of retries.
                failCount = 0;
                notifyLoadFailed(listener, loadAdError.getCode(), loadAdError.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity, String adUnitId, RewardedAdListener listener) {
        // With no interstitial held (never loaded, load failed or already shown) or no activity,
        // the base class handles the call.
        if (!(ad instanceof InterstitialAd) || activity == null) {
            super.show(activity, adUnitId, listener);
            return;
        }
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // One ad shows once; the slot is empty again from here on.
        ad = null;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                notifyShown(listener, adUnitId);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                notifyShowFailed(listener, adUnitId, adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The reward callback, when it fires, comes before the close notice, which carries
                // 1 when rewarded and 0 otherwise.
                if (rewarded && listener != null) listener.onRewardEarned(adUnitId);
                notifyClosed(listener, adUnitId, rewarded ? 1 : 0);
            }
        });
        interstitialAd.show(activity);
    }
}
