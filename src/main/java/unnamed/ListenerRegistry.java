package unnamed;

/**
 * Where listeners are registered.
 */
public final class ListenerRegistry {
    public interface Listener {
    }
}
