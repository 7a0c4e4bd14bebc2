package net.ixvera.proxy.baby.common.monetize.ad.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The slot a native ad is shown in. NativeAdHelper.loadNativeAd fills it; release() drops the ad
 * before a reload, destroy() when the page goes away.
 */
public class AdNativeView extends FrameLayout {
    public String adUnitId;
    public UnifiedNativeAd nativeAd;

    public AdNativeView(@NonNull Context context) {
        super(context);
    }

    public AdNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdNativeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        release();
        nativeAd = ad;
    }

    /** Drops the shown ad and its views; the slot can be loaded again. */
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        removeAllViews();
    }

    public void destroy() {
        release();
        adUnitId = null;
    }
}
