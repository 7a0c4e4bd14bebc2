/*
 * Loads Google Mobile Ads interstitials from a fixed ad unit ID behind the mediation Adapter and
 * interstitial interfaces, and accepts native requests without acting on them.
 * requestInterstitialAd stores its context and listener and starts an asynchronous load. The load
 * callback keeps the ad in interstitialAd and reports to the stored listener. showInterstitial
 * then needs the stored context to be an Activity and the ad to be loaded, and it forwards
 * full-screen events to the same listener. The three public fields are shared across these calls,
 * and each interstitial request overwrites context and listener.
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

public class PangleCustomAdapter10 extends Adapter
    implements MediationInterstitialAdapter, MediationNativeAdapter {

  // Context of the last request, used to show the interstitial.
  public Context context;
  // Listener of the last interstitial request.
  public MediationInterstitialListener listener;

  // Loaded interstitial, or null.
  public InterstitialAd interstitialAd;

  /**
   * Success is reported at once: mediationConfigurations is ignored and no SDK is started.
   */
  @Override
  public void initialize(
      @NonNull Context context,
      @NonNull InitializationCompleteCallback initializationCompleteCallback,
      @NonNull List<MediationConfiguration> mediationConfigurations) {
    // The context is not kept here. context is set only by requestInterstitialAd, so showInterstitial
    // before any request takes the failure branch.
    initializationCompleteCallback.onInitializationSucceeded();
  }

  @Override
  public void loadRewardedAd(
          @NonNull MediationRewardedAdConfiguration adConfiguration,
          @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
                  callback) {
    // Delegates to the base Adapter; this class adds no rewarded loading of its own.
    super.loadRewardedAd(adConfiguration, callback);
  }

  @Override
  public void requestInterstitialAd(@NonNull Context context, @NonNull MediationInterstitialListener listener,
                                    @NonNull Bundle serverParameters, @NonNull MediationAdRequest mediationAdRequest,
                                    @Nullable Bundle mediationExtras) {
    // Only the synchronous setup runs inside this try. The load callbacks fire later, outside it,
    // so their exceptions are not caught here.
    try {

      // Both fields are set before the load starts, because the load callbacks and
      // showInterstitial read the fields, not these parameters.
      this.context = context;
      this.listener = listener;


      // A default request: serverParameters, mediationAdRequest and mediationExtras are not
      // forwarded.
      AdRequest adRequest = new AdRequest.Builder().build();

      // The result arrives asynchronously. interstitialAd is set only on success, so showInterstitial shows
      // nothing until then.
      InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000003",
              adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                  super.onAdFailedToLoad(loadAdError);
                  // Clearing interstitialAd keeps an ad from an earlier load from being shown after a later
                  // load fails.
                  PangleCustomAdapter10.this.interstitialAd = null;
                  // This reports through the field, so the listener of the most recent request
                  // is told.
                  PangleCustomAdapter10.this.listener.onAdFailedToLoad(PangleCustomAdapter10.this, loadAdError);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                  super.onAdLoaded(interstitialAd1);
                  // Storing the ad before notifying means a showInterstitial triggered from inside
                  // onAdLoaded already finds it.
                  PangleCustomAdapter10.this.interstitialAd = interstitialAd1;
                  PangleCustomAdapter10.this.listener.onAdLoaded(PangleCustomAdapter10.this);
                }
              });

    } catch (Exception ex) {
      // A synchronous failure is printed and the listener is not told.
      ex.printStackTrace();
    }
  }

  /**
   * Native requests return at once: nothing is loaded and the listener receives no callback.
   */
  @Override
  public void requestNativeAd(@NonNull Context context,
                              @NonNull MediationNativeListener listener,
                              @NonNull Bundle serverParameters,
                              @NonNull NativeMediationAdRequest nativeMediationAdRequest,
                              @Nullable Bundle mediationExtras) {
  }

  @Override
  public void showInterstitial() {
    try {
      // InterstitialAd.show needs an Activity, hence the check. Since initialize stores nothing,
      // context is null here until the first interstitial request.
      if(context != null && (context instanceof Activity)){
        Activity activity = (Activity) context;

        // If no ad has loaded, this does nothing and reports nothing.
        if (interstitialAd != null) {
          // A new callback replaces any earlier one on each show. Its handlers read the listener
          // field when each event fires, so they report to the listener of the latest request.
          interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
              super.onAdClicked();
              if (PangleCustomAdapter10.this.listener != null)
                PangleCustomAdapter10.this.listener.onAdClicked(PangleCustomAdapter10.this);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
              super.onAdDismissedFullScreenContent();
              if (PangleCustomAdapter10.this.listener != null)
                PangleCustomAdapter10.this.listener.onAdClosed(PangleCustomAdapter10.this);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
              super.onAdFailedToShowFullScreenContent(adError);
              // A show failure is reported through the listener's onAdFailedToLoad.
              if (PangleCustomAdapter10.this.listener != null)
                PangleCustomAdapter10.this.listener.onAdFailedToLoad(PangleCustomAdapter10.this, adError);
            }


            @Override
            public void onAdImpression() {
              super.onAdImpression();
              // An impression maps to onAdOpened; onAdShowedFullScreenContent below forwards
              // nothing.
              if (PangleCustomAdapter10.this.listener != null)
                PangleCustomAdapter10.this.listener.onAdOpened(PangleCustomAdapter10.this);
            }


            @Override
            public void onAdShowedFullScreenContent() {
              super.onAdShowedFullScreenContent();

            }
          });
          // The callback is attached before show so no early event is missed. interstitialAd is
          // not cleared, so a repeat showInterstitial hands the same ad to show again.
          interstitialAd.show(activity);
        }
      }else{
        // With no request yet the listener is null and this failure is silent. Otherwise it
        // receives code -1 with domain "NULL".
        if (listener != null) {
          AdError error = new AdError(-1, "context is Null", "NULL");
          listener.onAdFailedToLoad(this, error);
        }
        return;
      }

    } catch (Exception ex) {
      // Exceptions from attaching the callback or from show are printed only.
      ex.printStackTrace();
    }
  }

  /**
   * The lifecycle methods leave the stored context, listener and ad unchanged.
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

  @NonNull
  @Override
  public VersionInfo getSDKVersionInfo() {
    try {
      // Reports 10.1.5; the 1.0.0 fallback applies only if building the VersionInfo throws.
      int major = 10;
      int minor = 1;
      int micro = 5;


      return new VersionInfo(major, minor, micro);
    }catch (Exception ex){}
    return new VersionInfo(1, 0, 0);
  }

  @NonNull
  @Override
  public VersionInfo getVersionInfo() {
    // The adapter version equals the SDK version, so both return 10.1.5.
    return getSDKVersionInfo();
  }
}
