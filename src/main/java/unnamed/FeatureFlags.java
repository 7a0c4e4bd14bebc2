package unnamed;

/**
 * Tells a feature whether it is on.
 */
public final class FeatureFlags {
    public interface Callback {
        void onToggled(boolean enable);
    }
}
