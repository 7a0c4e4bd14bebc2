/*
 * Tests the daily free-time countdown and the out-of-app popups that ServiceActivity shows.
 * Application subclasses prepare stored values before BabyApp.onCreate: ShortTimeApp writes a
 * settings JSON with defaultTime 12 and NoTimeApp writes one with 0. TimeRanOutApp stores -1
 * remaining for today and a running MainActivity task. Tests report VPN states through
 * serviceReports and make the app look in front or away by setting the shadow ActivityManager's
 * task list. They then read the shadow application's queues of started services and activities to
 * find a stop request or a ServiceActivity launch with its src extra. Popup buttons are clicked
 * through tap, which idles with a count of 0 after each click.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calrafen.browser.github.bg.ProxyVpnService;
import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.VpnStateEvent;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.ServiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.AppDataHolder;
import unnamed.BaseNiftyDialog;
import unnamed.CountdownManager;
import unnamed.CountdownStore;
import unnamed.DeepLinkHandler;
import unnamed.DownloadEvent;
import unnamed.InsufficientTimeDialog;
import unnamed.VpnFragment;
import unnamed.Preferences;
import unnamed.ServiceState;

/**
 * Jobs 7 and 8: the free-time countdown from the settings to the "not enough time" popup and the
 * rewarded extra time, and ServiceActivity's out-of-app popups, each from its starter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CountdownTest.ShortTimeApp.class)
public class CountdownTest {

    /** The app in a fresh process whose stored settings (pref "setting") grant 12 s a day. */
    public static class ShortTimeApp extends BabyApp {
        /**
         * NoTimeApp overrides this; onCreate writes the returned value into defaultTime.
         */
        int grant() {
            return 12;
        }

        @Override
        public void onCreate() {
            // Cleared before super.onCreate, so the app does not keep a CountdownManager left in
            // the static field by an earlier test in the same JVM.
            CountdownManager.instance = null;
            try {
                // The replace matches only the exact text "defaultTime": 1800, so with grant() 12
                // the stored JSON carries "defaultTime": 12. commit() writes synchronously, so the
                // value is stored before super.onCreate runs.
                String json = Preferences.readAsset(this, "setEcho.json")
                        .replace("\"defaultTime\": 1800", "\"defaultTime\": " + grant());
                getSharedPreferences("default", MODE_PRIVATE).edit().putString("setting", json).commit();
            } catch (Exception e) {
                // Any failure here, such as a missing asset, stops the application start with a
                // RuntimeException.
                throw new RuntimeException(e);
            }
            super.onCreate();
        }
    }

    /** The same with a setting of no free time. */
    public static class NoTimeApp extends ShortTimeApp {
        @Override
        int grant() {
            return 0;
        }
    }

    /** A later start on a day whose time ran out, from the launcher: the system lists the app's task. */
    public static class TimeRanOutApp extends BabyApp {
        @Override
        public void onCreate() {
            // Cleared before super.onCreate, so the countdown is built anew from the values
            // written below.
            CountdownManager.instance = null;
            // A new process: no activity and no VPN state yet.
            AppCfg.get().setHoldActivity(null);
            AppDataHolder.getInstance().currentState = ServiceState.Idle;
            // Stores -1 under within:second and today's date in yyyyMMdd form under within:day.
            // Because the day matches, the store is not expired the way the 19990101 value in the
            // last test is, and the used-up time stays.
            getSharedPreferences("default", MODE_PRIVATE).edit().putInt("within:second", -1)
                    .putString("within:day", new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
                            .format(new java.util.Date())).commit();
            // A single task whose base activity is MainActivity, the same form appInFront(true)
            // sets, makes the app count as in front at start.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = new ComponentName(this, MainActivity.class);
            shadowOf(getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
            super.onCreate();
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    /** Consent stored, the splash run: the home page. */
    private MainActivity home() {
        // start_clicked is stored first so the home page is reached without ticking the checkbox.
        // The idle count is getTsSplash() / 1000 + 3; a value of 3000 gives 6.
        Preferences.putBoolean("start_clicked", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 3);
        assertTrue(activity.fragmentStack.peek() instanceof VpnFragment);
        return activity;
    }

    /** The VPN service reports a state, as ProxyVpnService does to its callback and the bus. */
    private static void serviceReports(ServiceState state) {
        // Both channels are fed in order: the holder's state callback first, then the bus event,
        // followed by an idle with a count of 0.
        AppDataHolder.getInstance().stateChanged(state, "test", null);
        EventBus.getDefault().post(new VpnStateEvent(state, false));
        AppStart.idle(0);
    }

    private void appInFront(boolean front) {
        // An empty task list makes the app look away from the front; a list holding a MainActivity
        // task makes it look in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class))
                .setTasks(front ? Collections.singletonList(task) : Collections.emptyList());
    }

    private boolean vpnStopAsked() {
        Intent i;
        // Each getNextStartedService call removes one intent, so the scan consumes the queue up to
        // and including the first ACTION_STOP. It returns false only after emptying the queue.
        while ((i = shadowOf((android.app.Application) app).getNextStartedService()) != null) {
            if (ProxyVpnService.ACTION_STOP.equals(i.getAction())) return true;
        }
        return false;
    }

    private ServiceActivity popupHost(int src) {
        // Takes the next started activity, which must be ServiceActivity with the expected src
        // (read as 0 when the extra is missing). It then builds an activity from that same intent,
        // so the popup for that src is shown.
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ServiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(src, started.getIntExtra("src", 0));
        ServiceActivity host = Robolectric.buildActivity(ServiceActivity.class, started).setup().get();
        AppStart.idle(0);
        return host;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppStart.idle(0);
    }

    /** Taps "watch" on the latest UnlockHourDialog; the ad stand-in loads, shows and rewards. */
    private static void watchRewardedVideo() {
        // The cancel view's presence only checks that the latest dialog is the unlock prompt
        // before confirm is tapped; after idle(3), the prompt must be closed.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertNotNull(unlock.findViewById(R.id.cancel));
        tap(unlock, R.id.confirm);
        AppStart.idle(3);
        assertFalse(unlock.isShowing());
    }

    /**
     * With the app in front and Connected reported, after idle(2) the timer must show 00:00:0 plus
     * one digit and fewer than 12 seconds must be left. After idle(12) more, the count is -1, a
     * stop was requested, and InsufficientTimeDialog shows in the app. After the reward, the
     * remaining time must be at most getExtraTime2 and more than 5 below it; an extra of 3600
     * allows 3596 to 3600. A further idle(3) must lower it.
     */
    @Test
    public void inTheAppTheTimeRunsOutStopsTheVpnAndTheRewardedVideoAddsAnHour() {
        MainActivity activity = home();
        appInFront(true);
        serviceReports(ServiceState.Connected);
        AppStart.idle(2);
        String shown = ((TextView) activity.findViewById(R.id.timer)).getText().toString();
        assertTrue(shown, shown.matches("00:00:0[0-9]"));
        assertTrue(CountdownStore.instance.getRemainingSeconds() < 12);

        AppStart.idle(12);
        assertEquals(-1, CountdownStore.instance.getRemainingSeconds());
        assertTrue(vpnStopAsked());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof InsufficientTimeDialog && popup.isShowing());

        tap(popup, R.id.insufficient_confirm);
        watchRewardedVideo();
        int extra = APPSetting.getConfig().getExtraTime2();
        int left = CountdownStore.instance.getRemainingSeconds();
        assertTrue("left " + left, left > extra - 5 && left <= extra);
        AppStart.idle(3);
        assertTrue(CountdownStore.instance.getRemainingSeconds() < left);
    }

    /**
     * Away from the app, the 12 granted seconds run out within idle(14), and the popup comes from
     * ServiceActivity with src 4 rather than from the app. Cancelling the second dialog leaves the
     * popup showing with -1 left, and back does not finish the host. The rewarded flow then closes
     * the popup, finishes the host and leaves time above 0.
     */
    @Test
    public void awayFromTheAppZeroOpensSrc4WhoseCancelKeepsTheCheckAndWhoseVideoAddsTime() {
        home();
        appInFront(false);
        serviceReports(ServiceState.Connected);
        AppStart.idle(14);
        assertTrue(vpnStopAsked());
        ServiceActivity host = popupHost(4);
        Dialog noTime = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.str_no_enough_time),
                ((TextView) noTime.findViewById(R.id.notify_name)).getText().toString());

        tap(noTime, R.id.reconnect);
        tap(ShadowDialog.getLatestDialog(), R.id.cancel);
        assertTrue(noTime.isShowing());
        assertEquals(-1, CountdownStore.instance.getRemainingSeconds());
        host.onBackPressed();
        assertFalse(host.isFinishing());

        tap(noTime, R.id.reconnect);
        watchRewardedVideo();
        assertFalse(noTime.isShowing());
        assertTrue(host.isFinishing());
        assertTrue(CountdownStore.instance.getRemainingSeconds() > 0);
    }

    /**
     * Order matters here: the app reports Connected while in front, then goes away, then gets the
     * homekey broadcast. That broadcast starts a src 2 popup (see the next test), so the started
     * activities are cleared. The next launch found is then the one from the Stopped report, with
     * src 1. Its reconnect finishes the host and starts MainActivity with intent:k:extra 2.
     */
    @Test
    public void aDropAwayFromTheAppOpensTheAbnormalPopupSrc1() {
        home();
        serviceReports(ServiceState.Connected);
        appInFront(false);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppStart.idle(0);
        shadowOf((android.app.Application) app).clearNextStartedActivities();
        serviceReports(ServiceState.Stopped);
        ServiceActivity host = popupHost(1);
        Dialog abnormal = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.str_abnormal),
                ((TextView) abnormal.findViewById(R.id.notify_name)).getText().toString());
        tap(abnormal, R.id.reconnect);
        assertTrue(host.isFinishing());
        Intent back = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("intent:k:extra", 0));
    }

    /**
     * With no segment marked, the homekey launch with src 2 finishes at once. After
     * markSegmentValid, the recentapps launch with src 3 stays open, and its reconnect finishes
     * the host and returns to MainActivity with intent:k:extra 3.
     */
    @Test
    public void theHomeKeyOpensTheExposedPopupSrc2OnlyForAValidSegment() {
        home();
        shadowOf((android.app.Application) app).clearNextStartedActivities();
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        app.sendBroadcast(homeKey);
        AppStart.idle(0);
        assertTrue(popupHost(2).isFinishing());

        DeepLinkHandler.markSegmentValid();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        AppStart.idle(0);
        ServiceActivity host = popupHost(3);
        assertFalse(host.isFinishing());
        Dialog exposed = ShadowDialog.getLatestDialog();
        tap(exposed, R.id.reconnect);
        assertTrue(host.isFinishing());
        assertEquals(3, shadowOf(host).getNextStartedActivity().getIntExtra("intent:k:extra", 0));
    }

    /**
     * The src 4 host ignores back while pauseCanBack is 0 and finishes once it is set to 1. The
     * config is set back to 0 at the end so later tests do not see 1.
     */
    @Test
    public void backLeavesThePopupOnlyWhenPauseCanBackIsOne() {
        home();
        Intent src4 = new Intent(app, ServiceActivity.class).putExtra("src", 4);
        ServiceActivity host = Robolectric.buildActivity(ServiceActivity.class, src4).setup().get();
        host.onBackPressed();
        assertFalse(host.isFinishing());
        APPSetting.getConfig().setPauseCanBack(1);
        host.onBackPressed();
        assertTrue(host.isFinishing());
        APPSetting.getConfig().setPauseCanBack(0);
    }

    /**
     * The anonymous subclass fills no views; after show2, the dialogBuilder field cast to Dialog
     * must still be showing after a back press.
     */
    @Test
    public void backLeavesAPopupThatSetsNoCancelableFlagShowing() {
        BaseNiftyDialog popup = new BaseNiftyDialog(Robolectric.buildActivity(Activity.class).setup().get()) {
            @Override
            public void populateViews() {
            }
        };
        popup.show2();
        Dialog dialog = (Dialog) popup.dialogBuilder;
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    /**
     * Under NoTimeApp, without any home() call, the countdown enum is 1, the remaining value is
     * -1, and the first started activity carries src 4.
     */
    @Test
    @Config(application = NoTimeApp.class)
    public void aSettingOfNoTimeGrantsNoneButDoesNotTurnTheCheckOff() {
        AppStart.idle(1);
        assertEquals(1, CountdownStore.getCountDownEnum());
        assertEquals(-1, CountdownStore.instance.getRemainingSeconds());
        // Passes either when a stop was requested or when the state is not Connected, so it holds
        // whether or not a connection was reached.
        assertTrue(vpnStopAsked() || AppDataHolder.getInstance().currentState != ServiceState.Connected);
        assertEquals(4, shadowOf((android.app.Application) app).getNextStartedActivity().getIntExtra("src", 0));
    }

    /**
     * Three routes each try to connect: the second row of the server list, DownloadEvent(15) on
     * the bus, and the connect area. Each must put a new InsufficientTimeDialog on top, checked by
     * passing the previous popup to noTimePopup, and none may leave the VPN connected.
     */
    @Test
    @Config(application = NoTimeApp.class)
    public void withNoTimeLeftAPickedServerTheSmartChoiceAndTheButtonShowThePopupAndStartNothing() throws Exception {
        VpnHost host = new VpnHost();
        MainActivity activity = home();
        activity.findViewById(R.id.node_selector).performClick();
        AppStart.idle(1);
        ServerListTest.layOut(ShadowDialog.getLatestDialog().findViewById(R.id.profile_list))
                .getChildAt(1).findViewById(R.id.checker_child).performClick();
        host.settle(3);
        Dialog popup = noTimePopup(null);
        EventBus.getDefault().post(new DownloadEvent(15));
        host.settle(3);
        popup = noTimePopup(popup);
        activity.findViewById(R.id.conn_center_layout).performClick();
        host.settle(3);
        noTimePopup(popup);
        assertFalse(AppDataHolder.getInstance().isConnected());
        host.stop();
    }

    @Test
    @Config(application = TimeRanOutApp.class)
    public void aLaunchAfterTheTimeRanOutShowsThePopupOnTheAppsPageAndAConnectStartsNothing() throws Exception {
        VpnHost host = new VpnHost();
        MainActivity activity = home();
        // getShownDialogs().get(0) takes the first dialog shown in this test rather than the
        // latest.
        Dialog popup = ShadowDialog.getShownDialogs().get(0);
        // TimeRanOutApp already holds -1 for today, so the popup is on the launched MainActivity
        // itself: its base context is the activity, and no activity was started. After it is
        // dismissed, a connect must show a new popup and leave the VPN disconnected.
        assertTrue(popup instanceof InsufficientTimeDialog && popup.isShowing());
        assertEquals(activity, ((android.content.ContextWrapper) popup.getContext()).getBaseContext());
        assertNull(shadowOf((android.app.Application) app).getNextStartedActivity());
        popup.dismiss();
        activity.findViewById(R.id.conn_center_layout).performClick();
        host.settle(3);
        noTimePopup(popup);
        assertFalse(AppDataHolder.getInstance().isConnected());
        host.stop();
    }

    /** A new "not enough time" popup is on top; the user closes it. */
    private static Dialog noTimePopup(Dialog before) {
        // Passing the earlier popup, or null, makes the check fail when no new dialog was shown;
        // each popup found is dismissed and returned for the next comparison.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup != before && popup instanceof InsufficientTimeDialog && popup.isShowing());
        popup.dismiss();
        return popup;
    }

    @Test
    public void aNewDayGrantsTheSettingsTimeAndAddedTimeCountsFromZero() {
        // A within:day of 19990101 makes the store expired, and reset clears that and takes
        // defaultTime from the config. Starting from -1, addTime(60) leaves 60, not 59, so added
        // time counts from zero rather than from -1.
        CountdownStore store = CountdownStore.instance;
        Preferences.store.putString("within:day", "19990101");
        assertTrue(store.isExpired());
        store.reset();
        assertFalse(store.isExpired());
        assertEquals(APPSetting.getConfig().getDefaultTime(), store.defaultTime);
        store.setValue(-1);
        store.addTime(60);
        assertEquals(60, store.getRemainingSeconds());
    }
}
