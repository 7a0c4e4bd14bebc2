package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's key/value settings, kept in one SharedPreferences file. The static methods and
 * {@link #store} read and write the same file.
 */
public final class Preferences {

    private static final String FILE = "default";

    /** Writer and reader of the same settings, for callers that hold a store object. */
    public static final Store store = new Store();

    private Preferences() {
    }

    static SharedPreferences prefs() {
        return Core.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    /** Whether the node with this name was unlocked by a rewarded ad (key "unlock:" + name). */
    public static boolean isUnlocked(String name) {
        return getBoolean("unlock:" + name, false);
    }

    /** The whole asset file as UTF-8 text. */
    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads and writes the settings file of Preferences.
     */
    public static final class Store {

        private Store() {
        }

        public void putBoolean(String key, boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }

        public void putInt(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }

        public void putLong(String key, long value) {
            prefs().edit().putLong(key, value).apply();
        }

        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }

        public long getLong(String key, long defValue) {
            return prefs().getLong(key, defValue);
        }

        public String getString(String key, String defValue) {
            return prefs().getString(key, defValue);
        }
    }
}
