/*
 * These tests launch MainActivity through Robolectric and follow the start as a user sees it, from
 * the splash page to the home page. Consent is kept in the "start_clicked" preference: without it
 * the start button needs a ticked checkbox, and with it the splash counts down at once. Waits are
 * derived from the configured splash time, and further checks cover the bundled settings, the ACL
 * file copied on first run, EventBus events and deep links.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;


import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.Core;
import unnamed.DeepLinkHandler;
import unnamed.DownloadEvent;
import unnamed.VpnFragment;
import unnamed.Preferences;
import unnamed.SplashFragment;

/** The app's start as a user runs it: BabyApp, then MainActivity with the splash page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // One idle step lets the work posted during activity setup run before the activity is
        // handed back.
        AppStart.idle(1);
        return controller.get();
    }

    @Test
    public void splashAsksConsentAndTheUntickedStartShowsTheToast() {
        MainActivity activity = launch();
        assertTrue(activity.fragmentStack.peek() instanceof SplashFragment);
        View start = activity.findViewById(R.id.start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Without the ticked checkbox, a tap shows this toast, stores no consent and stays on the
        // splash page.
        assertEquals("Please agree to the Privacy Policy and Service agreement", ShadowToast.getTextOfLatestToast());
        assertFalse(Preferences.getBoolean("start_clicked", false));
        assertTrue(activity.fragmentStack.peek() instanceof SplashFragment);
    }

    @Test
    public void consentRunsTheSplashThenPushesTheHomePage() {
        MainActivity activity = launch();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        assertTrue(Preferences.getBoolean("start_clicked", false));
        // The wait is the splash time in seconds plus a margin: with the bundled 3000 that is 3000
        // / 1000 + 5 = 8.
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 5);
        assertTrue(activity.fragmentStack.peek() instanceof VpnFragment);
    }

    @Test
    public void storedConsentStartsTheCountdownAtOnce() {
        Preferences.putBoolean("start_clicked", true);
        MainActivity activity = launch();
        // With consent already stored, the start button is hidden and the countdown needs no tap.
        assertEquals(View.GONE, activity.findViewById(R.id.start).getVisibility());
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 5);
        assertTrue(activity.fragmentStack.peek() instanceof VpnFragment);
    }

    @Test
    public void settingsComeFromTheBundledAsset() {
        launch();
        assertEquals(3000, APPSetting.getConfig().getTsSplash());
    }

    @Test
    public void firstRunCopiesTheAclAssets() {
        launch();
        // The ACL asset is copied into the device-storage no-backup folder on the first run.
        File copied = new File(Core.getDeviceStorage().getNoBackupFilesDir(), "bypass-lan.acl");
        assertTrue(copied.exists());
    }

    @Test
    public void mainActivityReceivesBusEventsAndDeepLinks() {
        MainActivity activity = launch();
        EventBus.getDefault().post(new DownloadEvent(17, true));
        // A DownloadEvent with true sets FLAG_KEEP_SCREEN_ON on the window; the same id with false
        // clears it, checked by masking the flag bit.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        EventBus.getDefault().post(new DownloadEvent(17, false));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        assertFalse(DeepLinkHandler.isSegmentValid());
        // The link's path "home" is stored as the pathSegment parameter, and the segment counts as
        // valid from then on.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("echo://open/home?from=test")));
        assertTrue(DeepLinkHandler.isSegmentValid());
        assertEquals("home", DeepLinkHandler.params.get("pathSegment"));
    }
}
