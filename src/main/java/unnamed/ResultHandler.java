package unnamed;

/** Receives the result of type R of an operation. */
public interface ResultHandler<R> {
}
