package net.ixvera.proxy.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.calrafen.browser.github.bg.ProxyVpnService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AppDataHolder;
import unnamed.CountdownManager;

/**
 * What the system and the network do for a connect on this machine: a local server that the
 * settings vpn.server.host / vpn.server.port point every server at, the VPN service that the app
 * binds to and starts, and the user's grant of the VPN permission.
 */
public class VpnHost {
    public final ServerSocket server;
    public final ProxyVpnService service;

    public VpnHost() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        System.setProperty("vpn.server.host", "127.0.0.1");
        System.setProperty("vpn.server.port", String.valueOf(server.getLocalPort()));
        service = Robolectric.buildService(ProxyVpnService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ProxyVpnService.class), service.onBind(new Intent()));
    }

    public void stop() throws IOException {
        System.clearProperty("vpn.server.host");
        System.clearProperty("vpn.server.port");
        server.close();
        // The app's process ends with the test: its link to the VPN service goes with it.
        AppDataHolder.getInstance().connection.disconnect(RuntimeEnvironment.getApplication());
        // So is its countdown: the next test's app starts its own.
        CountdownManager.instance = null;
    }

    /** The user grants the VPN permission that the app asked for. */
    public static void grantVpnPermission(Activity activity) {
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
    }

    /**
     * Runs the main looper task by task for the given seconds of clock time, waiting a little for
     * the ping thread when it is idle, and starts the service for each startService as the system
     * does, right after the task that asked for it.
     */
    public void settle(int seconds) throws InterruptedException {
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
}
