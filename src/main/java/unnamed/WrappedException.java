/*
 * A RuntimeException carrying a nonzero int id and a cause; getCause returns the stored throwable.
 */
package unnamed;

public final class WrappedException
extends RuntimeException {
    public final int id;
    public final Throwable exception;

    public WrappedException(int n, Throwable throwable) {
        super(throwable);
        // An id of zero is rejected by throwing a NullPointerException before any field is set.
        if (n == 0) {
            throw null;
        }
        this.id = n;
        this.exception = throwable;
    }

    @Override
    public final Throwable getCause() {
        return this.exception;
    }
}
