package unnamed;

import android.app.Activity;

/** Payload of a load message to RewardedAdLoader.handler: who asks, for which ad unit, who hears. */
public class AdLoadRequest {
    public final Activity activity;
    public final String adUnit;
    public final RewardedAdListener listener;

    public AdLoadRequest(Activity activity, String adUnit) {
        this(activity, adUnit, null);
    }

    public AdLoadRequest(Activity activity, String adUnit, RewardedAdListener listener) {
        this.activity = activity;
        this.adUnit = adUnit;
        this.listener = listener;
    }
}
