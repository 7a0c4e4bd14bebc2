// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK. initialize()
// reports completion on the main looper, as the SDK does once its adapters have started. (The
// switch a test uses to make the stand-in loads fail is InterstitialAd.failLoads.)
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context,
                                  @Nullable final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        final InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
