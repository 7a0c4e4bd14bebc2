package com.calrafen.browser.github.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calrafen.browser.github.bg.ProxyVpnService;

import unnamed.ServiceState;

/**
 * The UI side of the VPN service: binds to {@link ProxyVpnService} and hands the service's state
 * changes to a {@link Callback}. The service runs in the app's own process, so the binder is the
 * service's local binder.
 */
public class ShadowsocksConnection implements ServiceConnection {

    /**
     * Receives the service's state. stateChanged is called on the main thread, once with the
     * current state when the binding is made and then on every change.
     */
    public interface Callback {
        void stateChanged(ServiceState state, String profileName, String msg);
    }

    private Callback callback;
    private boolean bound;
    private ProxyVpnService.LocalBinder binder;

    /**
     * Binds to the service (creating it if needed) and registers callback. A second call while
     * bound does nothing.
     */
    public void connect(Context context, Callback callback) {
        if (bound) return;
        this.callback = callback;
        Intent intent = new Intent(context, ProxyVpnService.class).setAction(ProxyVpnService.ACTION_BIND);
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unregisters the callback and unbinds.
     */
    public void disconnect(Context context) {
        if (binder != null) {
            binder.unregisterCallback(callback);
            binder = null;
        }
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        callback = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only the service's own binder carries states; anything else is ignored.
        if (!(service instanceof ProxyVpnService.LocalBinder) || callback == null) return;
        binder = (ProxyVpnService.LocalBinder) service;
        binder.registerCallback(callback);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
