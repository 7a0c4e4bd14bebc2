package unnamed;

/** Makes a value on demand; LockingCache calls it on a miss. */
public interface Factory<T> {
    T call() throws Exception;
}
