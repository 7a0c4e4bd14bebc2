package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store behind DataStore.publicStore. Longs only, as the callers use it; a missing key
 * reads as null.
 */
public class PublicStore {

    private static final String FILE = "public";

    private SharedPreferences prefs() {
        return Core.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Long getLong(String key) {
        SharedPreferences prefs = prefs();
        return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
