/*
 * Adapts platform window-insets animation callbacks to a k42 delegate, which receives s42 objects
 * instead of platform animations. stateFor keeps one s42 per WindowInsetsAnimation in
 * animationStates. It creates the s42 on first sight and reuses it for later prepare, start and
 * progress calls, and onEnd drops it. onProgress refills one shared list and gives the delegate
 * the same unmodifiable view of it on every call.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Chuyển tiếp callback hoạt ảnh insets của nền tảng sang {@link k42}.
 */
public final class InsetsAnimationCallback2 extends WindowInsetsAnimation.Callback {
    public final k42 delegate;
    public List<s42> publicAnimations;
    public ArrayList<s42> animations;
    public final HashMap<WindowInsetsAnimation, s42> animationStates = new HashMap<>();

    public InsetsAnimationCallback2(k42 callback) {
        // The dispatch mode is read once from the delegate and stays fixed for this callback.
        super(callback.getDispatchMode());
        delegate = callback;
    }

    public s42 stateFor(WindowInsetsAnimation animation) {
        s42 state = animationStates.get(animation);
        if(state == null) {
            state = new s42(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                // Only on API 30 or newer does a new state get a q42 built from the platform
                // animation in a.
                state.a = new q42(animation);
            }
            animationStates.put(animation, state);
        }

        return state;
    }

    @Override public void onEnd(WindowInsetsAnimation animation) {
        delegate.onEnd(stateFor(animation));
        // Removal comes after the delegate call, so onEnd still receives the state used in earlier
        // callbacks rather than a fresh one.
        animationStates.remove(animation);
    }

    @Override public void onPrepare(WindowInsetsAnimation animation) {
        delegate.onPrepare(stateFor(animation));
    }

    @Override public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
            WindowInsetsAnimation.Bounds bounds) {
        s42 state = stateFor(animation);
        j42 compatBounds = new j42(bounds);
        j42 result = delegate.onStart(state, compatBounds);
        // getClass() makes a null result from the delegate throw NullPointerException here.
        result.getClass();
        o42.l();
        return o42.h(result.a.d(), result.b.d());
    }

    @Override public WindowInsets onProgress(WindowInsets insets,
            List<WindowInsetsAnimation> runningAnimations) {

        // Lazily initialize animations ArrayList & its public representation
        if (animations == null) {
            animations = new ArrayList<>(runningAnimations.size());
            publicAnimations = Collections.unmodifiableList(animations);
        } else {
            animations.clear();
        }

        // Iterate in reverse through the given list
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation platformAnim = runningAnimations.get(i);
            s42 compatAnim = stateFor(platformAnim);
            compatAnim.a.e(platformAnim.getFraction());
            animations.add(compatAnim);
        }

        return delegate.onProgress(i52.g(insets, null), publicAnimations).f();
    }
}
