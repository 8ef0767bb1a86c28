/*
 * Adapts one of three handle types to a cancellation callback. kind decides how handle is cast and
 * what both onCancellation and toString do with it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerAdapter implements CancellationListener { public final int kind;
    public final Object handle;
    public CancelHandlerAdapter(Object handle, int kind)
    { this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void onCancellation(Throwable cause)
    { switch(kind) {
            // Any kind other than 0 or 1 treats handle as a DisposableHandle.
            default: ((DisposableHandle)handle).dispose();
                return;
            case 1:    ((Function1)handle).invoke(cause);
                return;
            // Passing false cancels the future but does not interrupt it if it is already running.
            case 0:    ((ScheduledFuture)handle).cancel(false);
                return;
        }
    }

    @Override
    public final String toString()
    {
      switch(kind)
      { default: return "DisposeOnCancel[" + (DisposableHandle)handle + "]";
        case 1: return "CancelHandler.UserSupplied[" + ((Function1)handle).getClass().getSimpleName() + "@" + BuildersKt.hexAddress(this) + "]";
        case 0: return "CancelFutureOnCancel[" + (ScheduledFuture)handle + "]";
      }
    }
}
