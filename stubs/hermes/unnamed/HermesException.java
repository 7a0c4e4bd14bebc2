// Stand-in for the Hermes IPC library's HermesException (xiaofei.library:hermes): a failed remote
// call with its error code.
package unnamed;

public class HermesException extends Exception {
    public final int errorCode;

    public HermesException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public HermesException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
