package unnamed;

/** Integrity hook the code asks before it resolves stream classes; no abort condition is set. */
public final class Guard {
    private Guard() {
    }

    public static boolean shouldAbort(Object subject) {
        return false;
    }
}
