package unnamed;

/**
 * Fires when the codeless setup should be checked.
 */
public final class CodelessTrigger {
    public interface Listener {
        void onTrigger();
    }
}
