/*
 * Dismiss listener that keeps an interstitial ad ready: when the dialog closes and
 * InterstitialAdManager has no cached ad for the unit, it asks for one to be preloaded.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

import net.ixvera.proxy.baby.common.monetize.ad.sdk.splash.AppSwitchManager;

// An adapter class to handle events that occur when a dialog is dismissed
public final class SplashDismissListener implements DialogInterface.OnDismissListener {

    public final AppSwitchManager appSwitchManager;

    public SplashDismissListener(AppSwitchManager appSwitchManager) {
        this.appSwitchManager = appSwitchManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Throws NullPointerException if the listener was built with a null manager, before any ad
        // call.
        Objects.requireNonNull(appSwitchManager);
        if (!InterstitialAdManager.hasCachedAd("ca-app-pub-0000000000000000/0000000000")) {
            InterstitialAdManager.preloadInterstitial("ca-app-pub-0000000000000000/0000000000");
        }
    }
}
