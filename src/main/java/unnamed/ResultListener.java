package unnamed;

/**
 * Receives one result value.
 */
public interface ResultListener {
    void onResult(Object result);
}
