package unnamed;

/**
 * Holds the callback a deferred action runs; null when there is none.
 */
public class CallbackHolder {
    public Callback callback;
}
