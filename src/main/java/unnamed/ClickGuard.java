package unnamed;

/**
 * Shared state of the double-tap guard on the home connect button: the time and view id of the
 * last accepted click.
 */
public final class ClickGuard {
    public static long lastClickTime = 0L;
    public static int lastClickId = 0;

    private ClickGuard() {
    }
}
