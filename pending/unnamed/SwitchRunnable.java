/*
 * Packs many unrelated Runnable bodies into one class, where kind chooses a branch in run and that
 * branch casts target and extra to the types it needs. Branches cover opening a popup menu,
 * lifecycle callback handling, a reflective activity stop, font and view-bounds callbacks,
 * draining a task queue, resuming a waiting continuation, and several steps of running background
 * work: scheduling, constraint tracking, foreground notification, starting work and collecting its
 * result. Anything thrown out of a branch is rethrown unchanged through sneakyThrow, so checked
 * exceptions leave run without being wrapped.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// Runnable whose body is chosen by kind, over a target and an extra value.
public final class SwitchRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 to 16 have cases, and every other value goes to the default
     * branch.
     */
    public final int kind;
    /**
     * Not final because case 8 overwrites it with each task it takes from the queue, so a
     * dispatched instance resumes from the next pending task.
     */
    public Object target;
    public final Object extra;

    /**
     * Fixes kind 5: panel becomes target and bounds becomes extra, which case 5 passes to
     * ViewBoundsUpdater.updateBounds.
     */
    public SwitchRunnable(ViewBoundsUpdater updater, View panel, Rect bounds) {
        this.kind   = 5;
        this.target = panel;
        this.extra  = bounds;
    }

    /**
     * target and menuState fill target and extra respectively.
     */
    public SwitchRunnable(int kind, Object target, boolean isMenuShown, Object menuState) {
        this.kind   = kind;
        this.target = target;
        this.extra  = menuState;
    }

    /**
     * Takes extra before target, the reverse of the four-argument constructor's order.
     */
    public SwitchRunnable(int kind, Object extra, Object target) {
        this.kind   = kind;
        this.extra  = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            int i = this.kind;
            switch (i) {
                case 0: {
                    x3 popupWindow = (x3) this.target;
                    MenuState menuState = (MenuState) this.extra;

                    // The mode change runs before the popup is considered, and it runs even when
                    // the anchor is detached or null.
                    MenuModeController controller = menuState.modeController;
                    if (controller != null)
                        controller.changeMenuMode();

                    View anchor = (View) menuState.anchorView;
                    // A null window token means the anchor is not attached to a window; in that
                    // case no popup is opened or recorded.
                    if (anchor != null && anchor.getWindowToken() != null) {
                        // When b() returns true the popup is only recorded; otherwise d(0, 0,
                        // false, false) runs, and the popup is recorded only when field e is
                        // non-null.
                        if (!popupWindow.b()) {
                            if (popupWindow.e != null) {
                                popupWindow.d(0, 0, false, false);
                                menuState.openPopup = popupWindow;
                            }
                        } else {
                            menuState.openPopup = popupWindow;
                        }
                    }

                    // Cleared on every path through this case, whether or not a popup was opened.
                    menuState.pendingPopup = null;
                    return;
                }
                case 1: {
                    LifecycleCallbacks callbacks = (LifecycleCallbacks) this.target;
                    callbacks.listener = this.extra;
                    return;
                }
                case 2: {
                    Application application = (Application) this.target;
                    LifecycleCallbacks callbacks = (LifecycleCallbacks) this.extra;
                    application.unregisterActivityLifecycleCallbacks(callbacks);
                    return;
                }
                case 3: {
                    Object token;
                    token = this.extra;
                    Object activ  = this.target;
                    try {
                        // Prefers the stop method that takes a reason string; the form without the
                        // string is used only when that one is null.
                        Method method = RecreationMethods.stopMethodWithReason;
                        if (method != null) {
                            method.invoke(activ, token, Boolean.FALSE, "AppCompat recreation");
                        } else
                            RecreationMethods.stopMethod.invoke(activ, token, Boolean.FALSE);
                    } catch (RuntimeException e) {
                        Throwable throwable = e;
                        // Only a plain RuntimeException, not a subclass, whose message starts with
                        // "Unable to stop" is rethrown. Other runtime exceptions, subclasses
                        // included, are dropped without logging, while the next catch logs every
                        // other throwable, such as reflection errors.
                        if (throwable.getClass() == RuntimeException.class) {
                            String message = throwable.getMessage();
                            if (message != null && message.startsWith("Unable to stop"))
                                throw e;
                        }
                    } catch (Throwable e) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    }
                    return;
                }
                case 4: {
                    FontRequestResult request  = (FontRequestResult) this.target;
                    Typeface          typeface = (Typeface) this.extra;
                    // With a null callback nothing is delivered; otherwise the typeface is passed
                    // on as it is.
                    FontRetrievedCallback callback = (FontRetrievedCallback) request.callback;
                    if (callback != null)
                        callback.onFontRetrieved(typeface);
                    return;
                }
                case 5:
                    ViewBoundsUpdater.updateBounds((View) this.target, (Rect) this.extra);
                    return;
                case 6: {
                    rv0 logger = rv0.d();
                    String tag = w40.d;
                    WorkSpecRecord workSpec = (WorkSpecRecord) this.target;
                    // The spec id is logged before the spec is handed to the e method of extra's
                    // field a.
                    logger.a(tag, "Scheduling work " + workSpec.id);
                    ((w40) this.extra).a.e(workSpec);
                    return;
                }
                case 7: {
                    ((np) this.target).C((Event) this.extra, qz1.a);
                    return;
                }
                case 8: {
                    DispatchQueue queue = (DispatchQueue) this.extra;
                    xz dispatcher = queue.dispatcher;
                    // Counts the tasks run in this call. The loop keeps going while fewer than 16
                    // tasks have run, so the handoff check first happens after the 16th task.
                    int count = 0;
                    // Runs queued tasks in turn; after 16 of them, hands the rest back to the dispatcher if it needs dispatching.
                    do {
                        try {
                            ((Runnable) this.target).run();
                        } catch (Throwable e) {
                            // A task that throws is reported and does not stop the loop, so the
                            // tasks queued after it still run.
                            ErrorReporter.report(ReportContexts.base, e);
                        }
                        Runnable next = queue.next();
                        // An empty queue ends the drain without any dispatch.
                        if (next == null)
                            return;
                        this.target = next;
                    } while (++count < 16 || !dispatcher.isDispatchNeeded(queue));
                    // Passes this runnable, whose target now holds the next task, so the drain
                    // later continues from that task.
                    dispatcher.dispatch(queue, this);
                    return;
                }
                case 9: {
                    np cont = (np) this.target;
                    du0 deferred = (du0) this.extra;
                    try {
                        Object result = deferred.get();
                        // A normal value from get() resumes cont with that value directly.
                        cont.resumeWith(result);
                    } catch (Throwable e) {
                        Throwable throwable = e;
                        Throwable cause;
                        // Unwraps one level: the throwable's cause if it has one, otherwise the
                        // throwable itself.
                        if ((cause = throwable.getCause()) == null)
                            cause = throwable;
                        // The cancellation test is made on the caught throwable, not on the
                        // unwrapped cause. Cancellation goes to g, and any other failure resumes
                        // cont with a FailureResult wrapping the cause.
                        if (throwable instanceof CancellationException)
                            cont.g(cause);
                        else {
                            cont.resumeWith(new FailureResult(cause));
                        }
                    }
                    return;
                }
                case 10: {
                    me0 consumer = (me0) this.target;
                    Object value = this.extra;
                    consumer.accept(value);
                    return;
                }
                case 11: {
                    ((np) this.extra).C((ga0) this.target, qz1.a);
                    return;
                }
                case 12: {
                    try {
                        Runnable command = (Runnable) this.extra;
                        // release runs in finally while holding the lock, so it happens even when
                        // the command throws, and the command's exception still propagates.
                        command.run();
                    } finally {
                        Releasable releasable = (Releasable) this.target;
                        synchronized (releasable.lock) {
                            releasable.release();
                        }
                    }
                    return;
                }
                case 13: {
                    androidx.fragment.app.e controller = (androidx.fragment.app.e) this.extra;
                    ArrayList list = controller.b;
                    androidx.fragment.app.w fragment = (androidx.fragment.app.w) this.target;
                    // The same fragment object is removed from both b and c; if it is not in list
                    // b, that removal does nothing.
                    list.remove(fragment);
                    controller.c.remove(fragment);
                    return;
                }
                case 14: {
                    ConstraintTracker tracker = (ConstraintTracker) this.extra;
                    InMemoryStore store = tracker.workProcessor.store;
                    String string = (String) this.target;
                    WorkSpecRecord workSpec = null;
                    // The spec is read under the store's lock, and that lock is released before
                    // the tracker's lock is taken, so the two are never held together.
                    synchronized (store.lock) {
                        a82 wrapper = store.get(string);
                        if (wrapper != null)
                            workSpec = wrapper.f;
                    }
                    // An unknown id or a spec that fails isValid leaves the tracker unchanged.
                    if (workSpec != null && workSpec.isValid()) {
                        synchronized (tracker.lock) {
                            // Both entries use the same key from WorkSpecKeys.keyOf, so the stored
                            // spec and its listening job are registered together under one lock.
                            tracker.trackedSpecs.put(WorkSpecKeys.keyOf(workSpec), workSpec);
                            tracker.trackingJobs.put(WorkSpecKeys.keyOf(workSpec), ConstraintListeners.listen(tracker.constraints, workSpec, ((TaskContext) tracker.taskContext).dispatcher, tracker));
                        }
                    }
                    return;
                }
                case 15: {
                    WorkerTask workerTask = (WorkerTask) this.extra;
                    // Returns without doing anything when the future's value is already a
                    // ListenableFutureResult.
                    if (workerTask.future.value instanceof ListenableFutureResult)
                        return;
                    try {
                        ForegroundResult foreground = (ForegroundResult) ((ListenableFutureHolder) this.target).get();
                        // This exception is caught below and set on the worker's future, so a
                        // missing foreground result fails that future instead of escaping run.
                        if (foreground == null) {
                            String message = "Worker was marked important (" + workerTask.workSpec.workerName + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(message);
                        }
                        rv0.d().a(WorkerTask.TAG, "Updating notification for " + workerTask.workSpec.workerName);
                        ListenableFutureHolder future = workerTask.future;
                        ForegroundNotifier notifier = workerTask.updater;
                        Context context = workerTask.context;
                        UUID id = workerTask.worker.getId();
                        // A fresh holder is given to ForegroundUpdateTask on the notifier's
                        // executor, and it is then passed to future.setFuture.
                        ListenableFutureHolder update = new ListenableFutureHolder();
                        notifier.executor.execute(new ForegroundUpdateTask(notifier, update, id, foreground, context));
                        future.setFuture(update);
                    } catch (Throwable e) {
                        workerTask.future.setException(e);
                    }
                    return;
                }
                case 16: {
                    a82 workerWrapper = (a82) this.extra;
                    // Returns early when r already holds a ListenableFutureResult.
                    if (workerWrapper.r.value instanceof ListenableFutureResult)
                        return;
                    try {
                        ((ListenableFutureHolder) this.target).get();
                        rv0.d().a(a82.t, "Starting work for " + workerWrapper.f.workerName);
                        workerWrapper.r.setFuture(workerWrapper.g.startWork());
                    } catch (Throwable e) {
                        workerWrapper.r.setException(e);
                    }
                    return;
                }
                default: {
                    String workName = (String) this.target;
                    a82 workerWrapper = (a82) this.extra;
                    WorkSpecRecord workSpec = workerWrapper.f;
                    try {
                        Exception failure;
                        try {
                            if (false) {
                                throw (ExecutionException) null;
                            }
                            WorkResult result = (WorkResult) workerWrapper.r.get();
                            // A null result is logged as a failure and returns at once; the
                            // finally block still calls b() on the wrapper.
                            if (result == null) {
                                rv0.d().b(a82.t, workSpec.workerName + " returned a null result. Treating it as a failure.");
                                return;
                            }
                            rv0.d().a(a82.t, workSpec.workerName + " returned a " + result + ".");
                            // Only a non-null result is stored in field i.
                            workerWrapper.i = result;
                            return;
                        } catch (CancellationException e) {
                            rv0 logger = rv0.d();
                            String tag = a82.t;
                            String message = workName + " was cancelled";
                            // 4 is the value of android.util.Log.INFO, so the cancellation is
                            // logged only when the logger's level field is INFO or lower.
                            if (logger.a <= 4)
                                Log.i(tag, message, e);
                            return;
                        } catch (InterruptedException e) {
                            failure = e;
                        } catch (ExecutionException e) {
                            failure = e;
                        }
                        // Interrupted and execution failures share this log call, with the caught
                        // exception attached.
                        rv0.d().c(a82.t, workName + " failed because it threw an exception/error", failure);
                    } finally {
                        // Runs after every outcome, including the early returns above.
                        workerWrapper.b();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch threw, unchanged; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException and checked
        // throwables pass straight through.
        throw (T) thrown;
    }
}
