/*
 * Preloads one rewarded ad. Ad units are tried in the order InterstitialAdPool.unitsByPriority
 * returns, and each load failure moves on to the next unit. The first unit that loads becomes
 * current and joins RewardedAdLoader's rewardedAds queue. The loading flag blocks a second preload
 * while one runs, and is cleared by a success or when no units are left.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The second preload pool: like InterstitialAdPool, over its own ad units, and its loaded ad joins
 * RewardedAdLoader.rewardedAds as a rewarded slot.
 */
public class SecondaryAdPool {
    /** Ad unit id -> priority (a higher number is tried first). */
    public static final Map<String, Integer> adUnitPriorities = new HashMap<>();
    public static AdProvider current;
    public static boolean loading;

    /**
     * True only while current is loaded and still queued; once RewardedAdLoader.take removes it
     * from rewardedAds, this turns false and preload may load again.
     */
    public static boolean isReady() {
        return current != null && current.isLoaded()
                && RewardedAdLoader.getInstance().rewardedAds.contains(current);
    }

    public static void preload(FragmentActivity activity) {
        if (loading || isReady() || activity == null) return;
        loading = true;
        loadFrom(activity, InterstitialAdPool.unitsByPriority(adUnitPriorities), 0);
    }

    private static void loadFrom(Activity activity, List<String> units, int index) {
        // Every unit has failed, or the list was empty: loading is cleared, and current keeps its
        // earlier value.
        if (index >= units.size()) {
            loading = false;
            return;
        }
        InterstitialAdProvider provider = new InterstitialAdProvider();
        provider.rewarded = true;
        provider.load(activity, units.get(index), false, new RewardedAdListener() {
            @Override
            public void onAdLoaded(String adUnitId) {
                loading = false;
                current = provider;
                RewardedAdLoader.getInstance().rewardedAds.add(provider);
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                loadFrom(activity, units, index + 1);
            }
        });
    }
}
