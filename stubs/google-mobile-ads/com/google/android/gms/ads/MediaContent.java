// Stand-in for com.google.android.gms.ads.MediaContent of the Google Mobile Ads SDK: the media
// (image or video) of a native ad. Only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public interface MediaContent {

    float getAspectRatio();

    boolean hasVideoContent();

    @Nullable
    VideoController getVideoController();
}
