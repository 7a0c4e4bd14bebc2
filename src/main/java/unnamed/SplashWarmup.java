package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs when the splash countdown starts: asks MainActivity (event 3) to preload the interstitial
 * the home page shows, so it may be ready when the user gets there.
 */
public class SplashWarmup {

    public static void begin() {
        EventBus.getDefault().post(new DownloadEvent(3));
    }
}
