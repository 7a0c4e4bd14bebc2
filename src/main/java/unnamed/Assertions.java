package unnamed;

import android.text.TextUtils;

public class Assertions {

    /**
     * check the double is in range
     * @param num the number to check
     * @param min min value，included
     * @param max max value，included
     * @param message err message
     * @param vars var for err message
     * @throws IllegalArgumentException
     */
    public static double requireInRange(double num, double min, double max, String message, Object... vars) {
        // NaN compares false both ways, so it is returned unchanged. Both bounds are inclusive:
        // 1.0 with range 0 to 1 passes.
        if (num < min || num > max) {
            throw new IllegalArgumentException(MessageFormatter.format(message, vars));
        }

        return num;
    }

    /**
     * check the char sequence is not empty
     *
     * @param str      char sequence
     * @throws IllegalArgumentException
     */
    public static <T extends CharSequence> T requireNotEmpty(T str, String message, Object... vars) throws IllegalArgumentException {
        // Emptiness is decided by TextUtils.isEmpty. The message is formatted only on
        // failure.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(MessageFormatter.format(message, vars));
        }
        return str;
    }

    /**
     * check the object is not null
     *
     * @throws IllegalArgumentException
     */
    public static <T> T requireNonNull(T obj) throws IllegalArgumentException {
        // Throws IllegalArgumentException, not NullPointerException, for null.
        return requireNonNullWithMessage(obj, "[Assertion failed] - this argument is required; it must not be null");
    }

    /**
     * check the object is not null
     *
     * @param obj     object
     * @throws IllegalArgumentException
     */
    public static <T> T requireNonNullWithMessage(T obj, String errMessage, Object... errVars) throws IllegalArgumentException {
        if (obj == null) {
            throw new IllegalArgumentException(MessageFormatter.format(errMessage, errVars));
        }
        return obj;
    }
}
