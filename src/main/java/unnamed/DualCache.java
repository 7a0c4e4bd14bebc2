package unnamed;

public class DualCache {
    public ObjectPool firstPool = new ObjectPool<>(256);
    public ObjectPool secondPool = new ObjectPool<>(256);
    /**
     * All 32 slots start as null. Both pools get 256 as their constructor argument.
     */
    public IndexedEntry[] entries = new IndexedEntry[32];
}
