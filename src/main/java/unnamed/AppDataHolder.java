package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calrafen.browser.github.aidl.ShadowsocksConnection;
import com.calrafen.browser.github.bg.ProxyVpnService;
import com.calrafen.browser.github.database.PrivateDatabase;
import com.calrafen.browser.github.database.Profile;

import net.ixvera.proxy.baby.pojo.PingResult;
import net.ixvera.proxy.baby.pojo.VpnStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The app's handle on the VPN: the last known service state, the connection to the service, and
 * the connect and disconnect requests of the home page. A connect first checks that the server
 * answers (a TCP connect to host:port), posts the outcome as DownloadEvent 13 with a PingResult,
 * and starts the service for that profile when it answered.
 */
public class AppDataHolder implements ShadowsocksConnection.Callback {
    private static final int PING_TIMEOUT_MS = 3000;
    private static AppDataHolder instance;

    /** The activity the home page runs in; set by the home page before it connects. */
    public Activity activity;
    /** True once the home page has attached itself; states are replayed to it from then on. */
    public boolean attached;
    public ServiceState currentState = ServiceState.Idle;
    public final ShadowsocksConnection connection = new ShadowsocksConnection();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AppDataHolder getInstance() {
        if (instance == null) {
            instance = new AppDataHolder();
        }
        return instance;
    }

    /**
     * Stores state and, while attached, posts it as a VpnStateEvent. param is true when the state
     * is a replay of the current one rather than a change reported by the service.
     */
    public void changeState(ServiceState state, boolean param) {
        currentState = state;
        if (attached) {
            EventBus.getDefault().post(new VpnStateEvent(state, param));
        }
    }

    /**
     * A state from the service. The service posts the VpnStateEvent itself, so only the stored
     * state changes here.
     */
    @Override
    public void stateChanged(ServiceState state, String profileName, String msg) {
        currentState = state;
    }

    public boolean isConnected() {
        return currentState == ServiceState.Connected;
    }

    /**
     * Connects to profile after checking that its server answers. Without a profile the smart
     * connect picks one.
     */
    public void connect(Profile profile) {
        if (profile == null) {
            connectSmart();
            return;
        }
        if (noTimeLeft()) return;
        // A picked server is the selected profile even when it doesn't answer.
        DataStore.instance.setProfileId(profile.getId());
        new Thread(() -> {
            PingResult result = new PingResult();
            result.setSource(PingResult.SRC_SELECT);
            result.setProxy(profile);
            result.setOk(ping(profile));
            mainHandler.post(() -> onPinged(result));
        }, "vpn-ping").start();
    }

    /**
     * Connects to the first server of the ordered list that answers; false when no free time is
     * left, and nothing was started.
     */
    public boolean connectSmart() {
        if (noTimeLeft()) return false;
        new Thread(() -> {
            PingResult result = new PingResult();
            result.setSource(PingResult.SRC_SMART);
            List<Profile> profiles = PrivateDatabase.profileDao().getAllOrdered();
            for (Profile profile : profiles) {
                if (ping(profile)) {
                    result.setProxy(profile);
                    result.setOk(true);
                    break;
                }
            }
            // With no server answering, the result names the first one tried, if any.
            if (!result.isOk() && !profiles.isEmpty()) {
                result.setProxy(profiles.get(0));
            }
            mainHandler.post(() -> onPinged(result));
        }, "vpn-ping-smart").start();
        return true;
    }

    /**
     * With the free time used up (-1 stored), shows the popup that the connect button shows; every
     * connect path then starts nothing.
     */
    private static boolean noTimeLeft() {
        if (CountdownStore.instance.getRemainingSeconds() != -1) return false;
        Analytics.instance.logEventWithValue("pop_insufficient_time_inapp_show", "click");
        new InsufficientTimeDialog().show();
        return true;
    }

    private void onPinged(PingResult result) {
        // The server a smart connect reached becomes the selected profile, named on the home page.
        if (result.isOk()) {
            DataStore.instance.setProfileId(result.getProxy().getId());
            Preferences.store.putString("select:display:name", result.getProxy().getDisplayName());
        }
        EventBus.getDefault().post(new DownloadEvent(13, result));
        if (result.isOk()) {
            Context context = Core.getApp();
            Intent intent = new Intent(context, ProxyVpnService.class)
                    .setAction(ProxyVpnService.ACTION_START)
                    .putExtra(ProxyVpnService.EXTRA_PROFILE_ID, result.getProxy().getId());
            context.startService(intent);
        }
    }

    /**
     * Asks the service to stop the tunnel; nothing happens when it is neither starting nor up.
     */
    public void disconnect() {
        if (!currentState.canStop()) return;
        Context context = Core.getApp();
        context.startService(new Intent(context, ProxyVpnService.class).setAction(ProxyVpnService.ACTION_STOP));
    }

    /**
     * Called when the user's time has run out: the VPN is taken down.
     */
    public void reset() {
        disconnect();
    }

    /**
     * The system properties vpn.server.host and vpn.server.port, when set, point every server at
     * another address (a run on this machine points them at a local server).
     */
    private static boolean ping(Profile profile) {
        String host = System.getProperty("vpn.server.host", profile.getHost());
        int port = Integer.getInteger("vpn.server.port", profile.getRemotePort());
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), PING_TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
