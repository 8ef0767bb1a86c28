/*
 * Computes a value once from its initializer and caches it. It uses double-checked locking on
 * itself, and the volatile field holds the r9.n sentinel until the value is computed.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements tq0, Serializable {
    public hh0 initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(hh0 initializer) {
        this.initializer = initializer;
        this.cachedValue = r9.n;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object object;
        Object obj = this.cachedValue;
        r9 uninitialized = r9.n;
        if (obj != uninitialized) {
            return obj;
        }
        // The recheck under the lock lets only the first thread run the initializer. If the
        // initializer throws, the sentinel and the initializer stay, so the next call retries.
        synchronized (this.lock) {
            object = this.cachedValue;
            if (object == uninitialized) {
                hh0 function = this.initializer;
                object = function.invoke();
                this.cachedValue = object;
                // Dropping the initializer lets whatever it captured be collected. toString
                // reports the value only once it exists and never forces computation.
                this.initializer = null;
            }
        }
        return object;
    }

    @Override
    public String toString() {
        return this.cachedValue != r9.n ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
