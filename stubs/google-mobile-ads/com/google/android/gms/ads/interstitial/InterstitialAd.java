// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of the Google Mobile Ads SDK
// (the served play-services-ads 19.0.1 lacks it). It answers as an ad network would, without a
// network: load() calls back loaded on the main looper, show() calls back shown, impression, then
// dismissed. A test sets failLoads to make every load fail with no fill, failShows to make every
// show fail.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    /**
     * When true, every load reports onAdFailedToLoad (no fill) instead of loading. AdLoader (native
     * loads) reads it too: it is the one switch for every Google Mobile Ads stand-in load.
     */
    public static volatile boolean failLoads = false;

    /** When true, every show reports onAdFailedToShowFullScreenContent instead of showing. */
    public static volatile boolean failShows = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull AdRequest adRequest,
                            @NonNull final InterstitialAdLoadCallback loadCallback) {
        final boolean fail = failLoads;
        MAIN.post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL,
                        "No fill.", "com.google.android.gms.ads", null, null));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(@NonNull Activity activity) {
        final boolean again = shown;
        shown = true;
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) return;
            if (again || failShows) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, again
                        ? "The ad has already been shown." : "The ad can't be shown.", "com.google.android.gms.ads"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            MAIN.post(() -> {
                FullScreenContentCallback c = fullScreenContentCallback;
                if (c != null) c.onAdDismissedFullScreenContent();
            });
        });
    }
}
