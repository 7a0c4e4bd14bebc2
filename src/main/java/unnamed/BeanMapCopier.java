package unnamed;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;

/** Options of a bean-to-map copy (PropertyCopyConsumer applies them to each property). */
public class BeanMapCopier {
    /** Transient fields are not copied. */
    public boolean transientSupport = true;
    /** Existing non-null entries are replaced. */
    public boolean override = true;
    /** A failing getter skips its property instead of failing the copy. */
    public boolean ignoreError;
    public boolean ignoreNullValue;
    /** Keeps a property when it answers true for its field and value; null keeps all. */
    public BiPredicate<Field, Object> propertiesFilter;
    /** Property name to key (and back, reversed). */
    public final Map<String, String> fieldMapping = new HashMap<>();
    /** Edits a mapped key; a null result drops the property. Null leaves keys as they are. */
    public Function<String, String> keyEditor;
    /** Edits a value under its key. Null leaves values as they are. */
    public BiFunction<String, Object, Object> valueEditor;

    /** The key fieldMapping gives the name (reversed: the name a key comes from), else the name. */
    public String editKey(String key, boolean reversed) {
        if (reversed) {
            for (Map.Entry<String, String> entry : fieldMapping.entrySet()) {
                if (entry.getValue().equals(key)) {
                    return entry.getKey();
                }
            }
            return key;
        }
        String mapped = fieldMapping.get(key);
        return mapped != null ? mapped : key;
    }

    public String mapKey(String key) {
        return keyEditor != null ? keyEditor.apply(key) : key;
    }

    public Object editValue(String key, Object value) {
        return valueEditor != null ? valueEditor.apply(key, value) : value;
    }
}
