// Stand-in for com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler of the Unity Ads
// SDK (not served): hears a Google interstitial's events for Unity Ads; here it keeps the last one.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
    public String lastEvent;

    public void onAdLoaded() {
        lastEvent = "loaded";
    }

    public void onAdOpened() {
        lastEvent = "opened";
    }

    public void onAdClicked() {
        lastEvent = "clicked";
    }

    public void onAdClosed() {
        lastEvent = "closed";
    }
}
