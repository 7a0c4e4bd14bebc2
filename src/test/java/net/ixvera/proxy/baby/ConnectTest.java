package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrafen.browser.github.bg.ProxyVpnService;
import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.os.Looper;
import android.os.SystemClock;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AppDataHolder;
import unnamed.InterstitialController;

/** Connect and disconnect from the home page, with a local server standing for the VPN server. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private ServerSocket server;
    private ProxyVpnService service;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        System.setProperty("vpn.server.host", "127.0.0.1");
        System.setProperty("vpn.server.port", String.valueOf(server.getLocalPort()));
        // The system's part: the VPN service the app binds to and starts.
        service = Robolectric.buildService(ProxyVpnService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ProxyVpnService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("vpn.server.host");
        System.clearProperty("vpn.server.port");
        server.close();
    }

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(1);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        AppStart.idle(10);
        return activity;
    }

    /**
     * Runs the main looper task by task for the given seconds of clock time, waiting a little for
     * the ping thread when it is idle, and starts the service for each startService as the system
     * does, right after the task that asked for it.
     */
    private void settle(int seconds) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + seconds * 1000L;
        while (SystemClock.uptimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(1);
                looper.idleFor(50, TimeUnit.MILLISECONDS);
            } else {
                looper.runOneTask();
            }
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                service.onStartCommand(started, 0, 1);
            }
        }
    }

    private void grantVpnPermission(MainActivity activity) {
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
    }

    @Test
    public void connectShowsConnectingThenTheConnectedResultAndASecondTapDisconnects() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.conn_center_layout).performClick();
        grantVpnPermission(activity);
        TextView status = activity.findViewById(R.id.conn_message);
        assertEquals(activity.getString(com.calrafen.browser.github.core.R.string.connecting), status.getText().toString());
        settle(10);
        assertTrue(AppDataHolder.getInstance().isConnected());

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ResultDialog && result.isShowing());
        assertEquals("United States - New York", ((TextView) result.findViewById(R.id.country)).getText().toString());
        String time = ((TextView) result.findViewById(R.id.timer)).getText().toString();
        settle(3);
        String later = ((TextView) result.findViewById(R.id.timer)).getText().toString();
        assertTrue(time + " then " + later, later.matches("\\d\\d:\\d\\d:\\d\\d") && !later.equals(time));

        result.findViewById(R.id.back).performClick();
        settle(1);
        activity.findViewById(R.id.conn_center_layout).performClick();
        settle(10);
        assertFalse(AppDataHolder.getInstance().isConnected());
        Dialog disconnected = ShadowDialog.getLatestDialog();
        assertTrue(disconnected != result && disconnected instanceof ResultDialog && disconnected.isShowing());
        assertEquals(activity.getString(net.ixvera.proxy.baby.common.R.string.disconnect_success),
                ((TextView) disconnected.findViewById(R.id.msg)).getText().toString());
    }
}
