package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;

import net.ixvera.proxy.baby.ui.MainActivity;

import java.util.concurrent.Callable;

/**
 * Runs at app start off the main thread: asks the store for the install referrer, which
 * InstallReferrerListener reads into the deep-link params. Returns true once the request is out.
 */
public class StartupCheckCallable implements Callable<Boolean> {
    public final MainActivity activity;

    public StartupCheckCallable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(activity.getApplicationContext()).build();
        client.startConnection(new InstallReferrerListener(client));
        return true;
    }
}
