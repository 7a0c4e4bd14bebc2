package unnamed;

/**
 * An action posted for a view, run on the view's thread.
 */
public interface ViewScope {
    void invoke();
}
