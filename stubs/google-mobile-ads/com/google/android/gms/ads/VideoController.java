// Stand-in for com.google.android.gms.ads.VideoController of the Google Mobile Ads SDK. The
// stand-in ads carry no video, so play() has nothing to start.
package com.google.android.gms.ads;

public final class VideoController {

    public void play() {
    }
}
