/*
 * Adapts a TaskExecutor into a dispatcher that can also run delayed work. Immediate tasks go
 * straight to the executor. Delays and timeouts use the executor only when it is a
 * ScheduledExecutorService, and otherwise, or when scheduling is rejected, they go to
 * FallbackExecutor. A rejection becomes a CancellationException with the
 * RejectedExecutionException as its cause, passed with the context to go0.i. Equality and hash
 * code follow the wrapped executor's identity.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CloseableResource implements DelayScheduler {

   public final TaskExecutor executor;

   public ExecutorDispatcher(TaskExecutor executor) {
      this.executor = executor;
   }

   @Override
   public final void dispatch(vz context, Runnable block) {
      try {
         this.executor.execute(block);
      } catch (RejectedExecutionException e) {
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(e);
         go0.i(context, cancellation);
         // Loads the dispatcher holder before falling back.
         SchedulerDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
         // A rejected block is still run: it is handed to BlockingScheduler with the same context.
         BlockingScheduler.INSTANCE.dispatch(context, block);
      }
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation) {
      TaskExecutor executor = this.executor;
      // A plain executor gives null here, so no future is made and the fallback path below handles
      // the delay.
      ScheduledExecutorService service = (Object)executor instanceof ScheduledExecutorService ? (ScheduledExecutorService)(Object)executor : null;
      ScheduledFuture future = null;
      if (service != null) {
         SwitchRunnable task = new SwitchRunnable(11, this, false, continuation);
         vz context = continuation.context;

         try {
            future = service.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            go0.i(context, cancellation);
         }
      }

      // future stays null both when the executor cannot schedule and when scheduling was rejected,
      // and either way FallbackExecutor takes over.
      if (future != null) {
         continuation.onCancel(new CancelHandlerAdapter(future, 0));
      } else {
         FallbackExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
      }

   }

   @Override
   public final Disposable scheduleInvokeOnTimeout(long timeMillis, Runnable block, vz context) {
      TaskExecutor executor = this.executor;
      ScheduledExecutorService service = (Object)executor instanceof ScheduledExecutorService ? (ScheduledExecutorService)(Object)executor : null;
      ScheduledFuture future = null;
      if (service != null) {
         try {
            future = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            go0.i(context, cancellation);
         }
      }

      // The returned handle wraps the scheduled future; without a future, FallbackExecutor
      // supplies the handle.
      return future != null ? new ScheduledFutureDisposableHandle(future) : FallbackExecutor.INSTANCE.scheduleInvokeOnTimeout(timeMillis, block, context);
   }

   @Override
   public final void close() {
      TaskExecutor executor = this.executor;
      // Only an ExecutorService can be shut down; any other executor is left running and close
      // does nothing.
      ExecutorService service = (Object)executor instanceof ExecutorService ? (ExecutorService)(Object)executor : null;
      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final boolean equals(Object other) {
      // Two dispatchers are equal only when they wrap the very same executor instance, which
      // matches the identity-based hashCode.
      return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }
}
