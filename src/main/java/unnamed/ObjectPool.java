/*
 * Contract for pooled objects looked up by an int and a class, with trimming and clearing.
 */
package unnamed;

public interface ObjectPool {
    void trim(int i);
    void clear();
    <T> T acquire(int i, Class<T> cls);
    <T> T peek(int i, Class<T> cls);
    <T> void put(T t);
}
