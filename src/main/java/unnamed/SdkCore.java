package unnamed;

/**
 * The SDK's core singleton.
 */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
}
