package unnamed;

import java.util.Locale;

/** Time passed since a System.currentTimeMillis() value, as text for an event value. */
public final class ElapsedTime {
    private ElapsedTime() {
    }

    /**
     * The milliseconds passed since startTime (ms since the epoch), as text for an event value.
     */
    public static String elapsedSince(long startTime) {
        return String.valueOf(System.currentTimeMillis() - startTime);
    }

    /**
     * Time from {@code startMillis} (a System.currentTimeMillis() value) until now, in seconds
     * with one decimal, e.g. "3.2".
     */
    public static String formatDuration(long startMillis) {
        long elapsed = Math.max(0L, System.currentTimeMillis() - startMillis);
        return String.format(Locale.US, "%.1f", elapsed / 1000.0);
    }
}
