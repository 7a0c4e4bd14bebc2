package unnamed;

import com.google.android.gms.ads.AdError;

/**
 * The errors the Pangle mediation adapter reports.
 */
public final class AdErrorFactory {
    /** Error domain of errors raised by the mediation adapter itself. */
    public static final String ADAPTER_ERROR_DOMAIN = "com.google.ads.mediation.pangle";
    /** Error domain of errors reported by the Pangle SDK. */
    public static final String SDK_ERROR_DOMAIN = "com.pangle.ads";

    private AdErrorFactory() {
    }

    public static AdError createAdapterError(int code, String message) {
        return new AdError(code, message, ADAPTER_ERROR_DOMAIN);
    }

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, SDK_ERROR_DOMAIN);
    }
}
