/*
 * When a native ad finishes loading, wraps it in an AdMobNativeMapper and attaches a
 * NativeAdViewBinder that points back to this listener. It then hands the mapper to the mediation
 * listener together with the adapter it was built for.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

	public final Context context;
	public final MediationNativeListener listener;
	public final MediationNativeAdapter adapter;

	/**
	 * The loader argument is not stored; only the context, listener and adapter are kept for the
	 * load callback.
	 */
	public NativeAdLoadedListener(NativeAdLoader nativeAdLoader, Context context, MediationNativeListener mediationNativeListener, MediationNativeAdapter mediationNativeAdapter) {
		this.context = context;
		this.listener = mediationNativeListener;
		this.adapter = mediationNativeAdapter;
	}

	@Override
	public void onNativeAdLoaded(@NonNull NativeAd ad) {
		AdMobNativeMapper mapper = new AdMobNativeMapper(context, ad);
		mapper.mediationAdListener = new NativeAdViewBinder(this);
		listener.onAdLoaded(adapter, mapper);
	}
}
