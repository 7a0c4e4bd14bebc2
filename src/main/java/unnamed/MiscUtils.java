package unnamed;

public class MiscUtils {

    /**
     * The milliseconds passed since startTime (ms since the epoch), as text for an event value.
     */
    public static String elapsedSince(long startTime) {
        return String.valueOf(System.currentTimeMillis() - startTime);
    }
}
