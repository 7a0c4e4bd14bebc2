package unnamed;

/**
 * One step of a permission request chain: request() starts it, finish() hands over to the next.
 */
public interface ChainTask {
    void request();

    void finish();
}
