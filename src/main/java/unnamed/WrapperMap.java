package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Cache of wrappers keyed by the object they wrap.
 */
public class WrapperMap<K, V> extends SimpleArrayMap<K, V> {
    public WrapperMap() {
        super();
    }
}
