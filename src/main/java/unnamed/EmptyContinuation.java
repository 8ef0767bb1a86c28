/*
 * Two fixed continuations selected by kind. ALREADY_COMPLETE throws IllegalStateException from
 * getContext and resumeWith, while NO_OP reports the empty coroutine context and ignores every
 * resume result.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation ALREADY_COMPLETE = new EmptyContinuation(0);
    public static final EmptyContinuation NO_OP = new EmptyContinuation(1);
    public final int kind;

    /**
     * Kind 0 behaves as the completed continuation and any other value as the no-op one. The
     * shared instances use 0 and 1.
     */
    public EmptyContinuation(int i) {
        this.kind = i;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // The no-op kind falls back to the default Object string.
                return super.toString();
        }
    }

    private final void discard(Object obj) {
    }
}
