/*
 * An animator listener with two modes, chosen by constructor. Given a View, it turns on a hardware
 * layer at start when the view has overlapping rendering and no layer yet. At end it calls b32.a.e
 * with 1.0f and removes the layer only if it added one. Given a kb0, it records a cancel, and at
 * end, unless cancelled, sets owner.A according to whether owner.z's animated value is zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewLayerAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The flag starts false, so a view that already had a layer keeps it after the animation.
     */
    public ViewLayerAnimatorListener(View view) {
        this.mode = 0;
        this.target = view;
        this.layerChanged = false;
    }

    /**
     * In this mode the flag marks a cancel seen since the last end callback.
     */
    public ViewLayerAnimatorListener(kb0 owner) {
        this.mode = 1;
        this.layerChanged = false;
        this.target = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                this.layerChanged = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                // This call runs on every end in mode 0, whether or not a layer was added.
                b32.a.e(view, 1.0f);
                if (this.layerChanged) {
                    // Layer type 0 means no layer, which restores the state found at start.
                    view.setLayerType(0, null);
                    return;
                }
                return;
            default:
                kb0 owner = (kb0) this.target;
                // A cancelled Animator also delivers an end callback, so the flag swallows that
                // one end and is cleared for the next run.
                if (this.layerChanged) {
                    this.layerChanged = false;
                    return;
                } else if (((Float) owner.z.getAnimatedValue()).floatValue() == 0.0f) {
                    // An animated value of exactly 0.0f leads to state 0 and owner.d(0); any other
                    // value, such as 0.5f or 1.0f, leads to state 2 and an invalidate of owner.s.
                    owner.A = 0;
                    owner.d(0);
                    return;
                } else {
                    owner.A = 2;
                    owner.s.invalidate();
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                WeakHashMap weakHashMap = a22.a;
                // Layer type 2 is a hardware layer. It is applied only when no layer is set, so an
                // existing software or hardware layer is left alone.
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    this.layerChanged = true;
                    view.setLayerType(2, null);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * 0 for a View target and 1 for a kb0 target; each callback switches on this value, and its
     * default branch handles the other mode.
     */
    public final int mode;
    // Mode 0: set when the hardware layer was switched on; mode 1: set when the animation was cancelled.
    public boolean layerChanged;
    /**
     * Holds either the View or the kb0, cast back according to mode.
     */
    public final Object target;
}
