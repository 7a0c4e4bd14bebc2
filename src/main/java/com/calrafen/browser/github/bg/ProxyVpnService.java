package com.calrafen.browser.github.bg;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.calrafen.browser.github.aidl.ShadowsocksConnection;
import com.calrafen.browser.github.database.PrivateDatabase;
import com.calrafen.browser.github.database.Profile;

import net.ixvera.proxy.baby.pojo.VpnStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Core;
import unnamed.ServiceState;

/**
 * The app's VPN service. ACTION_START with a profile id brings the tunnel up for that profile;
 * ACTION_STOP takes it down. Every state change goes to the bound callbacks and is posted as a
 * {@link VpnStateEvent} on the event bus: Connecting, Connected on start; Stopping, Stopped on
 * stop. The tunnel itself is {@link VpnTunnel}. While connected it shows its notification on Core's
 * channel; ACTION_UPDATE_TRAFFIC from the home page takes it down ("notification" false) or shows it.
 */
public class ProxyVpnService extends VpnService implements VpnTunnel.Listener {
    public static final String ACTION_START = "com.calrafen.browser.github.action.START";
    public static final String ACTION_STOP = "com.calrafen.browser.github.action.STOP";
    public static final String ACTION_BIND = "com.calrafen.browser.github.action.BIND";
    public static final String EXTRA_PROFILE_ID = "profileId";
    public static final String ACTION_UPDATE_TRAFFIC = "ACTION_UPDATE_TRAFFIC";
    private static final int NOTIFICATION_ID = 1;

    private final LocalBinder binder = new LocalBinder();
    private final List<ShadowsocksConnection.Callback> callbacks = new CopyOnWriteArrayList<>();
    private ServiceState state = ServiceState.Idle;
    private Profile profile;
    private VpnTunnel tunnel;
    private final BroadcastReceiver trafficReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("notification", true)) {
                hideNotification();
            } else if (state == ServiceState.Connected) {
                showNotification();
            }
        }
    };

    /**
     * The binder the app's own components get; it lets a ShadowsocksConnection follow the state.
     */
    public class LocalBinder extends Binder {
        public void registerCallback(ShadowsocksConnection.Callback callback) {
            callbacks.add(callback);
            callback.stateChanged(state, profileName(), null);
        }

        public void unregisterCallback(ShadowsocksConnection.Callback callback) {
            callbacks.remove(callback);
        }

        public ServiceState getState() {
            return state;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextCompat.registerReceiver(this, trafficReceiver, new IntentFilter(ACTION_UPDATE_TRAFFIC),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets the VpnService binder.
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_STOP.equals(action)) {
            stopRunner(null);
            return START_NOT_STICKY;
        }
        if (ACTION_START.equals(action)) {
            long id = intent.getLongExtra(EXTRA_PROFILE_ID, 0L);
            startRunner(PrivateDatabase.profileDao().getById(id));
        }
        return START_NOT_STICKY;
    }

    private void startRunner(Profile profile) {
        // A start while running switches to the new profile: the running tunnel is closed first.
        if (tunnel != null) {
            tunnel.stop();
            tunnel = null;
        }
        this.profile = profile;
        if (profile == null) {
            changeState(ServiceState.Stopped, "profile not found");
            stopSelf();
            return;
        }
        changeState(ServiceState.Connecting, null);
        tunnel = new VpnTunnel(this);
        tunnel.start(profile);
    }

    private void stopRunner(String msg) {
        if (tunnel == null) {
            changeState(ServiceState.Stopped, msg);
            stopSelf();
            return;
        }
        changeState(ServiceState.Stopping, msg);
        tunnel.stop();
    }

    @Override
    public void onTunnelUp(VpnTunnel tunnel) {
        if (tunnel != this.tunnel) return;
        changeState(ServiceState.Connected, null);
    }

    @Override
    public void onTunnelDown(VpnTunnel tunnel) {
        if (tunnel != this.tunnel) return;
        this.tunnel = null;
        changeState(ServiceState.Stopped, null);
        stopSelf();
    }

    @Override
    public void onRevoke() {
        // The user gave the VPN to another app or revoked it in the settings.
        stopRunner("revoked");
    }

    @Override
    public void onDestroy() {
        if (tunnel != null) {
            tunnel.stop();
            tunnel = null;
        }
        callbacks.clear();
        hideNotification();
        unregisterReceiver(trafficReceiver);
        super.onDestroy();
    }

    private String profileName() {
        return profile != null ? profile.getDisplayName() : null;
    }

    private void showNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID,
                new NotificationCompat.Builder(this, Core.CHANNEL_SERVICE)
                        .setSmallIcon(com.calrafen.browser.github.core.R.mipmap.logo)
                        .setContentText(profileName())
                        .setContentIntent(Core.getConfigureIntent().invoke(this))
                        .build());
    }

    private void hideNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void changeState(ServiceState newState, String msg) {
        state = newState;
        if (newState == ServiceState.Connected) {
            showNotification();
        } else {
            hideNotification();
        }
        String name = profileName();
        for (ShadowsocksConnection.Callback callback : callbacks) {
            callback.stateChanged(newState, name, msg);
        }
        EventBus.getDefault().post(new VpnStateEvent(newState, false));
    }
}
