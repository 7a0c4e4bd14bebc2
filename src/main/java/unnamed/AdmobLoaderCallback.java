/*
 * Adapts the two results of a native-ad request to a video-feed ad page: a stored NativeAd reaches
 * callback.onAdLoaded, and a failed load reaches callback.onAdFailed. Only putValue and
 * onLoadFailed pass anything on. The placement key and the failure details are dropped, so the
 * page learns only which of the two outcomes happened.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.work.Operation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import org.reactivestreams.Subscriber;

/**
 * The helper a video-feed ad page hands to its native-ad request: NativeAdCallback stores the
 * loaded ad with putValue(placementId, ad), NativeAdListener reports a failed load with
 * onLoadFailed; both results go to the page's VideoAdLoadCallback. The other LoadMoreHelper
 * members have no meaning for an ad request: the setters do nothing, the rest throw
 * UnsupportedOperationException.
 */
public class AdmobLoaderCallback extends LoadMoreHelper {
    public final RewardedAdLoader adLoader;
    public final VideoAdLoadCallback callback;

    public AdmobLoaderCallback(RewardedAdLoader adLoader, VideoAdLoadCallback callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }

    @Override
    public void putValue(String str, Object obj) {
        // A value that is not a NativeAd, null included, is ignored, so the page hears nothing
        // from such a call.
        if (obj instanceof NativeAd) {
            callback.onAdLoaded((NativeAd) obj);
        }
    }

    /**
     * The ad unit, code and message are discarded: a failure with code 3 triggers the same
     * onAdFailed as any other code.
     */
    public void onLoadFailed(String adUnitId, int code, String message) {
        callback.onAdFailed();
    }

    @Override
    public void setIntValue(String str, int value) {
    }

    @Override
    public void removeKey(String str) {
    }

    @Override
    public void logMessage(int priority, String str) {
    }

    @Override
    public void setTag(String str) {
    }

    @Override
    public void clearTag(String str) {
    }

    @NonNull
    @Override
    public Operation fromList(@NonNull List list) {
        // Reaching this or any other throwing member means the helper was used as a real list
        // helper rather than as an ad callback; the exception message names the member that was
        // called.
        throw new UnsupportedOperationException("fromList");
    }

    @Override
    public void subscribeActual(Subscriber observer) {
        throw new UnsupportedOperationException("subscribeActual");
    }

    @Override
    public List checkPins(List list, String str) {
        throw new UnsupportedOperationException("checkPins");
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        throw new UnsupportedOperationException("getLoadEndView");
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        throw new UnsupportedOperationException("getLoadFailView");
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        throw new UnsupportedOperationException("getLoadingView");
    }

    @Override
    public View getLoadCompleteView(BaseViewHolder baseViewHolder) {
        throw new UnsupportedOperationException("getLoadCompleteView");
    }

    @Override
    public View createEmptyView(ViewGroup viewGroup) {
        throw new UnsupportedOperationException("createEmptyView");
    }

    @Override
    public Object newInstance(Class cls) {
        throw new UnsupportedOperationException("newInstance");
    }
}
