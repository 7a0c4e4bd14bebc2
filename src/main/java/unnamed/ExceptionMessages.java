package unnamed;

/** Short descriptions of throwables for exception messages. */
public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    /** "SimpleName: message"; "null" for a null throwable. */
    public static String describe(Throwable t) {
        if (t == null) {
            return "null";
        }
        return t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
