package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.echo.vpn.free.unlimited.proxy.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Result of the native-ad request of one ad page of the video feed (VideoDetailsFragment). Either
 * way the page's loading view stops; a loaded ad is shown in the page's adContainer with its
 * headline, body and call to action. The page's close button stays as it is.
 */
public class VideoAdLoadCallback {
    public final VideoDetailsFragment fragment;
    public final VideoAdapter.AdHolder adHolder;

    public VideoAdLoadCallback(VideoDetailsFragment fragment, VideoAdapter.AdHolder adHolder) {
        this.fragment = fragment;
        this.adHolder = adHolder;
    }

    public void onAdLoaded(@NonNull NativeAd nativeAd) {
        stopLoading();
        // The page is gone: nothing will show the ad.
        if (!fragment.isAdded()) {
            nativeAd.destroy();
            return;
        }
        Context context = adHolder.adContainer.getContext();
        int textColor = ContextCompat.getColor(context, R.color.video_text);

        NativeAdView adView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        TextView headline = new TextView(context);
        headline.setTextColor(textColor);
        headline.setTextSize(20);
        headline.setText(nativeAd.getHeadline());
        column.addView(headline);
        adView.setHeadlineView(headline);

        if (nativeAd.getBody() != null) {
            TextView body = new TextView(context);
            body.setTextColor(textColor);
            body.setText(nativeAd.getBody());
            column.addView(body);
            adView.setBodyView(body);
        }

        if (nativeAd.getCallToAction() != null) {
            Button action = new Button(context);
            action.setText(nativeAd.getCallToAction());
            column.addView(action);
            adView.setCallToActionView(action);
        }

        adView.addView(column, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        adView.setNativeAd(nativeAd);

        FrameLayout container = adHolder.adContainer;
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The ad page stays empty; its close button still leaves it. */
    public void onAdFailed() {
        stopLoading();
    }

    private void stopLoading() {
        adHolder.loadingView.stop();
        adHolder.loadingView.setVisibility(View.GONE);
    }
}
