package unnamed;

import java.util.Collection;

/** Null-safe collection checks. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    /** False for a null collection. */
    public static boolean contains(Collection<?> collection, Object value) {
        return collection != null && collection.contains(value);
    }
}
