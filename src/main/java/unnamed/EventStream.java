package unnamed;

/**
 * Delivers state events to its listeners.
 */
public final class EventStream {
    public interface Listener {
        void onEvent(StateEvent event);
    }
}
