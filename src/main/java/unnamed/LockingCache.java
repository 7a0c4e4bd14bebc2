package unnamed;


import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Values are held in a WeakHashMap, so an entry can disappear once its key is no longer strongly
 * referenced elsewhere. Callers must allow for a miss at any time.
 */
public class LockingCache<K, V> implements Iterable<Map.Entry<K, V>>, Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<K,V> cache;
    private final ReentrantReadWriteLock lock;
    public final Map<K,Lock> keyLockMap;

    public LockingCache() {
        cache=new WeakHashMap<K,V>();
        lock=new ReentrantReadWriteLock();
        keyLockMap=new ConcurrentHashMap<K,Lock>();
    }
    
    public V get(K key) {
        // WeakHashMap.get purges cleared keys, so a read changes the map and takes the write lock.
        lock.writeLock().lock();
        V result;
        try {
            result=cache.get(key);
        } finally {
            lock.writeLock().unlock();
        }
        return result;
    }

    /**
     * Runs the factory at most once at a time per key. Its checked exceptions are rethrown wrapped
     * in RuntimeException. A null factory just returns the cached value or null.
     */
    public V getOrCompute(K key,Callable<V> factory) {
        V result=get(key);
        if((result==null)&&(factory!=null)) {
            Lock keyLock=keyLockMap.computeIfAbsent(key, k -> new ReentrantLock());
            keyLock.lock(); // ensure all factory calls happen once per unique key
            try {
                // Checked again under the key lock, since another thread may have filled the entry
                // while this one waited.
                result=get(key);
                if(result==null) {
                    try {
                        result=factory.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    // A null result is stored but still reads as a miss, so the factory runs again
                    // next time.
                    put(key,result); // add it so we won't need lock and factory any more if we want to call this method for the same key again
                }
            } finally {
                keyLock.unlock();
                keyLockMap.remove(key, keyLock);
            }
        }
        return result;
    }


    public V put(K key,V item) {
        lock.writeLock().lock();
        try {
            cache.put(key,item);
        } finally {
            lock.writeLock().unlock();
        }
        return item;
    }

    @Override
    public Iterator<java.util.Map.Entry<K, V>> iterator() {
        // Iterates a copy taken under the lock, so other threads may read and put meanwhile.
        lock.writeLock().lock();
        try {
            return new HashMap<K,V>(cache).entrySet().iterator();
        } finally {
            lock.writeLock().unlock();
        }
    }

    
}
