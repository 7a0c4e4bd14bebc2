package unnamed;

/**
 * What AdMobNativeMapper keeps as its mediationAdListener: NativeAdViewBinder, through which the
 * mapper reports clicks and impressions to the listener that loaded the ad.
 */
public interface AdBinderListener {
}
