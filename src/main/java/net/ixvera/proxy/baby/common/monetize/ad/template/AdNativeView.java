package net.ixvera.proxy.baby.common.monetize.ad.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The slot a native ad is shown in. NativeAdHelper.loadNativeAd fills it: setNativeAd puts a
 * NativeAdView with the ad's headline, body and call to action in it. release() drops the ad
 * before a reload, destroy() when the page goes away.
 */
public class AdNativeView extends FrameLayout {
    public String adUnitId;
    public NativeAd nativeAd;

    public AdNativeView(@NonNull Context context) {
        super(context);
    }

    public AdNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdNativeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(NativeAd ad) {
        release();
        nativeAd = ad;
        Context context = getContext();
        NativeAdView adView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        column.addView(headline);
        adView.setHeadlineView(headline);

        TextView body = new TextView(context);
        body.setText(ad.getBody());
        column.addView(body);
        adView.setBodyView(body);

        Button action = new Button(context);
        action.setText(ad.getCallToAction());
        column.addView(action);
        adView.setCallToActionView(action);

        adView.addView(column);
        adView.setNativeAd(ad);
        addView(adView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
