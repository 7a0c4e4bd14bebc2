package unnamed;

/**
 * The current runtime state code.
 */
public final class RuntimeState {
    public static int code;
}
