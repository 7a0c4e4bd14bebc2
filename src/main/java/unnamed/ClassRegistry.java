/*
 * Enum singleton whose getOrCompute delegates to one shared LockingCache of ProviderHolder values
 * keyed by Class.
 */
package unnamed;

import java.util.concurrent.Callable;

public enum ClassRegistry {
    INSTANCE;

    private final LockingCache<Class<?>, ProviderHolder> bdCache = new LockingCache<>();

    public ProviderHolder getOrCompute(Class<?> classToLoad, Callable<ProviderHolder> creator) {
        return bdCache.getOrCompute(classToLoad, creator);
    }
}
