// Stand-in for the VPN tunnel: the TUN device (VpnService.Builder.establish) and the native proxy
// process that carries its traffic to the server. Neither can run here, so start() and stop() only
// report, on the main looper, that the tunnel came up or went down.
package com.calrafen.browser.github.bg;

import android.os.Handler;
import android.os.Looper;

import com.calrafen.browser.github.database.Profile;

public class VpnTunnel {

    /** Hears when the tunnel is up and when it is down. Called on the main thread. */
    public interface Listener {
        void onTunnelUp(VpnTunnel tunnel);

        void onTunnelDown(VpnTunnel tunnel);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;

    public VpnTunnel(Listener listener) {
        this.listener = listener;
    }

    public void start(Profile profile) {
        handler.post(() -> listener.onTunnelUp(this));
    }

    public void stop() {
        handler.post(() -> listener.onTunnelDown(this));
    }
}
