package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preloads one interstitial from a set of ad units, highest priority first, falling back to the
 * next unit when a load fails. The loaded slot joins RewardedAdLoader.interstitialAds.
 */
public class InterstitialAdPool {
    /** Ad unit id -> priority (a higher number is tried first). */
    public static final Map<String, Integer> adUnitPriorities = new HashMap<>();
    public static AdProvider current;
    public static boolean loading;

    /** True while the pool's loaded ad is still queued (not yet shown). */
    public static boolean isReady() {
        return current != null && current.isLoaded()
                && RewardedAdLoader.getInstance().interstitialAds.contains(current);
    }

    public static void preload(FragmentActivity activity) {
        if (loading || isReady() || activity == null) return;
        loading = true;
        loadFrom(activity, unitsByPriority(adUnitPriorities), 0);
    }

    static List<String> unitsByPriority(Map<String, Integer> priorities) {
        List<String> units = new ArrayList<>(priorities.keySet());
        units.sort((a, b) -> Integer.compare(priorities.get(b), priorities.get(a)));
        return units;
    }

    private static void loadFrom(FragmentActivity activity, List<String> units, int index) {
        if (index >= units.size()) {
            loading = false;
            return;
        }
        InterstitialAdProvider provider = new InterstitialAdProvider();
        provider.load(activity, units.get(index), false, new RewardedAdListener() {
            @Override
            public void onAdLoaded(String adUnitId) {
                loading = false;
                current = provider;
                RewardedAdLoader.getInstance().interstitialAds.add(provider);
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                loadFrom(activity, units, index + 1);
            }
        });
    }
}
