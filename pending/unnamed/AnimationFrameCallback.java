/*
 * Steps every running spring animation once per display frame and posts itself again while any
 * remain. Each frame it reaches the FrameManager through the scheduler's source, advances each
 * listed SpringAnimator from its previous frame time, and writes the new value back through
 * applyValue. For an animator that settles, it clears its list slot, its delayed start entry and
 * its timing state before notifying its end listeners. Cleared slots stay null during the pass and
 * are compacted afterwards, and the callback goes back on the Choreographer only when the list is
 * not empty.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    /**
     * Used only to reach the FrameManager, through its source's handler.
     */
    public final FrameCallbackHolder scheduler;

    public AnimationFrameCallback(FrameCallbackHolder scheduler) {
        this.scheduler = scheduler;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        FrameManager frameManager = (FrameManager) ((HandlerOwner) this.scheduler.source).handler;
        // Two clock reads: the first times the physics step and lastFrameTime, the second decides
        // whether delayed starts have come due.
        long uptimeMillis = SystemClock.uptimeMillis();
        ArrayList List = frameManager.animations;
        long uptimeMillis2 = SystemClock.uptimeMillis();
        for (int i = 0; i < List.size(); i++) {
            SpringAnimator animator = (SpringAnimator) List.get(i);
            // Slots of finished animators are set to null rather than removed so indices stay
            // valid during the loop, and those slots are skipped here.
            if (animator != null) {
                DelayMap delayMap = frameManager.delayedStartTimes;
                Long startTime = (Long) delayMap.get(animator);
                if (startTime != null) {
                    // Still waiting for its delayed start
                    if (startTime >= uptimeMillis2) {
                        continue;
                    }
                    // Once the start time has passed, the entry is dropped so later frames never
                    // check it again, and the animator steps in this same frame.
                    delayMap.remove(animator);
                }
                long lastFrameTime = animator.lastFrameTime;
                // A zero lastFrameTime marks the first frame after a start: it records the time
                // and applies the current value without stepping, since no time has elapsed yet.
                if (lastFrameTime == 0L) {
                    animator.lastFrameTime = uptimeMillis;
                    animator.applyValue(animator.value);
                } else {
                    // Elapsed milliseconds since the previous frame, e.g. 1016 - 1000 = 16.
                    long deltaTime = uptimeMillis - lastFrameTime;
                    animator.lastFrameTime = uptimeMillis;
                    boolean endRequested = animator.endRequested;
                    Spring spring = animator.spring;
                    float pendingPosition = animator.pendingPosition;
                    boolean finished;
                    // An end request snaps straight to the target, first adopting any pending
                    // target; Float.MAX_VALUE in pendingPosition means no target is pending.
                    if (endRequested) {
                        if (pendingPosition != Float.MAX_VALUE) {
                            spring.finalPosition = pendingPosition;
                            animator.pendingPosition = Float.MAX_VALUE;
                        }
                        animator.value = (float) spring.finalPosition;
                        animator.velocity = 0.0f;
                        animator.endRequested = false;
                        finished = true;
                    } else {
                        if (pendingPosition != Float.MAX_VALUE) {
                            double previousPosition = spring.finalPosition;
                            double startValue = animator.value;
                            float startVelocity = animator.velocity;
                            // Integer halving drops an odd millisecond, so a 17 ms delta gives two
                            // 8 ms steps.
                            long halfDelta = deltaTime / 2;
                            // Advance half a frame towards the old target, then switch to the pending one
                            SpringState halfway = spring.update(startValue, startVelocity, halfDelta);
                            spring = animator.spring;
                            spring.finalPosition = animator.pendingPosition;
                            animator.pendingPosition = Float.MAX_VALUE;
                            SpringState result = spring.update(halfway.value, halfway.velocity, halfDelta);
                            animator.value = result.value;
                            animator.velocity = result.velocity;
                        } else {
                            SpringState result = spring.update(animator.value, animator.velocity, deltaTime);
                            animator.value = result.value;
                            animator.velocity = result.velocity;
                        }
                        // Keeps the value inside the finite float range.
                        animator.value = Math.min(animator.value, Float.MAX_VALUE);
                        animator.value = Math.max(animator.value, -3.4028235E38f);
                        // Settles only when both speed and distance to the target are below their
                        // thresholds. With thresholds 0.5 and 0.01, velocity 0.2 at 99.995 toward
                        // 100 snaps to 100, but velocity 0.6 keeps running.
                        if (Math.abs(animator.velocity) < spring.velocityThreshold && Math.abs(((float) spring.finalPosition) - animator.value) < spring.valueThreshold) {
                            animator.value = (float) spring.finalPosition;
                            animator.velocity = 0.0f;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    animator.value = Math.min(animator.value, Float.MAX_VALUE);
                    float max = Math.max(animator.value, -3.4028235E38f);
                    animator.value = max;
                    // The clamped value is pushed to the animator on every step, including the
                    // final snapped one.
                    animator.applyValue(max);
                    if (finished) {
                        // Settled: detach from the thread's manager and reset the animation state
                        ArrayList endListeners = animator.endListeners;
                        animator.running = false;
                        // This thread's manager is created on first use.
                        ThreadLocal threadInstance = FrameManager.threadInstance;
                        if (threadInstance.get() == null) {
                            threadInstance.set(new FrameManager());
                        }
                        FrameManager current = (FrameManager) threadInstance.get();
                        current.delayedStartTimes.remove(animator);
                        ArrayList currentAnimations = current.animations;
                        int indexOf = currentAnimations.indexOf(animator);
                        if (indexOf >= 0) {
                            // Nulls the slot instead of removing it because the outer loop is
                            // still indexing this list; listDirty requests compaction after the
                            // pass.
                            currentAnimations.set(indexOf, null);
                            current.listDirty = true;
                        }
                        // Resetting lastFrameTime makes a restart take the first-frame path again.
                        animator.lastFrameTime = 0L;
                        animator.startValueSet = false;
                        // EndListeners.dispatch runs at most once, and only if at least one
                        // listener slot is non-null.
                        for (int j = 0; j < endListeners.size(); j++) {
                            if (endListeners.get(j) != null) {
                                EndListeners.dispatch();
                                break;
                            }
                        }
                        // Null listener entries are removed walking backwards, so a removal never
                        // shifts entries that have not been checked yet.
                        for (int j = endListeners.size() - 1; j >= 0; j--) {
                            if (endListeners.get(j) == null) {
                                endListeners.remove(j);
                            }
                        }
                    }
                }
            }
        }
        // Compacts the list after the pass, walking backwards so removals do not skip entries.
        if (frameManager.listDirty) {
            for (int size = List.size() - 1; -1 < size; size--) {
                if (List.get(size) == null) {
                    List.remove(size);
                }
            }
            frameManager.listDirty = false;
        }
        // Posts again only while animations remain; an empty list stops the posting here.
        if (List.size() > 0) {
            // The holder is built from frameSource the first time a repost is needed.
            if (frameManager.scheduler == null) {
                frameManager.scheduler = new FrameCallbackHolder(frameManager.frameSource);
            }
            FrameCallbackHolder holder = frameManager.scheduler;
            Choreographer choreographer = (Choreographer) holder.choreographer;
            AnimationFrameCallback frameCallback = (AnimationFrameCallback) holder.frameCallback;
            choreographer.postFrameCallback(frameCallback);
        }
    }
}
