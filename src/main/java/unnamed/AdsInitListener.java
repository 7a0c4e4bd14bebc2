package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;

/**
 * Told when the Mobile Ads SDK has started; records it so later code can ask. Started from the
 * launch path, it starts NativeAdManager's pool on the settings' native unit.
 */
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
        if (!fromLaunch) return;
        NativeAdManager.adUnitIds.put(APPSetting.getUnits().getAdNativeId(), 0);
        NativeAdManager.handler.obtainMessage(4369, AppCfg.get().getHoldActivity()).sendToTarget();
    }
}
