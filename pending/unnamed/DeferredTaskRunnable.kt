/*
 * Runs one of many deferred jobs, picked by the integer code given at construction, against a
 * single untyped target that each branch casts to the type it needs. run() is the entry point: it
 * switches on taskType, and a wrong target type for a code fails with a ClassCastException. The
 * busier branches step a scroll animation and re-post themselves, rebuild a toolbar menu, or
 * gather invalidated table ids in a transaction under the database close lock before notifying
 * observers. collectInvalidatedTableIds is only called from the table-invalidation branch, which
 * supplies the surrounding transaction.
 */
package unnamed

import android.animation.ValueAnimator
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.Window
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.Worker

class DeferredTaskRunnable(val target: Any, taskId: Int) : Runnable {
    
    /**
     * Codes 0 to 17 have their own branch; any other value, including the 18 set by the secondary
     * constructor, falls to the else branch.
     */
    val taskType: Int = taskId

    /**
     * The worker argument is not stored; code 18 routes run() to the else branch, which fails the
     * given future.
     */
    constructor(worker: Worker, continuation: ResultFuture) : this(continuation, 18)

    /**
     * Reads every row flagged invalidated = 1, takes column 0 of each as a table id, and clears
     * the flags through the tracker's cleanup statement only when at least one id was found.
     * Returns null if that statement is missing. It expects the caller to hold a transaction, so
     * the read and the cleanup commit together.
     */
    fun collectInvalidatedTableIds(): IntSet? {
        val tracker = target as TableChangeTracker
        val invalidatedTableIds = IntSet()
        
        val cursor = DatabaseQueries.query(tracker.database, SqlStatement(18, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null))
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                invalidatedTableIds.add(it.getInt(0))
            }
        }
        
        val result = SetBuilders.build(invalidatedTableIds)
        // With no invalidated rows there is nothing to reset, so the cleanup statement is not run.
        if (result.values.isNotEmpty()) {
            if (tracker.cleanupStatement == null) {
                AppLog.failMissing("Required value was null.")
                return null
            }
            val statement = tracker.cleanupStatement
            if (statement == null) {
                AppLog.failNull("Required value was null.")
                return null
            }
            statement.execute()
        }
        return result
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val target = target as AutoScrollController
                val targetView = target.targetList
                val scrollState = target.scroller
                // Each frame does nothing unless animation is on; the branch keeps itself alive
                // only by re-posting at the end.
                if (target.animating) {
                    // A reset restarts the ramp timing from now and clears stopTime, so the stop
                    // check below cannot end the scroll straight away.
                    if (target.needsReset) {
                        target.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scrollState.startTime = startTime
                        scrollState.stopTime = -1L
                        scrollState.lastTime = startTime
                        scrollState.stopValue = 0.5f
                    }
                    // Stops once the ramp-down after stopTime has fully elapsed, or when the
                    // controller reports it should no longer animate; neither case re-posts, which
                    // ends the loop.
                    if (scrollState.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.rampDownDuration || !target.shouldAnimate()) {
                        target.animating = false
                    } else {
                        // Sent once per run so the list drops any touch gesture in progress before
                        // it is scrolled by code.
                        if (target.needsCancel) {
                            target.needsCancel = false
                            // Action 3 is ACTION_CANCEL
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(now, now, 3, 0f, 0f, 0)
                            targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        if (scrollState.lastTime != 0L) {
                            val currentTime = AnimationUtils.currentAnimationTimeMillis()
                            val interpolation = scrollState.getValueAt(currentTime)
                            val elapsed = currentTime - scrollState.lastTime
                            scrollState.lastTime = currentTime
                            // The factor -4i²+4i equals 4i(1−i): 0 at i=0 and i=1, peaking at 1
                            // when i=0.5. For example, i=0.5, 16 ms elapsed and targetVelocity 2
                            // give a delta of 16 × 1 × 2 = 32 pixels.
                            val delta = (elapsed * ((-4 * interpolation * interpolation) + (4 * interpolation)) * scrollState.targetVelocity).toInt()
                            target.scrollList.scrollListBy(delta)
                            // Re-posting makes this same runnable the next animation frame.
                            targetView.postOnAnimation(this)
                        } else {
                            // lastTime is zero only if timing was never started.
                            ErrorHelpers.raise("Cannot compute scroll delta before calling start()")
                        }
                    }
                }
            }
            1 -> {
                try {
                    (target as HostActivity).performPendingAction()
                } catch (e: IllegalStateException) {
                    // Only these two exact messages are swallowed; any other IllegalStateException
                    // or NullPointerException is rethrown unchanged.
                    if (!android.text.TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!android.text.TextUtils.equals(e.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e
                    }
                }
            }
            2 -> {
                val operation = target as TransitionEndAction
                operation.container.endViewTransition(operation.view)
                // The transition is ended on the container before completion is signalled, so
                // anything waiting on completion sees the view already released.
                operation.completion.complete()
            }
            3 -> {
                val entries = target as ArrayList<*>
                ViewVisibility.setAll(entries, 4)
            }
            4 -> {
                (target as PendingOperation).execute()
            }
            5 -> {
                val dialogFragment = target as androidx.fragment.app.f
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog)
            }
            6 -> {
                val popupWindow = target as PopupListWindow
                popupWindow.pendingHoverUpdate = null
                popupWindow.drawableStateChanged()
            }
            7 -> {
                val target = target as ScrollbarFader
                val animator = target.fadeAnimator
                val state = target.animationState
                // State 1 has a running animation that is cancelled first; state 2 fades from
                // where it is without a cancel; any other state leaves the animator alone. Both
                // fade paths go from the current animated value to 0 over 500 ms and set state 3.
                if (state != 1) {
                    if (state == 2) {
                        target.animationState = 3
                        animator.setFloatValues(animator.animatedValue as Float, 0.0f)
                        animator.setDuration(500L)
                        animator.start()
                    }
                    return
                }
                animator.cancel()
                target.animationState = 3
                animator.setFloatValues(animator.animatedValue as Float, 0.0f)
                animator.setDuration(500L)
                animator.start()
            }
            8 -> {
                (target as androidx.fragment.app.e).d()
            }
            9 -> {
                (target as androidx.fragment.app.q).s(true)
            }
            10 -> {
                RunnableHelpers.runPending(target as PendingWork)
            }
            11 -> {
                val tracker = target as TableChangeTracker
                val closeLock = tracker.database.closeLock
                var invalidatedTableIds: Set<*>?
                closeLock.lock()
                try {
                    // compareAndSet lets only one run take a pending refresh; a refresh is skipped
                    // while the caller's thread is inside a transaction.
                    if (tracker.isReady() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.inTransaction()) {
                        val writableDatabase = (tracker.database.openHelper as OpenHelperWrapper).getWritableDb()
                        writableDatabase.beginTransaction()
                        try {
                            invalidatedTableIds = collectInvalidatedTableIds()
                            writableDatabase.setTransactionSuccessful()
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    android.util.Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = EmptyValues.INSTANCE
                } catch (e: SQLiteException) {
                    android.util.Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = EmptyValues.INSTANCE
                } finally {
                    closeLock.unlock()
                }

                // Observers are notified after the close lock has been released
                if (invalidatedTableIds!!.isNotEmpty()) {
                    // Iteration is synchronized on the observer map so observers cannot be added
                    // or removed while each one is told which tables changed.
                    val observerMap = tracker.observers
                    synchronized(observerMap) {
                        val iterator = observerMap.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            val observerWrapper = entry.value as TableObserverHolder
                            observerWrapper.notifyTables(invalidatedTableIds)
                        }
                    }
                }
            }
            12 -> {
                val task = target as LiveValue
                var result: Any?
                synchronized(task.dataLock) {
                    result = task.pendingData
                    task.pendingData = LiveValue.NOT_SET
                }
                task.setValue(result)
            }
            13 -> {
                (target as StaggeredGridLayoutManager).d()
            }
            14 -> {
                (target as Toolbar).showOverflowMenu()
            }
            15 -> {
                val target = target as ToolbarMenuHost
                val callback = target.windowCallback
                val menu = target.obtainMenu()
                var isMenuValid = false
                // The menu is only cast; if it is not a DispatchingMenu, change dispatch is
                // neither paused nor resumed.
                var listBuilder = menu as? DispatchingMenu
                if (menu != null) {
                    listBuilder?.stopDispatchingItemsChanged()
                }
                try {
                    menu.clear()
                    // Both callbacks must return true for panel 0; if either refuses, the menu is
                    // cleared again so no partly built items stay.
                    if (callback.onCreatePanelMenu(0, menu) && callback.onPreparePanel(0, null, menu)) {
                        isMenuValid = true
                    }
                    if (!isMenuValid) {
                        menu.clear()
                    }
                } finally {
                    // Resumed in finally so dispatch restarts even when a callback throws.
                    if (listBuilder != null) {
                        listBuilder.startDispatchingItemsChanged()
                    }
                }
            }
            16 -> {
                (target as ScrollStateView).setScrollState(0)
            }
            17 -> {
                val worker = target as Worker
                try {
                    // Any throwable from b() goes to g.setException instead of escaping run(), so
                    // the future always gets a result or an error.
                    val result = worker.b()
                    worker.g.set(result)
                } catch (e: Throwable) {
                    worker.g.setException(e)
                }
            }
            else -> {
                try {
                    // The exception is thrown only to be caught and handed to the target future,
                    // which then completes with it.
                    throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`")
                } catch (e: Throwable) {
                    (target as ResultFuture).setException(e)
                }
            }
        }
    }
}
