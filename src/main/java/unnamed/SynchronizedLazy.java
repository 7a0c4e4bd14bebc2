/*
 * Caches the first non-null value from a delegate supplier and returns it on every later call. The
 * delegate is asked under the instance lock until one call succeeds.
 */
package unnamed;

import java.util.Objects;

public class SynchronizedLazy implements ValueSupplier<Object> {

    /**
     * volatile makes the stored result visible to threads that read it without taking the lock.
     */
    public volatile Object value;
    public final ValueSupplier delegate;

    public SynchronizedLazy(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    // double-checked locking: the delegate is asked only while no value is stored
    @Override
    public Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object result = this.delegate.get();
                    // A null result throws NullPointerException and leaves value unset, so the
                    // next get asks the delegate again.
                    Objects.requireNonNull(result, "Argument must not be null");
                    this.value = result;
                }
            }
        }
        return this.value;
    }
}
