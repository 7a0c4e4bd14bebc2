package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    /**
     * A mutable map holding the one pair; callers add more entries to it.
     */
    public static Map<String, String> hashMapOf(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
