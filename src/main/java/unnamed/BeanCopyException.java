package unnamed;

/** A bean copy failed; the message is a "{}" template filled by MessageFormatter. */
public class BeanCopyException extends RuntimeException {
    public BeanCopyException(Throwable cause, String format, Object... args) {
        super(MessageFormatter.format(format, args), cause);
    }
}
