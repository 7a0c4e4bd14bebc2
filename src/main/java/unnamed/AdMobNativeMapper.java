/*
 * Wraps a Google Mobile Ads NativeAd as a UnifiedNativeAdMapper for mediation. The constructor
 * copies the wrapped ad's text assets, icon, images, media info and extras into the mapper and
 * attaches an AdChoices view. Exceptions along the way are printed and passed to logError rather
 * than thrown. handleClick and recordImpression forward to the wrapped ad first and then report
 * through mediationAdListener, which must already hold a NativeAdViewBinder. trackViews also
 * starts the wrapped ad's video.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将原生广告映射为中介原生广告
 */
public class AdMobNativeMapper extends UnifiedNativeAdMapper {

    public NativeAd nativeAd;
    /**
     * Set from outside after construction; read only by handleClick and recordImpression, which
     * cast it to NativeAdViewBinder.
     */
    public AdBinderListener mediationAdListener;

    /**
     * 构造方法
     */
    public AdMobNativeMapper(Context context, NativeAd nativeAd) {
        try {
            this.nativeAd = nativeAd;
            // The inner try keeps a failure in the text assets or icon from skipping the images,
            // media, extras and AdChoices steps below.
            try {
                final String head = nativeAd.getHeadline();
                final String body = nativeAd.getBody();
                final String cta = nativeAd.getCallToAction();
                final Double starRating = nativeAd.getStarRating();
                final String store = nativeAd.getStore();
                final String price = nativeAd.getPrice();
                final String advertiser = nativeAd.getAdvertiser();

                // A null asset is skipped, so that mapper field stays unset rather than being set
                // to null.
                if (head != null)
                    setHeadline(head);

                if (body != null)
                    setBody(body);

                if (cta != null)
                    setCallToAction(cta);

                if (starRating != null)
                    setStarRating(starRating);

                if (store != null)
                    setStore(store);

                if (price != null)
                    setPrice(price);

                if (advertiser != null)
                    setAdvertiser(advertiser);

                final NativeAd.Image icon = nativeAd.getIcon();
                if (icon != null) {
                      // Scale 1.0 is passed with the icon's drawable and URI.
                      setIcon(new MappedImage(icon.getDrawable(), icon.getUri(), 1.0));
                }
            } catch (Exception e) {
                e.printStackTrace();
                logError(e);
            }
			// The list holds the older formats.NativeAd.Image type, and each MappedImage is added
			// to it.
			ArrayList<com.google.android.gms.ads.formats.NativeAd.Image> images = new ArrayList<>();
            List<NativeAd.Image> nativeImages = nativeAd.getImages();
            // Each image has its own try, so one failing image is dropped and the rest are kept.
            // If getImages returns null, the outer catch skips every remaining step.
            for (NativeAd.Image image : nativeImages) {
                try {
                    images.add(new MappedImage(
                            image.getDrawable(),
                            image.getUri(),
                            1.0
                    ));
                } catch (Exception e) {
                    e.printStackTrace();
                    logError(e);
                }
            }
            // Always called, even with an empty list.
            setImages(images);

            final MediaContent mediaContent = nativeAd.getMediaContent();
            // Without media content the ad is marked as having no video, and no aspect ratio is
            // set.
            if (mediaContent != null) {
                setHasVideoContent(mediaContent.hasVideoContent());
                setMediaContentAspectRatio(mediaContent.getAspectRatio());
            } else setHasVideoContent(false);

            final Bundle bundle = nativeAd.getExtras();
            setExtras(bundle);
            // With both overrides false, the Google Mobile Ads SDK detects clicks and impressions
            // itself and calls handleClick and recordImpression.
            setOverrideClickHandling(false);
            setOverrideImpressionRecording(false);

            // The AdChoices view is a bare wrap-content ImageView; only its click behaviour comes
            // from AdChoicesClickListener.
            final ImageView adView = new ImageView(context);
			adView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            adView.setOnClickListener(new AdChoicesClickListener(this, context));
            setAdChoicesContent(adView);
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
    }

    /**
     * 记录异常信息
     * @param e 异常对象
     */
    public final void logError(Exception e) {
        Map<String, String> params = new HashMap<>();
        params.put("msg", e.getMessage());
        params.put("stack", Log.getStackTraceString(e));
    }

    @Override
    public void handleClick(View view) {
        try {
            // The click is passed to the wrapped ad first and then reported. If
            // mediationAdListener is null or not a
            // NativeAdViewBinder, the cast or call throws into the
            // catch below.
            nativeAd.performClick(new Bundle());
            NativeAdLoadedListener loadListener =
                    ((NativeAdViewBinder) mediationAdListener).outer;
            loadListener.listener.onAdClicked(loadListener.adapter);
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
    }

    @Override
    public void recordImpression() {
        try {
            nativeAd.recordImpression(new Bundle());
            NativeAdLoadedListener loadListener =
                    ((NativeAdViewBinder) mediationAdListener).outer;
            // The wrapped ad records the impression before the cast, so a missing or wrong
            // listener still leaves the impression recorded.
            loadListener.listener.onAdImpression(loadListener.adapter);
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
    }

    @Override
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        // Tracking is delegated first, so it still happens if playback below fails.
        super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews);
        try {
            // A null media content or video controller throws here and is caught, so ads without
            // video just skip playback.
            final VideoController videoController = nativeAd.getMediaContent().getVideoController();
            videoController.play();
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
    }
}
