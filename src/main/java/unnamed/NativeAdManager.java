/*
 * Loads native ads for registered ad units and retries failed loads through a static Handler.
 * loadAllNativeAds walks the keys of adUnitIds, skips null and empty ones, and calls loadNativeAd
 * for each. A failure raises that unit's count in failureCounts and posts message 4370 with a
 * delay, which AdLoadHandler turns back into a loadNativeAd call. Loaded ads go to a
 * NativeAdFactory built for each request.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdManager {
    /**
     * Created when the class initializes, so it uses the Looper of the thread that first touches
     * NativeAdManager.
     */
    public static final AdLoadHandler handler = new AdLoadHandler();
    public static final List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Only the keys are read here, as the list of ad units; the values are not consulted.
     */
    public static final Map<String, Integer> adUnitIds = new HashMap<>();
    public static final Map<String, Integer> failureCounts = new HashMap<>();

    public static class AdLoadHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 4369 carries an Activity and reloads every unit; 4370 carries an
                // AdLoadRequest and reloads a single unit.
                case 4369:
                    loadAllNativeAds((Activity)msg.obj);
                    break;
                case 4370:
                    AdLoadRequest req = (AdLoadRequest)msg.obj;
                    loadNativeAd(req.activity, req.adUnit);
                    break;
            }
        }
    }

    public static void loadAllNativeAds(Activity activity) {
        for (String adUnit: adUnitIds.keySet()) {
            if (adUnit == null || adUnit.equals("")) {
                continue;
            }
            loadNativeAd(activity, adUnit);
        }
    }

    public static void loadNativeAd(final Activity activity, final String adUnit) {
        try {
            AdLoader loader = new AdLoader.Builder(activity, adUnit)
                    .forNativeAd(new NativeAdFactory(adUnit, 3))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            final String id = adUnit;
                            // Delay examples: the first failure waits 500 ms, the tenth 5 s and
                            // the thirty-ninth 19.5 s. The fortieth wraps back to 1 and waits 500
                            // ms again.
                            int count = 1;
                            if (failureCounts.containsKey(id)) {
                                count = failureCounts.get(id) + 1;
                                // the retry delay grows with each failure and starts over after 39
                                count = count < 40 ? count : 1;
                                failureCounts.put(id, count);
                            } else {
                                failureCounts.put(id, count);
                            }
                            AdLoadRequest req = new AdLoadRequest(activity, adUnit);
                            Message msg = Message.obtain();
                            msg.what = 4370;
                            msg.obj = req;
                            handler.sendMessageDelayed(msg, count * 500L);
                        }
                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    })
                    .build();
            AdRequest request = new AdRequest.Builder().build();
            loader.loadAd(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
