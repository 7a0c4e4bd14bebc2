package unnamed;

/**
 * Supplies a value on request.
 */
public interface ValueSupplier<T> {
    T get();
}
