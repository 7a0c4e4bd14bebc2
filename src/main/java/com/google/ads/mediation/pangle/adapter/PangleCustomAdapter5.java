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
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

public class PangleCustomAdapter5 extends Adapter implements MediationInterstitialAdapter {

    public MediationInterstitialListener listener;
    public InterstitialAd interstitialAd;

    public Context context;

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        super.loadNativeAd(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        super.loadRewardedAd(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void requestInterstitialAd(@NonNull Context context, @NonNull MediationInterstitialListener mediationInterstitialListener, @NonNull Bundle bundle, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle bundle1) {
        try {
            this.context = context;
            this.listener = mediationInterstitialListener;
            InterstitialAd.load(this.context,"ca-" + "app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",new AdRequest.Builder().build(),new InterstitialAdLoadCallback(){
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    interstitialAd = null;
                    listener.onAdFailedToLoad(PangleCustomAdapter5.this, loadAdError);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    PangleCustomAdapter5.this.interstitialAd = interstitialAd;
                    listener.onAdLoaded(PangleCustomAdapter5.this);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showInterstitial() {
        try {
            if (this.context != null && this.context instanceof Activity) {
                Activity activity = (Activity) this.context;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            if (listener != null)
                                listener.onAdClicked(PangleCustomAdapter5.this);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            if (listener != null)
                                listener.onAdClosed(PangleCustomAdapter5.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            if (listener != null)
                                listener.onAdFailedToLoad(PangleCustomAdapter5.this, adError);

                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            if (listener != null)
                                listener.onAdOpened(PangleCustomAdapter5.this);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();

                        }
                    });
                    interstitialAd.show(activity);
                }
            } else {
                if (listener != null) {
                    AdError error = new AdError(-1, "context is Null", "NULL");
                    listener.onAdFailedToLoad(this, error);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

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
        try{

            return new VersionInfo(10, 1, 5);
        }
        catch (Exception e){

            return new VersionInfo(1, 0, 0);
        }
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return getSDKVersionInfo();
    }

}
