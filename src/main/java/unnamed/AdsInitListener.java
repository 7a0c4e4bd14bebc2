package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the Mobile Ads SDK has started; records it so later code can ask. */
public class AdsInitListener implements OnInitializationCompleteListener {
    public static volatile boolean initialized;
    /** True when the SDK was started from the launch path (MainActivity.onCreate). */
    public final boolean fromLaunch;

    public AdsInitListener(boolean fromLaunch) {
        this.fromLaunch = fromLaunch;
    }

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus status) {
        initialized = true;
    }
}
