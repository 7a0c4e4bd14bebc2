package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.LinkedList;

/**
 * The app's full-screen ad queue. interstitialAds holds loaded interstitial slots, rewardedAds the
 * loaded rewarded slots. handler takes load requests on the main looper: what 1000 loads an
 * interstitial, 1001 a rewarded ad (obj: AdLoadRequest). show() shows the slot for the ad unit
 * asked for, or else the oldest loaded one, and takes it off its queue.
 */
public class RewardedAdLoader {
    public static final int MSG_LOAD_INTERSTITIAL = 1000;
    public static final int MSG_LOAD_REWARDED = 1001;

    private static RewardedAdLoader instance;

    public final LinkedList<AdProvider> interstitialAds = new LinkedList<>();
    public final LinkedList<AdProvider> rewardedAds = new LinkedList<>();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!(msg.obj instanceof AdLoadRequest)) return;
            AdLoadRequest request = (AdLoadRequest) msg.obj;
            if (msg.what == MSG_LOAD_INTERSTITIAL) {
                load(request, false, interstitialAds);
            } else if (msg.what == MSG_LOAD_REWARDED) {
                load(request, true, rewardedAds);
            }
        }
    };

    public static synchronized RewardedAdLoader getInstance() {
        if (instance == null) instance = new RewardedAdLoader();
        return instance;
    }

    public void load(AdLoadRequest request, boolean rewarded, LinkedList<AdProvider> queue) {
        final InterstitialAdProvider provider = new InterstitialAdProvider();
        provider.rewarded = rewarded;
        provider.load(request.activity, request.adUnit, false, new RewardedAdListener() {
            @Override
            public void onAdLoaded(String adUnitId) {
                queue.add(provider);
                AdProvider.notifyLoaded(request.listener, adUnitId);
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                AdProvider.notifyLoadFailed(request.listener, code, message);
            }
        });
    }

    public void show(Activity activity, String adUnitId, RewardedAdListener listener) {
        AdProvider provider = take(adUnitId);
        if (provider == null) {
            AdProvider.notifyShowFailed(listener, adUnitId, -1, "no ad loaded");
            return;
        }
        provider.show(activity, adUnitId, listener);
    }

    /**
     * Removes and returns the loaded slot to show: one for adUnitId if any, else for "" the oldest
     * rewarded one, else the oldest.
     */
    public AdProvider take(String adUnitId) {
        interstitialAds.removeIf(p -> !p.isLoaded());
        rewardedAds.removeIf(p -> !p.isLoaded());
        for (LinkedList<AdProvider> queue : java.util.Arrays.asList(interstitialAds, rewardedAds)) {
            for (AdProvider p : queue) {
                if (p.adUnitId != null && p.adUnitId.equals(adUnitId)) {
                    queue.remove(p);
                    return p;
                }
            }
        }
        // The rewarded callers (UnlockHourDialog, WatchAdDialog) ask with no ad unit: a rewarded slot.
        if ("".equals(adUnitId) && !rewardedAds.isEmpty()) return rewardedAds.removeFirst();
        if (!interstitialAds.isEmpty()) return interstitialAds.removeFirst();
        if (!rewardedAds.isEmpty()) return rewardedAds.removeFirst();
        return null;
    }
}
