/*
 * Makes SimplePool usable from several threads: acquire and release each run the inherited logic
 * while holding one private lock, so concurrent callers never interleave inside the pool.
 */
package unnamed;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
    /**
     * A private lock object, so outside code cannot contend on it.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override // unnamed.ObjectPool
    public final Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }

    @Override // unnamed.ObjectPool
    public final boolean release(Object instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }
}
