package unnamed;

public class CauseException extends WrappedException {
    /**
     * Message and cause both go unchanged to WrappedException.
     */
    public CauseException(String str, Throwable th) {
        super(str, th);
    }
}
