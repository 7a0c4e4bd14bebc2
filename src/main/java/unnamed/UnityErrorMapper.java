package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MediationUtils;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

/**
 * This class contains utility methods for mapping Unity Ads errors to Google Mobile Ads errors.
 */
public class UnityErrorMapper {
    /**
     * Creates an {@link AdError} with the given code and message in the Unity Ads domain.
     */
    @NonNull
    public static AdError createAdError(int errorCode, @NonNull String message) {
        // Every error mapped here carries the domain com.unity3d.ads. Its codes are grouped by
        // hundreds: 200 banner, 300 init, 400 load, 500 show.
        return new AdError(errorCode, message, "com.unity3d.ads");
    }

    /**
     * This method maps Unity Ads initialization errors to Google Mobile Ads equivalent
     * initialization errors.
     */
    @NonNull
    public static AdError initErrorToAdError(@NonNull UnityAds.UnityAdsInitializationError init, @NonNull String message) {
        // Init errors use the 300 range. Listed cases map to 301 through 303, and any other value
        // falls back to 300.
        int code;
        switch (init) {
            case INTERNAL_ERROR:
                code = 301;
                break;
            case INVALID_ARGUMENT:
                code = 302;
                break;
            case AD_BLOCKER_DETECTED:
                code = 303;
                break;
            default:
                code = 300;
        }
        return createAdError(code, message);
    }

    /**
     * This method maps Unity Ads load errors to Google Mobile Ads equivalent load errors.
     */
    @NonNull
    public static AdError loadErrorToAdError(@NonNull UnityAds.UnityAdsLoadError loadError, @NonNull String message) {
        // Load errors use the 400 range, from 401 for INITIALIZE_FAILED to 405 for TIMEOUT. Any
        // unlisted value maps to 400.
        int code;
        switch (loadError) {
            case INITIALIZE_FAILED:
                code = 401;
                break;
            case INTERNAL_ERROR:
                code = 402;
                break;
            case INVALID_ARGUMENT:
                code = 403;
                break;
            case NO_FILL:
                code = 404;
                break;
            case TIMEOUT:
                code = 405;
                break;
            default:
                code = 400;
                break;
        }

        return createAdError(code, message);
    }

    /**
     * This method maps Unity Ads show errors to Google Mobile Ads equivalent show errors.
     */
    @NonNull
    public static AdError showErrorToAdError(@NonNull UnityAds.UnityAdsShowError showError, @NonNull String message) {
        // Show errors use the 500 range, from 501 through 507. Any value not listed maps to 500.
        int code;
        switch (showError) {
            case NOT_INITIALIZED:
                code = 501;
                break;
            case NOT_READY:
                code = 502;
                break;
            case VIDEO_PLAYER_ERROR:
                code = 503;
                break;
            case INVALID_ARGUMENT:
                code = 504;
                break;
            case NO_CONNECTION:
                code = 505;
                break;
            case ALREADY_SHOWING:
                code = 506;
                break;
            case INTERNAL_ERROR:
                code = 507;
                break;
            default:
                code = 500;
        }
        return createAdError(code, message);
    }

    /**
     * This method maps {@link com.unity3d.services.banners.BannerErrorCode} to Google Mobile Ads equivalent
     * banner errors.
     */
    public static int bannerErrorCode(@NonNull BannerErrorInfo bannerErrorInfo) {
        // Banner errors use the 200 range, from 201 to 204. Any unlisted BannerErrorCode maps to
        // 200.
        int code;
        switch (bannerErrorInfo.errorCode) {
            case UNKNOWN:
                code = 201;
                break;
            case NATIVE_ERROR:
                code = 202;
                break;
            case WEBVIEW_ERROR:
                code = 203;
                break;
            case NO_FILL:
                code = 204;
                break;
            default:
                code = 200;
        }

        return code;
    }

    /**
     * Finds {@link UnityBannerSize} case that is either exactly equal or a closest match to
     * provided {@link AdSize} request.
     */
    @Nullable
    public static UnityBannerSize findBannerSize(@NonNull Context context, @NonNull AdSize adSize) {
        ArrayList<AdSize> potentials = new ArrayList<>();
        potentials.add(AdSize.BANNER);
        potentials.add(AdSize.LEADERBOARD);
        // Only BANNER and LEADERBOARD are candidates. If neither fits the requested size, this
        // method returns null.
        AdSize closestSize = MediationUtils.findClosestSize(context, adSize, potentials);
        if (closestSize != null) {
            return new UnityBannerSize(closestSize.getWidth(), closestSize.getHeight());
        }
        return null;
    }


    public static void applyConsent(int consentStatus, @NonNull Context context) {
        MetaData metaData = new MetaData(context);
        // Only status 0 sets nonbehavioral to false. Every other value, including unknown
        // statuses, marks the user as non-behavioral.
        if (consentStatus == 0) {
            metaData.set("user.nonbehavioral", Boolean.FALSE);
        } else {
            metaData.set("user.nonbehavioral", Boolean.TRUE);
        }

        // The values set above are only applied once commit runs.
        metaData.commit();
    }
}
