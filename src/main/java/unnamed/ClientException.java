/*
 * Reports a failed client request as an unchecked exception, built from a message, a cause, or
 * both.
 */
package unnamed;

/** Unchecked failure of a client request. */
public class ClientException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
