package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.google.android.gms.ads.AdError;

import java.util.Locale;

/**
 * Static helpers gathered in one place: cursor column lookup for the DAOs (Room's CursorUtil),
 * the errors the Pangle mediation adapter reports, an index check and a duration text.
 */
public final class AdErrorFactory {
    /** Error domain of errors raised by the mediation adapter itself. */
    public static final String ADAPTER_ERROR_DOMAIN = "com.google.ads.mediation.pangle";
    /** Error domain of errors reported by the Pangle SDK. */
    public static final String SDK_ERROR_DOMAIN = "com.pangle.ads";

    private AdErrorFactory() {
    }

    /** Index of the column, also under a back-quoted name; -1 if absent. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /** Index of the column; IllegalArgumentException if absent. */
    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static AdError createAdapterError(int code, String message) {
        return new AdError(code, message, ADAPTER_ERROR_DOMAIN);
    }

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, SDK_ERROR_DOMAIN);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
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
