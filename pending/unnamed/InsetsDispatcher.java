/*
 * Walks a view tree depth-first to deliver insets animation events (prepare, start, progress and
 * end) to callbacks stored in view tags. A view has a callback when its tag under a fixed id is an
 * m42, and the callback is that object's field a. A callback whose dispatch mode is 0 stops its
 * descendants from being visited. Otherwise the walk recurses into every child of a ViewGroup. The
 * class also holds shared interpolator constants and an fb0 instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

public final class InsetsDispatcher extends r42 {
    /**
     * Control points (0, 1.1) and (0, 1) lift the curve above 1.0 before it settles, so the output
     * briefly overshoots the end value.
     */
    public static final PathInterpolator OVERSHOOT = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final fb0 DEFAULT_HELPER = new fb0();
    /**
     * Factor 1.5 gives a stronger ease than the default factor of 1.
     */
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator ACCELERATE = new AccelerateInterpolator(1.5f);

    public InsetsDispatcher(int i, Interpolator interpolator, long j) {
        super(i, interpolator, j);
    }

    /**
     * End events go parent-first, and mode 0 on a callback stops the walk below that view.
     */
    public static void dispatchOnEnd(s42 s42, View view) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(s42);
            if (callback.getDispatchMode() == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnEnd(s42, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Unlike the other dispatchers, children are still visited after a stop. z carries the stop
     * flag down, so descendants still get mDispachedInsets set but skip onPrepare. E.g. a parent
     * callback with mode 0 sets z true, and a child with a callback then records the insets
     * without onPrepare being called.
     */
    public static void dispatchOnPrepare(View view, s42 s42, WindowInsetsCompat windowInsetsCompat, boolean z) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.mDispachedInsets = windowInsetsCompat;
            if (!z) {
                callback.onPrepare(s42);
                z = callback.getDispatchMode() == 0;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnPrepare(viewGroup.getChildAt(i), s42, windowInsetsCompat, z);
            }
        }
    }

    public static void dispatchOnProgress(View view, WindowInsetsCompat windowInsetsCompat, List list) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            // The insets a callback returns replace the ones passed to its children, so each level
            // sees the insets as adjusted by its ancestors.
            windowInsetsCompat = callback.onProgress(windowInsetsCompat, list);
            if (callback.getDispatchMode() == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnProgress(viewGroup.getChildAt(i), windowInsetsCompat, list);
            }
        }
    }

    public static void dispatchOnStart(View view, s42 s42, InsetsAnimationBounds insetsAnimationBounds) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onStart(s42, insetsAnimationBounds);
            if (callback.getDispatchMode() == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnStart(viewGroup.getChildAt(i), s42, insetsAnimationBounds);
            }
        }
    }

    public static InsetsAnimationCallback getCallback(View view) {
        // A view without this tag, or with a tag of another type, yields null, and dispatch then
        // simply descends into its children.
        Object tag = view.getTag(2131231205);
        if (tag instanceof m42) {
            return ((m42) tag).a;
        }
        return null;
    }
}
