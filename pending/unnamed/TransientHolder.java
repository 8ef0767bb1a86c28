/*
 * A Serializable holder whose equals and hashCode both defer to one delegate, so two holders match
 * exactly when their delegates match.
 */
package unnamed;

import java.io.Serializable;

public final class TransientHolder implements Serializable {
    /**
     * Transient, so default serialization skips it, and without other restoring code it is null
     * after deserialization, where equals and hashCode would throw.
     */
    public transient Delegate delegate;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransientHolder)) {
            return false;
        }
        return this.delegate.equals(((TransientHolder) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
