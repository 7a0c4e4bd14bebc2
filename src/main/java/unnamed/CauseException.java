package unnamed;

public class CauseException extends RuntimeException {
    /**
     * Message and cause both go unchanged to RuntimeException.
     */
    public CauseException(String message, Throwable cause) {
        super(message, cause);
    }
}
