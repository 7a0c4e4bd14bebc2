package unnamed;

/**
 * A part started only once its feature is enabled.
 */
public final class DeferredInitializer {
    public static final DeferredInitializer INSTANCE = new DeferredInitializer();
    public static boolean enabled;
    public static boolean started;

    public void start() {
        if (enabled) {
            started = true;
        }
    }
}
