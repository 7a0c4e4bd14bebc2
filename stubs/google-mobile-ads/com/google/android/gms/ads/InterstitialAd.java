// Stand-in for the older com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK.
// The app only names it as a parameter type; its ads load through interstitial.InterstitialAd.
package com.google.android.gms.ads;

public final class InterstitialAd {
}
