package unnamed;

/**
 * Supplies one object on demand (a lazily made dependency).
 */
public interface Provider {
    Object get();
}
