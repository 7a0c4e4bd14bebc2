package unnamed;

/** Holds the result of type R of an operation. */
public interface ResultHolder<R> {
}
