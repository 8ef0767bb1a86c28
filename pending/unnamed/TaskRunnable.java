/*
 * Runs one of two jobs chosen by size. Case 0 builds an emoji font config, hands the given pool to
 * its loader and starts loading; on any failure it reports to the callback and shuts the pool
 * down. Any other value finishes a worker run: it reads the reschedule flag from the future, then,
 * under the processor's lock, unregisters the worker, logs and notifies each execution listener.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int size;

    public final Object fifth;
    public final Object fourth;

    public final Object current;

    public TaskRunnable(Object fifth, Object fourth, Object current, int size) {
        this.size = size;
        this.fifth = fifth;
        this.fourth = fourth;
        this.current = current;
    }

    @Override
    public final void run() {
        switch (this.size) {
            case 0: {
                ContextHolder contextHolder = (ContextHolder) this.fifth;
                EmojiLoadCallback callback = (EmojiLoadCallback) this.fourth;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.current;
                try {
                    EmojiFontConfig config = RuntimeSupport.createEmojiConfig((Context) contextHolder.context);
                    // A null config is turned into an exception so it takes the same catch path as
                    // any other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontHolder fontHolder = (FontHolder) config.metadataLoader;
                    // The executor is set under the holder's own lock, so code that reads it under
                    // that lock sees the pool.
                    synchronized (fontHolder.lock) {
                        fontHolder.executor = threadPoolExecutor;
                    }
                    config.metadataLoader.load(new ExecutorShutdownContinuation(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            default: {
                WorkProcessor processor = (WorkProcessor) this.fifth;
                AbstractWorkFuture future = (WorkFuture) this.fourth;
                WorkerTask workerTask = (WorkerTask) this.current;
                // Defaults to true, so when get is interrupted or the future failed, the work is
                // reported as needing a reschedule.
                boolean reschedule = true;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (processor.lock) {
                    WorkId id = MediaStoreUtils.workIdOf(workerTask.workSpec);
                    String workSpecId = id.workSpecId;
                    // The worker is removed only if the one registered for this id is this very
                    // task, so a different worker stored under the same id in the meantime stays.
                    if (processor.findWorker(workSpecId) == workerTask) {
                        processor.removeWorker(workSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Listeners are called in list order while processor.lock is still held, each
                    // with the id and the reschedule flag.
                    ArrayList listeners = processor.executionListeners;
                    int count = listeners.size();
                    int index = 0;
                    while (index < count) {
                        Object listener = listeners.get(index);
                        index++;
                        ((WorkExecutionListener) listener).onExecuted(id, reschedule);
                    }
                }
                return;
            }
        }
    }
}
