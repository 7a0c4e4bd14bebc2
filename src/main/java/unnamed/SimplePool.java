/*
 * Fixed-capacity object pool kept as a stack: release pushes an instance, and acquire pops the
 * most recently released one or returns null when the pool is empty.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public class SimplePool<T> implements Pools.Pool<T> {
	public final Object[] pool;
	public int size;

	public SimplePool(int maxPoolSize) {
		if (maxPoolSize <= 0) {
			throw new IllegalArgumentException("The max pool size must be > 0");
		}
		this.pool = new Object[maxPoolSize];
	}
	@Override
	public boolean release(@NonNull T instance) {

		// An identity scan over the held instances makes a second release of the same instance
		// throw; when the pool is full, release returns false and the caller keeps the instance.
		for (int i = 0; i < this.size; i++) {
			if (this.pool[i] == instance) {
				throw new IllegalStateException("Already in the pool!");
			}
		}


		Object[] items = this.pool;
		int count = this.size;
		if (count >= items.length) {
			return false;
		}
		items[count] = instance;
		this.size = count + 1;
		return true;
	}

	@Override
	public T acquire() {
		int count = this.size;
		if (count > 0) {
			int last = count - 1;
			Object[] items = this.pool;
			Object obj = items[last];
			// The slot is cleared so the pool holds no reference to an instance it has handed out.
			items[last] = null;
			this.size = count - 1;
			return (T) obj;
		}
		return null;
	}
}
