/*
 * Drives each mediation adapter class through the calls an ads host would make and prints every
 * callback, so the run's output is the record. It asserts nothing: only a thrown exception, such
 * as a missing class or a failed cast, fails it. All adapters share one set of listeners. Each
 * asynchronous call is followed by a second of looper time so that its callbacks print before the
 * next step.
 */
package net.ixvera.proxy.baby;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Plays the ads host for the mediation adapters: creates each by its class name, initializes it,
 * requests and shows an interstitial, requests a native ad (the Adapter form, then the listener
 * form), and shows once more without an activity. Starts Pangle first. Prints every callback.
 * mvn -B test -Dtest=AdapterHost
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterHost {

    private static void print(String what) {
        System.out.println("  " + what);
    }

    /**
     * Puts an error on one line with its code, message and domain, so failures from different
     * adapters can be compared in the output.
     */
    private static String error(AdError e) {
        return "code " + e.getCode() + ", message \"" + e.getMessage() + "\", domain \"" + e.getDomain() + "\"";
    }

    /**
     * Joins the three version parts with dots: major 1, minor 2, micro 3 gives 1.2.3.
     */
    private static String version(VersionInfo v) {
        return v.getMajorVersion() + "." + v.getMinorVersion() + "." + v.getMicroVersion();
    }

    @Test
    public void host() throws Exception {
        // A Robolectric activity taken through setup, for the calls that need one; the application
        // context below serves the pass with no activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        MediationInterstitialListener interstitial = new MediationInterstitialListener() {
            public void onAdLoaded(@NonNull MediationInterstitialAdapter a) { print("interstitial loaded"); }
            public void onAdFailedToLoad(@NonNull MediationInterstitialAdapter a, @NonNull AdError e) { print("interstitial failed: " + error(e)); }
            public void onAdOpened(@NonNull MediationInterstitialAdapter a) { print("interstitial opened"); }
            public void onAdClosed(@NonNull MediationInterstitialAdapter a) { print("interstitial closed"); }
            public void onAdClicked(@NonNull MediationInterstitialAdapter a) { print("interstitial clicked"); }
        };
        MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> nativeCallback =
                new MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>() {
            // Returns a callback that prints the clicks, impressions and opens the adapter reports
            // for the loaded ad.
            public MediationNativeAdCallback onSuccess(@NonNull UnifiedNativeAdMapper mapper) {
                print("native (Adapter form) loaded: " + mapper.getClass().getSimpleName());
                return new MediationNativeAdCallback() {
                    public void reportAdClicked() { print("native clicked"); }
                    public void reportAdImpression() { print("native impression"); }
                    public void onAdOpened() { print("native opened"); }
                };
            }
            public void onFailure(@NonNull AdError e) { print("native (Adapter form) failed: " + error(e)); }
        };
        MediationNativeListener nativeListener = new MediationNativeListener() {
            public void onAdLoaded(@NonNull MediationNativeAdapter a, @NonNull UnifiedNativeAdMapper m) { print("native (listener form) loaded: " + m.getClass().getSimpleName()); }
            public void onAdFailedToLoad(@NonNull MediationNativeAdapter a, @NonNull AdError e) { print("native (listener form) failed: " + error(e)); }
            public void onAdOpened(@NonNull MediationNativeAdapter a) { print("native opened"); }
            public void onAdClicked(@NonNull MediationNativeAdapter a) { print("native clicked"); }
            public void onAdImpression(@NonNull MediationNativeAdapter a) { print("native impression"); }
        };
        MediationAdRequest request = new MediationAdRequest() { };
        Bundle server = new Bundle(); // the ad unit the mediation server configured
        // The ad unit id travels in the server bundle under the custom event field, as a mediation
        // server would hand it to the adapter.
        server.putString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, "ca-app-pub-0000000000000000/0000000009");
        NativeMediationAdRequest nativeRequest = new NativeMediationAdRequest() { };

        System.out.println("== com.google.ads.mediation.pangle.PangleInitializer (Pangle start-up)");
        com.google.ads.mediation.pangle.PangleInitializer.Listener started = new com.google.ads.mediation.pangle.PangleInitializer.Listener() {
            public void onInitializeError(@NonNull AdError e) { print("Pangle start-up failed: " + error(e)); }
            public void onInitializeSuccess() { print("Pangle started"); }
        };
        com.google.ads.mediation.pangle.PangleInitializer pangle = new com.google.ads.mediation.pangle.PangleInitializer();
        // Starts Pangle twice, first with an empty app id and then with one, so the listener
        // prints what each start reports.
        pangle.initialize(app, "", started);
        pangle.initialize(app, "app-id", started);
        // One second of looper time lets the start-up callbacks print before any adapter runs.
        AppStart.idle(1);

        for (int i = 1; i <= 10; i++) {
            // Builds the class names: i = 1 gives PangleCustomAdapter, i = 2 gives
            // PangleCustomAdapter2, and so on up to PangleCustomAdapter10.
            String name = "com.google.ads.mediation.pangle.adapter.PangleCustomAdapter" + (i == 1 ? "" : i);
            System.out.println("== " + name);
            // Made by reflection through its no-argument constructor, as a host does from a class
            // name; a missing class or constructor throws and ends the run.
            Adapter adapter = (Adapter) Class.forName(name).getDeclaredConstructor().newInstance();
            print("versions: adapter " + version(adapter.getVersionInfo()) + ", sdk " + version(adapter.getSDKVersionInfo()));
            adapter.initialize(activity, () -> print("initialized"), Collections.emptyList());
            // Every adapter is cast to the interstitial interface without a check, so each class
            // named must implement it.
            MediationInterstitialAdapter inter = (MediationInterstitialAdapter) adapter;
            inter.requestInterstitialAd(activity, interstitial, server, request, null);
            AppStart.idle(1);
            inter.showInterstitial();
            AppStart.idle(1);
            adapter.loadNativeAd(new MediationNativeAdConfiguration(activity), nativeCallback);
            AppStart.idle(1);
            // Only adapters that also implement the listener-based native interface get that
            // request, here with an empty server bundle.
            if (adapter instanceof MediationNativeAdapter) {
                ((MediationNativeAdapter) adapter).requestNativeAd(activity, nativeListener, new Bundle(), nativeRequest, null);
                AppStart.idle(1);
            }
            // A second interstitial request and show with the application context, to print how
            // each adapter behaves with no activity.
            print("-- with the application context, no activity:");
            inter.requestInterstitialAd(app, interstitial, server, request, null);
            AppStart.idle(1);
            inter.showInterstitial();
            AppStart.idle(1);
        }
    }
}
