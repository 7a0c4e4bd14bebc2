/*
 * Connects a mediation interstitial request to a Google Mobile Ads interstitial.
 * requestInterstitialAd loads an ad for the ad unit named in the server parameters and reports the
 * result to the mediation listener. showInterstitial later shows the stored ad and passes its
 * full-screen events to the same listener. The context, the listener and the loaded ad live in
 * shared public fields, so a show only works after a request has stored an Activity context and
 * its load has finished. Initialization succeeds at once, and native and rewarded loads go to the
 * base Adapter.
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
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

public class PangleCustomAdapter8 extends Adapter implements MediationInterstitialAdapter {
    

    /**
     * Null until a load succeeds, and set back to null when a later load fails; showInterstitial
     * does nothing while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Taken from the latest request; showInterstitial casts it to Activity and will not show if it
     * is any other kind of Context.
     */
    public Context context;

    /**
     * Replaced on each request and read by both the load callback and the full-screen callback at
     * the moment an event arrives.
     */
    public MediationInterstitialListener listener;


    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {

        // Reports success without reading the configurations, so no setup happens here.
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
    public void onDestroy() {

    }

    @Override
    public void onPause() {


    }

    @Override
    public void onResume() {


    }


    @Override
    public void requestInterstitialAd(@NonNull Context context, @NonNull MediationInterstitialListener mediationInterstitialListener, @NonNull Bundle serverParameters, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle mediationExtras) {

        try {
 

	    // Stored before the load starts so that the load callbacks and showInterstitial can reach
	    // them.
	    this.context = context;

	    this.listener = mediationInterstitialListener;

	    
	    // Every request starts a fresh load of the ad unit the mediation server configured, and
	    // the last result to arrive sets interstitialAd.
	    InterstitialAd.load(context, serverParameters.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
		    @Override
		    public void onAdLoaded(@NonNull InterstitialAd ad) {
		        interstitialAd = ad;
		        super.onAdLoaded(interstitialAd);
		        // The ad is stored before the listener hears of the load, so a show started from
		        // this callback finds it.
		        listener.onAdLoaded(PangleCustomAdapter8.this);

		    }

		    @Override
		    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		        super.onAdFailedToLoad(loadAdError);

		        // Clearing the field stops showInterstitial from showing an ad left over from an
		        // earlier successful load.
		        interstitialAd = null;
		        listener.onAdFailedToLoad(PangleCustomAdapter8.this, loadAdError);

		    }
		});



        } catch (Exception e) {
            // An exception while starting the load is only printed, and the listener is not told
            // of it.
            e.printStackTrace();
        }
    }

    
    @Override
    public void showInterstitial() {


        try {


	    // A null or non-Activity context, such as an application context, is reported through the
	    // load-failure method with code -1, and nothing is shown.
	    if (context == null || (!(context instanceof Activity))) {

		if (listener != null) {

		    AdError adError = new AdError(-1, "context is Null", "NULL");
		    listener.onAdFailedToLoad(PangleCustomAdapter8.this, adError);

		}

		return;

	    }

	    Activity activity = (Activity) context;

	    // With no loaded ad, the call returns without telling the listener anything.
	    if (interstitialAd != null) {

		// The callback is attached just before the show, so the events of this show reach the
		// listener, and each forward checks the listener for null.
		interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
	                
	                @Override
		    public void onAdShowedFullScreenContent() {
		        super.onAdShowedFullScreenContent();
		                    
		    }            
	                @Override
		    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
		        super.onAdFailedToShowFullScreenContent(adError);
		        // A failure to show goes to the listener through its load-failure method.
		        if (listener != null) 
		            listener.onAdFailedToLoad(PangleCustomAdapter8.this, adError);
		            
		    }          
	                @Override
		    public void onAdImpression() {
		        super.onAdImpression();
			// The listener hears of the ad as opened at the impression, not at the showed-content
			// event.
			if (listener != null) 
		            listener.onAdOpened(PangleCustomAdapter8.this);
		                
		    }       
	                @Override
		    public void onAdClicked() {
		        super.onAdClicked();
			if (listener != null) 
		            listener.onAdClicked(PangleCustomAdapter8.this);
		    }
		                
		                @Override
		                public void onAdDismissedFullScreenContent() {
		                    super.onAdDismissedFullScreenContent();
		                    if (listener != null) {
		                        listener.onAdClosed(PangleCustomAdapter8.this);
		                    }
		                }
		            });

		interstitialAd.show(activity);

	    }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the fixed version 10.1.5, and getVersionInfo reports the same value.
     */
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        try {

            return new VersionInfo(10,1,5);

        } catch (Exception e) {

        }


        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return getSDKVersionInfo();
    }


}
