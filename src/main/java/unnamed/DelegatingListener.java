/*
 * Listener that only holds the target it was constructed with.
 */
package unnamed;

public class DelegatingListener implements ListenerRegistry.Listener {
    public final CallbackTarget delegate;

    public DelegatingListener(CallbackTarget delegate) {
        this.delegate = delegate;
    }

}
