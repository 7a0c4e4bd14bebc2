/*
 * Runs the app's main activity on Robolectric and checks its ads through the analytics events it
 * logs, the dialogs it shows and the ad managers' static state. Most tests start through home(),
 * which stores consent and waits out the splash. The ad managers keep static fields across tests,
 * so each test resets the ones it relies on, such as the last interstitial time, the retry count
 * or the switch flag. tearDown clears the failure flags and stops the activity.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.CheckBox;

import com.google.ads.mediation.pangle.adapter.PangleCustomAdapter7;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.ui.VideoAdLoading;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.ServiceActivity;
import net.ixvera.proxy.baby.ui.dialog.AppSwitchDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InterstitialAdManager;
import unnamed.VpnFragment;
import unnamed.NativeAdManager;
import unnamed.Preferences;
import unnamed.RewardedAdListener;
import unnamed.RewardedAdLoader;
import unnamed.SplashFragment;

/** The ads from the app's start: splash interstitial, native ads, the app-switch screen, retries. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The activity under test; home() replaces it, and tearDown pauses and stops whichever was
     * built last.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // The failure flags are static, so a test that sets them would otherwise make loads and
        // shows fail in the tests after it.
        InterstitialAd.failLoads = false;
        InterstitialAd.failShows = false;
        // leaves the process lifecycle counted as stopped for the next test (never destroy: exit)
        if (controller != null) controller.pause().stop();
    }

    /** Starts with stored consent and waits through the splash to the home page. */
    private VpnFragment home() {
        // With start_clicked stored, the activity goes on from the splash without the checkbox
        // tick and start tap that the pool test makes.
        Preferences.putBoolean("start_clicked", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits the configured splash time in seconds plus five: a splash of 3000 ms gives 3 + 5 =
        // 8 seconds of looper time.
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 5);
        return (VpnFragment) controller.get().fragmentStack.peek();
    }

    private static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only Analytics messages; the log collects across a test until ShadowLog.clear,
            // so later phases clear it before the step they check.
            if (item.tag.equals("Analytics")) events.add(item.msg);
        }
        return events;
    }

    private static boolean showsNativeAd(AdNativeView view) {
        // A native ad counts as shown only when one is set and the view holds exactly one child, a
        // NativeAdView.
        return view.nativeAd != null && view.getChildCount() == 1 && view.getChildAt(0) instanceof NativeAdView;
    }

    @Test
    public void splashInterstitialShowsAndClosesThenHomeAndResultShowNativeAds() {
        VpnFragment page = home();
        List<String> events = adEvents();
        assertTrue(events.contains("splash_inter_show"));
        // The splash interstitial's event must come before its closed event.
        assertTrue(events.indexOf("ad_inter_splash") < events.indexOf("splash_inter_closed"));
        assertTrue(showsNativeAd(page.adView));

        // a disconnect with its ad: the interstitial, then the result page with its native ad
        InterstitialAdManager.lastInterstitialTime = 0;
        ShadowLog.clear();
        // Message what 2 carrying DISCONNECT plays the connection ending, which leads to the
        // disconnect interstitial and then the result dialog.
        page.messageHandler.sendMessage(Message.obtain(page.messageHandler, 2, HandleState.DISCONNECT));
        AppStart.idle(2);
        assertTrue(adEvents().contains("ad_inter_disconnect"));
        ResultDialog result = (ResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertTrue(showsNativeAd(result.adNativeView));

        // within the ad interval the next result page comes without an interstitial
        result.dismiss();
        ShadowLog.clear();
        // lastInterstitialTime is not reset this time, so the interval since the disconnect ad is
        // still running.
        page.messageHandler.sendMessage(Message.obtain(page.messageHandler, 2, HandleState.DISCONNECT));
        AppStart.idle(2);
        assertFalse(adEvents().contains("ad_inter_disconnect"));
        // A different dialog object shows that a new result page opened even though no
        // interstitial did.
        assertNotSame(result, ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedConsentShowsTheSplashAdOnceAndOneHomePage() {
        home();
        // Counts the splash_inter_show events; zero also passes, so this checks only that the ad
        // is not shown twice.
        assertTrue(Collections.frequency(adEvents(), "splash_inter_show") <= 1);
        assertEquals(2, controller.get().fragmentStack.size());
        assertTrue(controller.get().fragmentStack.firstElement() instanceof SplashFragment);
    }

    @Test
    public void theHomePageTakesItsNativeAdFromThePoolAndAFailedLoadIsRetried() {
        // Built without stored consent, so the test ticks the box and taps start itself after
        // giving the pool a second to fill.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppStart.idle(1);
        assertTrue(NativeAdManager.adUnitIds.containsKey(APPSetting.getUnits().getAdNativeId()));
        // Takes the first pooled ad; an empty pool fails here with an index error.
        NativeAd pooled = NativeAdManager.nativeAds.get(0);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        AppStart.idle(10);
        VpnFragment page = (VpnFragment) activity.fragmentStack.peek();
        // The same object, not an equal one: the home page used the pooled ad instead of loading
        // another.
        assertSame(pooled, page.adView.nativeAd);

        // the reload (as after 30 s away) finds the pool empty: it fails, NativeAdManager retries
        InterstitialAd.failLoads = true;
        page.reloadNativeAd();
        AppStart.idle(2);
        // A failure count of at least 2 means the failed load was tried again at least once within
        // the two seconds.
        assertTrue(NativeAdManager.failureCounts.get(APPSetting.getUnits().getAdNativeId()) >= 2);
        assertFalse(showsNativeAd(page.adView));
        InterstitialAd.failLoads = false;
        AppStart.idle(2);
        // With the flag cleared, a pending retry succeeds and the view shows an ad again.
        assertTrue(showsNativeAd(page.adView));
    }

    @Test
    public void comingBackShowsTheAppSwitchScreenThenTheInterstitialButNotRightAfterAnAd() {
        // The startup provider has to be set up before the activity, or leaving and returning are
        // not reported to the app.
        AppStart.startupProvider();
        AppCfg.get().setCanSwitchLoading(true); // static: an earlier test's ad may have cleared it
        VpnFragment page = home();
        AppStart.idle(3); // the home page registers the app-switch manager after 2 s
        ShadowLog.clear();
        AppStart.leaveAndReturn(controller);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Coming back shows the app-switch screen first, before its interstitial.
        assertTrue(dialog instanceof AppSwitchDialog && dialog.isShowing());
        AppStart.idle(5);
        assertTrue(adEvents().contains("ad_inter_switch"));
        // Five seconds later the switch interstitial has been logged and the screen has closed.
        assertFalse(dialog.isShowing());
        // closed, it preloads the next interstitial
        assertTrue(InterstitialAdManager.hasCachedAd(""));

        // after the disconnect ad, the first return skips the screen, the next one shows it
        InterstitialAdManager.lastInterstitialTime = 0;
        page.messageHandler.sendMessage(Message.obtain(page.messageHandler, 2, HandleState.DISCONNECT));
        AppStart.idle(2);
        ShadowDialog.getLatestDialog().dismiss();
        AppStart.leaveAndReturn(controller);
        // The same dialog object is checked throughout, so the screen is reused on later returns
        // rather than built anew.
        assertFalse(dialog.isShowing());
        AppStart.leaveAndReturn(controller);
        assertTrue(dialog.isShowing());

        // away from the app, an out-of-app popup (src 4) opens neither the screen nor its ad
        AppStart.idle(5);
        // Stops the main activity so the popup below opens while the app is away.
        controller.pause().stop();
        AppStart.idle(1);
        ShadowLog.clear();
        // A ServiceActivity started with src 4; neither the switch screen nor its ad may follow
        // it.
        ActivityController<ServiceActivity> popup = Robolectric.buildActivity(ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class).putExtra("src", 4)).setup();
        AppStart.idle(1);
        assertFalse(dialog.isShowing());
        AppStart.idle(5);
        assertFalse(adEvents().contains("ad_inter_switch"));
        popup.pause().stop();
        AppStart.idle(1);

        // a new page (as after a relaunch) gets the screen on itself, not on the page before
        home();
        AppStart.leaveAndReturn(controller);
        Dialog relaunched = ShadowDialog.getLatestDialog();
        assertTrue(relaunched instanceof AppSwitchDialog && relaunched.isShowing());
        // The dialog's context wraps the new activity, so the screen was not left attached to the
        // earlier one.
        assertSame(controller.get(), ((ContextWrapper) relaunched.getContext()).getBaseContext());
    }

    @Test
    public void aVideoInterstitialThatFailsToShowClosesItsLoadingScreen() {
        home();
        InterstitialAdManager.lastInterstitialTime = 0;
        // Caches an interstitial for the unit first, so the loading screen has an ad to try to
        // show.
        InterstitialAdManager.preloadInterstitial("unit");
        AppStart.idle(1);
        InterstitialAd.failShows = true;
        VideoAdLoading loading = new VideoAdLoading(800);
        int[] result = {0};
        // The lambda stores the result code in an array slot, because a local it captures must
        // stay effectively final.
        loading.resultListener = (code, data) -> result[0] = code;
        loading.show();
        AppStart.idle(1);
        assertFalse(loading.isShowing());
        // Code 1 is what the screen reports when the show fails.
        assertEquals(1, result[0]);
    }

    @Test
    public void aFailingLoadRetriesSixTimesThenReportsTheFailure() {
        home();
        MainActivity activity = controller.get();
        InterstitialAd.failLoads = true;
        // Clears the rewarded loader's cached interstitials and the retry count, so the run starts
        // from attempt 0.
        RewardedAdLoader.getInstance().interstitialAds.clear();
        InterstitialAdManager.retryAttempt = 0;
        int[] failures = {0};
        RewardedAdListener listener = new RewardedAdListener() {
            @Override
            public void onAdLoadFailed(int code, String message) {
                failures[0]++;
            }
        };
        InterstitialAdManager.loadInterstitial(activity, "unit", true, listener);
        AppStart.idle(3);
        assertEquals(0, failures[0]); // still retrying, 200 ms longer each time
        AppStart.idle(3);
        // By six seconds all six retries are spent and the failure has been reported exactly once.
        assertEquals(6, InterstitialAdManager.retryAttempt);
        assertEquals(1, failures[0]);
        // the count is not reset: the next failure is reported at once
        InterstitialAdManager.loadInterstitial(activity, "unit", true, listener);
        AppStart.idle(1);
        // The second failure arrived within one second, far sooner than the retries of the first
        // load took.
        assertEquals(2, failures[0]);
        assertEquals(6, InterstitialAdManager.retryAttempt);
    }

    @Test
    public void anAdapterMadeByClassNameLoadsNativeOnceAndNamesTheShowError() throws Exception {
        home();
        // Created by class name, not through the app's managers.
        Adapter adapter = (Adapter) Class.forName("com.google.ads.mediation.pangle.adapter.PangleCustomAdapter")
                .getDeclaredConstructor().newInstance();
        List<String> answers = new ArrayList<>();
        adapter.loadNativeAd(new MediationNativeAdConfiguration(controller.get()),
                new MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>() {
                    public MediationNativeAdCallback onSuccess(UnifiedNativeAdMapper mapper) {
                        answers.add("loaded");
                        return null;
                    }

                    public void onFailure(AdError error) {
                        answers.add("failed");
                    }
                });
        AppStart.idle(1);
        // A one-element list shows the native load answered exactly once, with success and no
        // failure as well.
        assertEquals(Collections.singletonList("loaded"), answers);

        AdError[] shown = {null};
        MediationInterstitialListener listener = new MediationInterstitialListener() {
            public void onAdLoaded(MediationInterstitialAdapter a) { }
            public void onAdFailedToLoad(MediationInterstitialAdapter a, AdError e) { shown[0] = e; }
            public void onAdOpened(MediationInterstitialAdapter a) { }
            public void onAdClosed(MediationInterstitialAdapter a) { }
            public void onAdClicked(MediationInterstitialAdapter a) { }
        };
        // with no activity to show in
        ((MediationInterstitialAdapter) adapter).requestInterstitialAd(
                RuntimeEnvironment.getApplication(), listener, new Bundle(), null, null);
        // The request carries an empty server bundle and no ad request, and the application
        // context is its only context.
        AppStart.idle(1);
        ((MediationInterstitialAdapter) adapter).showInterstitial();
        // The show reports its error through onAdFailedToLoad, whose message and domain name the
        // missing context.
        assertEquals("context is Null", shown[0].getMessage());
        assertEquals("NULL", shown[0].getDomain());

        // an interstitial adapter loads the ad unit the mediation server hands it
        PangleCustomAdapter7 configured = new PangleCustomAdapter7();
        Bundle server = new Bundle();
        server.putString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, "ca-app-pub-0000000000000000/0000000007");
        // Requested with the activity and the server bundle, so the adapter takes its ad unit from
        // the custom event field.
        configured.requestInterstitialAd(controller.get(), listener, server, null, null);
        AppStart.idle(1);
        // The created interstitial carries exactly the unit id the server bundle gave.
        assertEquals("ca-app-pub-0000000000000000/0000000007", configured.interstitialAd.getAdUnitId());
    }
}
