package unnamed;

/**
 * The object a delegating listener forwards to.
 */
public interface CallbackTarget {
}
