package unnamed;

/**
 * Receives the outcome of a dialog: a result code and an optional value.
 */
public interface DialogResultListener {
    void onResult(int resultCode, Object data);
}
