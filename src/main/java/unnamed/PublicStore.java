package unnamed;

import com.calrafen.browser.github.database.KeyValuePair;
import com.calrafen.browser.github.database.PublicDatabase;

/**
 * Key/value store behind DataStore.publicStore, kept in PublicDatabase's KeyValuePair table.
 * Longs only, as the callers use it; a missing key reads as null.
 */
public class PublicStore {

    public Long getLong(String key) {
        KeyValuePair pair = PublicDatabase.kvPairDao().get(key);
        return pair != null ? pair.getValue() : null;
    }

    public void putLong(String key, long value) {
        // put is the DAO's insert (INSERT OR REPLACE): one row per key.
        PublicDatabase.kvPairDao().put(new KeyValuePair(key).setLongValue(value));
    }
}
