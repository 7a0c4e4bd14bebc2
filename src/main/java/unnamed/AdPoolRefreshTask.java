package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Posted a while after the first preload: tops up both pools if their ad was used or failed. */
public class AdPoolRefreshTask implements Runnable {
    public final FragmentActivity activity;

    public AdPoolRefreshTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InterstitialAdPool.preload(activity);
        SecondaryAdPool.preload(activity);
    }
}
