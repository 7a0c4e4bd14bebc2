package unnamed;

/** An unchecked exception that carries the failure it wraps as its cause. */
public class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
