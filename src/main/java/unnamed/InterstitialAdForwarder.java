/*
 * Forwards an interstitial ad's clicked, closed, loaded and opened events to a handler through
 * adListener; on load it also notifies an optional load listener.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialAdForwarder {
    /**
     * The ad argument is not kept; only the handler is stored.
     */
    public InterstitialAdForwarder(InterstitialAd ad, ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            handler.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            handler.onAdClosed();
        }

        @Override
        public void onAdLoaded() {
            handler.onAdLoaded();

            // Read at callback time and null-checked, so the load listener can be set or cleared
            // after construction.
            AdLoadListener listener = InterstitialAdForwarder.this.listener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdOpened() {
            handler.onAdOpened();
        }
    };

    public ScarInterstitialAdHandler handler;
    public AdLoadListener listener;
}
