// Stand-in for com.google.android.gms.ads.formats.NativeAd of the Google Mobile Ads SDK (the older
// native format). The app uses only its Image type, for the images a mediation mapper holds.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

public abstract class NativeAd {

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();

        public abstract double getScale();
    }
}
