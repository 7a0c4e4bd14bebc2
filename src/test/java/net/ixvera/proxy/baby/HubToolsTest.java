/*
 * Walks the hub's tools, the settings page and the terms page the way a user taps through them.
 * home() passes the consent and splash, and hubTools opens the hub and switches it to its tools
 * tab. Each tool opens a progress dialog; after an idle of getTsOptimize() / 1000 plus a margin,
 * an OptimizeResultDialog must be on top with the progress dialog dismissed. Dialogs are read
 * through top(), closures are confirmed through hasBeenDismissed, and analytics entries are read
 * from Robolectric's log under the Analytics tag.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.NetworkFixDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeListDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;
import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.HomeFragment;
import unnamed.InterstitialAdManager;
import unnamed.VpnFragment;
import unnamed.Preferences;
import unnamed.SettingsPage;
import unnamed.VideoDetailsFragment;

/** The home hub and its tools, the settings page and the terms page, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class HubToolsTest {

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(1);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        // The idle count is getTsSplash() / 1000 + 5; a value of 3000 gives 8.
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 5);
        return activity;
    }

    /** The home page's "more": the hub on its videos tab; then its tools tab. */
    private HomeFragment hubTools(MainActivity activity) {
        // The hub must open with videos visible and tools gone. tab_tools is clicked with no idle
        // step after it, so the swap must happen within the click itself.
        activity.findViewById(R.id.more).performClick();
        AppStart.idle(1);
        HomeFragment hub = (HomeFragment) activity.fragmentStack.peek();
        assertEquals(View.VISIBLE, hub.rootView.findViewById(R.id.videos).getVisibility());
        assertEquals(View.GONE, hub.rootView.findViewById(R.id.tools).getVisibility());
        hub.rootView.findViewById(R.id.tab_tools).performClick();
        assertEquals(View.VISIBLE, hub.rootView.findViewById(R.id.tools).getVisibility());
        return hub;
    }

    private static Dialog top() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Casts the found view to TextView; a missing id gives null, and getText on it throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void boostListRunsATargetThroughTheInterstitialToItsResultWhoseMoreAndVideosLeadPastTheList() {
        MainActivity activity = home();
        // Zeroed before each boost run; each run is followed by a check for an ad_inter_optimize
        // analytics entry.
        InterstitialAdManager.lastInterstitialTime = 0;
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("echo://open/home")));
        HomeFragment hub = hubTools(activity);
        hub.rootView.findViewById(R.id.boost).performClick();
        AppStart.idle(1);
        OptimizeListDialog list = (OptimizeListDialog) top();
        RecyclerView rows = list.findViewById(R.id.boost_list);
        // The boost list must hold 23 targets; its first row is the one whose progress message
        // reads "YouTube boosting".
        assertEquals(23, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        OptimizeDialog optimize = (OptimizeDialog) top();
        assertEquals("YouTube boosting", text(optimize, com.facebook.R.id.message));
        AppStart.idle(2);
        // Two idle steps must put some text into dotView while the boost is still running.
        assertFalse(optimize.dotView.getText().toString().isEmpty());

        // Idles getTsOptimize() / 1000 + 2 to pass the boost's run; a value of 5000 gives 7.
        AppStart.idle(APPSetting.getConfig().getTsOptimize() / 1000 + 2);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("ad_inter_optimize")));
        OptimizeResultDialog result = (OptimizeResultDialog) top();
        assertTrue(shadowOf(optimize).hasBeenDismissed());
        // A boost result hides the grid, while the speed test's result in the next test shows it.
        assertEquals(View.GONE, result.findViewById(R.id.grid).getVisibility());
        // more must dismiss both the result and the list beneath it and leave the same hub on top,
        // back on its videos tab.
        result.findViewById(R.id.more).performClick();
        assertTrue(shadowOf(result).hasBeenDismissed());
        assertTrue(shadowOf(list).hasBeenDismissed());
        assertEquals(hub, activity.fragmentStack.peek());
        assertEquals(View.VISIBLE, hub.rootView.findViewById(R.id.videos).getVisibility());

        // Again to a result; its first recommended video opens the video page, no list over it.
        InterstitialAdManager.lastInterstitialTime = 0;
        // The hub is on videos after more, so tab_tools is clicked again before boost can be
        // reached.
        hub.rootView.findViewById(R.id.tab_tools).performClick();
        hub.rootView.findViewById(R.id.boost).performClick();
        AppStart.idle(1);
        list = (OptimizeListDialog) top();
        ((RecyclerView) list.findViewById(R.id.boost_list)).getChildAt(0).performClick();
        AppStart.idle(APPSetting.getConfig().getTsOptimize() / 1000 + 2);
        result = (OptimizeResultDialog) top();
        ((RecyclerView) result.findViewById(R.id.video_list)).getChildAt(0).performClick();
        AppStart.idle(1);
        assertTrue(shadowOf(result).hasBeenDismissed());
        assertTrue(shadowOf(list).hasBeenDismissed());
        assertTrue(activity.fragmentStack.peek() instanceof VideoDetailsFragment);
    }

    @Test
    public void speedTestWithoutNetworkMovesTheNeedleToALowSpeedThenShowsUploadAndDownload() {
        // With no active default network, the speed stored under "speed" must lie between 1 and 5.
        // After the run the speedometer must hold that value, and both upload and download texts
        // must end in " Mpbs".
        MainActivity activity = home();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        hubTools(activity).rootView.findViewById(R.id.speed_test).performClick();
        SpeedTestDialog test = (SpeedTestDialog) top();
        int speed = Preferences.getInt("speed", -1);
        assertTrue("speed " + speed, speed >= 1 && speed <= 5);

        AppStart.idle(APPSetting.getConfig().getTsOptimize() / 1000 + 2);
        assertEquals(speed, test.speedometer.n);
        assertEquals(test.speedometer.b(speed), test.speedometer.getAngle(), 0.01f);
        OptimizeResultDialog result = (OptimizeResultDialog) top();
        assertTrue(shadowOf(test).hasBeenDismissed());
        // The speed test's result shows the grid that the boost result hides.
        assertEquals(View.VISIBLE, result.findViewById(R.id.grid).getVisibility());
        assertTrue(text(result, R.id.tx_upload).endsWith(" Mpbs"));
        assertTrue(text(result, R.id.tx_download).endsWith(" Mpbs"));
        result.findViewById(R.id.back).performClick();
        assertTrue(shadowOf(result).hasBeenDismissed());
        assertTrue(activity.fragmentStack.peek() instanceof HomeFragment);

        // Back before the end shows the result at once, and only once.
        hubTools(activity).rootView.findViewById(R.id.speed_test).performClick();
        // Back on the running test dialog must show the result at once. After the full run time,
        // the top dialog must still be that same result, so no second result is opened.
        top().onBackPressed();
        Dialog early = top();
        assertTrue(early instanceof OptimizeResultDialog);
        AppStart.idle(APPSetting.getConfig().getTsOptimize() / 1000 + 2);
        assertEquals(early, top());
    }

    @Test
    public void networkFixWithoutTheAdSegmentSkipsTheAdAndShowsItsResult() {
        // Nothing here calls markSegmentValid. After the fix_network tool's run, the
        // boost_skipad_close entry must be logged and the result's item type must be 101. The idle
        // margin here is 1, not 2.
        MainActivity activity = home();
        hubTools(activity).rootView.findViewById(R.id.fix_network).performClick();
        NetworkFixDialog fix = (NetworkFixDialog) top();
        assertEquals("Fixing network", text(fix, com.facebook.R.id.message));
        AppStart.idle(2);
        assertFalse(fix.dotView.getText().toString().isEmpty());

        AppStart.idle(APPSetting.getConfig().getTsOptimize() / 1000 + 1);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("boost_skipad_close")));
        OptimizeResultDialog result = (OptimizeResultDialog) top();
        assertTrue(shadowOf(fix).hasBeenDismissed());
        assertEquals(101, result.boostItem.getType());
        result.findViewById(R.id.back).performClick();
        assertTrue(shadowOf(result).hasBeenDismissed());
    }

    @Test
    public void termsPageOpensFromTheSplashLinkAndFromTheSettingsPage() {
        // The first launch stays on the splash, where the pp_and_ts link opens the terms dialog
        // directly. The second goes through home() and the settings page, and settings_back must
        // then leave VpnFragment on top.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(1);
        activity.findViewById(R.id.pp_and_ts).performClick();
        checkTermsPageAndClose();

        activity = home();
        activity.findViewById(R.id.settings).performClick();
        AppStart.idle(1);
        SettingsPage settings = (SettingsPage) activity.fragmentStack.peek();
        settings.rootView.findViewById(R.id.settings_terms).performClick();
        checkTermsPageAndClose();
        settings.rootView.findViewById(R.id.settings_back).performClick();
        AppStart.idle(1);
        assertTrue(activity.fragmentStack.peek() instanceof VpnFragment);
    }

    /**
     * Checks the terms dialog's title and the address its WebView last loaded, then closes it with
     * btn_setting_back and expects it dismissed.
     */
    private void checkTermsPageAndClose() {
        TermsOfServiceDialog terms = (TermsOfServiceDialog) top();
        assertEquals("Privacy Policy and Terms of Service", text(terms, com.facebook.R.id.action_bar_title));
        WebView page = terms.findViewById(com.facebook.R.id.page);
        assertEquals("https://sites.example/view/app-terms/", shadowOf(page).getLastLoadedUrl());
        terms.findViewById(R.id.btn_setting_back).performClick();
        assertTrue(shadowOf(terms).hasBeenDismissed());
    }
}
