/*
 * Drives the home page's connect control under Robolectric against a VpnHost that is created for
 * each test and stopped after it. Each test checks the status text, the connection flag in
 * AppDataHolder, the result dialogs, the service notification and the navigation that follows.
 * Most tests begin from home(), then click the connect area, grant the VPN permission and call
 * host.settle with a count before asserting. Dialog checks read ShadowDialog.getLatestDialog, so
 * they depend on the order in which dialogs are shown. One test instead stores an edited settings
 * JSON before launch and changes the network country between two launches.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;



import org.greenrobot.eventbus.EventBus;

import com.calrafen.browser.github.bg.ProxyVpnService;

import unnamed.AppDataHolder;
import unnamed.Core;
import unnamed.DownloadEvent;
import unnamed.HomeFragment;
import unnamed.VpnFragment;
import unnamed.Preferences;
import unnamed.SettingsPage;

/** Connect and disconnect from the home page, with a local server standing for the VPN server. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * A new host is built in setUp and stopped in tearDown, so the test that closes host.server
     * does not carry that closed server into the next test.
     */
    private VpnHost host;

    @Before
    public void setUp() throws Exception {
        host = new VpnHost();
    }

    @After
    public void tearDown() throws Exception {
        // An @After method runs even when the test's assertions fail, so the host is stopped after
        // every test.
        host.stop();
    }

    /**
     * Builds MainActivity through its full lifecycle, ticks the consent checkbox, taps start and
     * idles 10; the tests then expect the home controls (conn_center_layout, more, settings) to be
     * findable on the returned activity.
     */
    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(1);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        AppStart.idle(10);
        return activity;
    }

    /**
     * The status text is read right after the permission grant and before any settle, so it must
     * still be the connecting string; only after settle(10) are the connection flag and the
     * profile name expected to show the reached server.
     */
    @Test
    public void connectShowsConnectingThenTheConnectedResultAndASecondTapDisconnects() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.conn_center_layout).performClick();
        VpnHost.grantVpnPermission(activity);
        TextView status = activity.findViewById(R.id.conn_message);
        assertEquals(activity.getString(com.calrafen.browser.github.core.R.string.connecting), status.getText().toString());
        host.settle(10);
        assertTrue(AppDataHolder.getInstance().isConnected());
        assertEquals("United States - New York", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());

        // No other dialog is opened between the connect and this read, so the latest dialog must
        // be the connected result.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ResultDialog && result.isShowing());
        assertEquals("United States - New York", ((TextView) result.findViewById(R.id.country)).getText().toString());
        // Two timer reads around settle(3) must differ, and the later one must match two digits,
        // colon, two digits, colon, two digits, e.g. 00:00:01 then 00:00:04; both values go into
        // the failure message.
        String time = ((TextView) result.findViewById(R.id.timer)).getText().toString();
        host.settle(3);
        String later = ((TextView) result.findViewById(R.id.timer)).getText().toString();
        assertTrue(time + " then " + later, later.matches("\\d\\d:\\d\\d:\\d\\d") && !later.equals(time));

        // The result dialog is closed first so that the next tap on the connect area starts the
        // disconnect.
        result.findViewById(R.id.back).performClick();
        host.settle(1);
        activity.findViewById(R.id.conn_center_layout).performClick();
        host.settle(10);
        assertFalse(AppDataHolder.getInstance().isConnected());
        Dialog disconnected = ShadowDialog.getLatestDialog();
        // The disconnect must show a different ResultDialog object from the connected one, and its
        // msg must be the disconnect_success string.
        assertTrue(disconnected != result && disconnected instanceof ResultDialog && disconnected.isShowing());
        assertEquals(activity.getString(net.ixvera.proxy.baby.common.R.string.disconnect_success),
                ((TextView) disconnected.findViewById(R.id.msg)).getText().toString());
        // The result screen closes on the event that the tools post when they open (type 6).
        EventBus.getDefault().post(new DownloadEvent(6));
        // No idle or settle step runs between the post and this check, so the dialog must already
        // be hidden by the end of the post call itself.
        assertFalse(disconnected.isShowing());
    }

    /**
     * While connected, exactly one notification is expected: on Core.CHANNEL_SERVICE, with the
     * server name as its text, and with a content intent whose saved intent targets MainActivity.
     */
    @Test
    public void whileConnectedTheServiceShowsItsNotificationThatTheTrafficBroadcastHidesAndShows() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.conn_center_layout).performClick();
        VpnHost.grantVpnPermission(activity);
        host.settle(10);
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals(Core.CHANNEL_SERVICE, shown.getChannelId());
        assertEquals("United States - New York", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // The notification extra of the traffic broadcast switches the service notification: false
        // removes it and true brings it back, each checked after settle(1).
        activity.sendBroadcast(new Intent(ProxyVpnService.ACTION_UPDATE_TRAFFIC).putExtra("notification", false));
        host.settle(1);
        assertEquals(0, notifications.size());
        activity.sendBroadcast(new Intent(ProxyVpnService.ACTION_UPDATE_TRAFFIC).putExtra("notification", true));
        host.settle(1);
        assertEquals(1, notifications.size());

        // The connected result dialog is still on top, so it is closed before the connect area is
        // tapped to disconnect; after that tap, no notification may remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        host.settle(1);
        activity.findViewById(R.id.conn_center_layout).performClick();
        host.settle(10);
        assertFalse(AppDataHolder.getInstance().isConnected());
        assertEquals(0, notifications.size());
    }

    /**
     * more opens the hub and hub_back returns from it; VpnFragment must then be on top of the
     * fragment stack, and its connect area must still reach a connected state.
     */
    @Test
    public void theHubsBackControlLeadsToTheVpnPageWhoseConnectStillConnects() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.more).performClick();
        AppStart.idle(1);
        activity.findViewById(R.id.hub_back).performClick();
        AppStart.idle(1);
        assertTrue(activity.fragmentStack.peek() instanceof VpnFragment);
        activity.findViewById(R.id.conn_center_layout).performClick();
        VpnHost.grantVpnPermission(activity);
        host.settle(10);
        assertTrue(AppDataHolder.getInstance().isConnected());
    }

    @Test
    public void aServerThatDoesNotAnswerShowsTheFailedResultWhoseChangeServerOpensTheList() throws Exception {
        // The host's server is closed before launch, so the connection attempt gets no answer;
        // settle(5) is allowed before the failed state is checked.
        host.server.close();
        MainActivity activity = home();
        activity.findViewById(R.id.conn_center_layout).performClick();
        VpnHost.grantVpnPermission(activity);
        host.settle(5);
        assertFalse(AppDataHolder.getInstance().isConnected());
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof ResultDialog && failed.isShowing());
        // change_server on the failed result must close that dialog and leave a showing
        // ProxyNodeDialog as the latest one.
        failed.findViewById(R.id.change_server).performClick();
        host.settle(1);
        assertFalse(failed.isShowing());
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof ProxyNodeDialog && list.isShowing());
    }

    @Test
    public void aCnNetworkUnderTheCnSettingShowsNotAvailableAndOthersDoNot() {
        Preferences.putBoolean("start_clicked", true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("us");
        MainActivity activity = launchWithForbidType(1);
        assertTrue(activity.fragmentStack.peek() instanceof VpnFragment);
        // Passes either when no dialog has been shown at all or when the latest one is not
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("cn");
        activity = launchWithForbidType(1);
        Dialog notAvailable = ShadowDialog.getLatestDialog();
        assertTrue(notAvailable.isShowing());
        // Only the presence of a listener on exit is checked, not what it does.
        assertTrue(notAvailable.findViewById(R.id.exit).hasOnClickListeners());
    }

    /** Settings as the server would store them, with the given forbidType, then the app's start. */
    private MainActivity launchWithForbidType(int forbidType) {
        // The replace matches only the exact text "forbidType": 0 with one space after the colon;
        // for forbidType 1 the stored JSON then has "forbidType": 1. If the asset's text differs,
        // the JSON is stored unchanged.
        try {
            String json = Preferences.readAsset(RuntimeEnvironment.getApplication(), "setEcho.json")
                    .replace("\"forbidType\": 0", "\"forbidType\": " + forbidType);
            Preferences.store.putString("setting", json);
        } catch (java.io.IOException e) {
            // A missing or unreadable asset fails the test as an AssertionError, since the helper
            // declares no checked exception.
            throw new AssertionError(e);
        }
        // Runs after the edited JSON is written under "setting", so any reading of that stored
        // value here sees the new forbidType.
        APPSetting.get().initLocalAppSetting();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(10);
        return activity;
    }

    /**
     * The settings button must push SettingsPage. Posting event 16 must then leave HomeFragment on
     * top with its tools view shown. The EventBus log must stay empty, since the bus logs under
     * that tag when an event has no subscriber or a subscriber throws.
     */
    @Test
    public void theSettingsButtonOpensTheSettingsPageWhichTheAbnormalPopupsEvent16LeavesForTheHub() {
        MainActivity activity = home();
        activity.findViewById(R.id.settings).performClick();
        AppStart.idle(1);
        assertTrue(activity.fragmentStack.peek() instanceof SettingsPage);
        // The abnormal popup's confirm posts event 16 (DelegatingCallback): the hub on its tools tab.
        EventBus.getDefault().post(new DownloadEvent(16));
        AppStart.idle(1);
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        assertTrue(activity.fragmentStack.peek() instanceof HomeFragment);
        assertTrue(((HomeFragment) activity.fragmentStack.peek()).rootView.findViewById(R.id.tools).isShown());
    }
}
