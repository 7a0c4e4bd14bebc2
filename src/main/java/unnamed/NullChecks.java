package unnamed;

/**
 * Null checks for values and parameters that must not be null. Each throws
 * NullPointerException naming what was null.
 */
public class NullChecks {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
