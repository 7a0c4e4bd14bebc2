/*
 * Holds two pools built with 256 and a 32-slot entry array, all created fresh per instance.
 */
package unnamed;

import androidx.core.util.Pools;

public class DualCache {
    public Pools.Pool firstPool = new SimplePool<>(256);
    public Pools.Pool secondPool = new SimplePool<>(256);
    public IndexedEntry[] entries = new IndexedEntry[32];
}
