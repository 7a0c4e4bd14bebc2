// Stand-in for com.google.android.gms.ads.ResponseInfo of the Google Mobile Ads SDK. Only named as
// the type of LoadAdError's last constructor parameter; the stand-in loads carry none (null).
package com.google.android.gms.ads;

public final class ResponseInfo {

    private ResponseInfo() {
    }
}
