/*
 * ClientException subtype for request errors, constructed from a message, a message and a cause,
 * or a cause alone.
 */
package unnamed;

public final class RequestException extends ClientException {

  private static final long serialVersionUID = 1L;

  public RequestException(String message) {
    super(message);
  }

  public RequestException(String message, Throwable cause) {
    super(message, cause);
  }

  public RequestException(Throwable cause) {
    super(cause);
  }

}
