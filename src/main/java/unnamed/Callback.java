package unnamed;

/**
 * A deferred action, run once its moment comes.
 */
public interface Callback<T> {
    void invoke();
}
