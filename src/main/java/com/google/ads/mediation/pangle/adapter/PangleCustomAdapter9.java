/*
 * Mediation adapter that serves interstitials by loading one through the Google Mobile Ads SDK and
 * forwarding its events to the mediation listener. requestInterstitialAd stores the context and
 * listener, then starts an asynchronous load whose callback fills interstitialAd. showInterstitial
 * needs a prior successful load and a stored context that is an Activity. The three public fields
 * are the state shared between request, load callback and show, so a request must come before
 * show. Native requests do nothing, and rewarded loads go to the base Adapter.
 */
package com.google.ads.mediation.pangle.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

public class PangleCustomAdapter9 extends Adapter implements MediationInterstitialAdapter, MediationNativeAdapter {
    /**
     * Context from the latest interstitial request; showInterstitial reports an error unless it is
     * an Activity.
     */
    public Context context;
    /**
     * Null until onAdLoaded runs, and reset to null on a load failure, so show quietly does
     * nothing when no ad is ready.
     */
    public InterstitialAd interstitialAd;
    /**
     * Listener from the latest request; every forwarded event passes this adapter instance as its
     * source.
     */
    public MediationInterstitialListener interstitialListener;

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        // Reports success at once without reading the configurations, so requests can follow
        // straight away.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Uses the base Adapter behaviour; this class adds no rewarded loading.
        super.loadRewardedAd(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    /**
     * Native requests are accepted but the listener is never called back.
     */
    @Override
    public void requestNativeAd(@NonNull Context context, @NonNull MediationNativeListener mediationNativeListener, @NonNull Bundle bundle, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle1) {

    }

    @Override
    public void requestInterstitialAd(@NonNull Context context, @NonNull MediationInterstitialListener mediationInterstitialListener, @NonNull Bundle bundle, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle bundle1) {
        try {
            // Stored before the load starts so the async callbacks and a later show use this
            // request's context and listener.
            this.context = context;
            this.interstitialListener = mediationInterstitialListener;

            // A fresh request with no extras; the incoming mediation request and bundles are not
            // passed on.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Interstitial ad unit id
            InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Drops any earlier ad so a show after this failure finds nothing to
                            // display.
                            interstitialAd = null;

                            // Passes the SDK's load error on unchanged.
                            interstitialListener.onAdFailedToLoad(PangleCustomAdapter9.this, loadAdError);
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            super.onAdLoaded(ad);
                            // Kept for showInterstitial, which reads it on a later call.
                            interstitialAd = ad;

                            interstitialListener.onAdLoaded(PangleCustomAdapter9.this);
                        }
                    });
        } catch (Exception e) {
            // An exception while starting the load is only printed, and the listener gets no
            // callback.
            e.printStackTrace();
        }
    }

    @Override
    public void showInterstitial() {
        try {
            // The instanceof test is already false for null, so a null or non-Activity context
            // (for example an application context) takes the else branch.
            if (context != null && context instanceof Activity){
                Activity activity = (Activity)context;
                // With no loaded ad, nothing is shown and nothing is reported.
                if (interstitialAd != null) {
                    // The callback is set before show() so that no event from the display is
                    // missed.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            if (interstitialListener != null) {
                                interstitialListener.onAdClicked(PangleCustomAdapter9.this);
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            if (interstitialListener != null) {
                                interstitialListener.onAdClosed(PangleCustomAdapter9.this);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                           if (interstitialListener != null) {
                                // A failure to show is passed to the listener's load-failure
                                // method along with the SDK's AdError.
                                interstitialListener.onAdFailedToLoad(PangleCustomAdapter9.this, adError);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            if (interstitialListener != null) {
                                // The impression event is reported as opened;
                                // onAdShowedFullScreenContent forwards nothing, so opened fires
                                // only here.
                                interstitialListener.onAdOpened(PangleCustomAdapter9.this);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                    interstitialAd.show(activity);
                }
            } else {
                if (interstitialListener != null) {
                    // Built locally with code -1 and domain "NULL", since no SDK error exists for
                    // this case.
                    AdError adErrorNull = new AdError(-1, "context is Null", "NULL");
                    interstitialListener.onAdFailedToLoad(PangleCustomAdapter9.this, adErrorNull);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        try {
            // The same triple is reported as both the SDK version and the adapter version.
            return new VersionInfo(10,1,5);
        } catch (Exception e) {
            return new VersionInfo(1,0,0);
        }
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        // The adapter version always mirrors getSDKVersionInfo.
        return getSDKVersionInfo();
    }

    /**
     * The lifecycle hooks are empty, so the stored ad, context and listener stay referenced after
     * destroy.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
