package unnamed;

public class CauseException extends WrappedException {
    /**
     * Message and cause both go unchanged to WrappedException.
     */
    public CauseException(String message, Throwable cause) {
        super(message, cause);
    }
}
