/*
 * Animator listener that keeps a ViewBoundsHolder reference but overrides no callbacks, so
 * animation events do nothing.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {

    private ViewBoundsHolder mViewBounds;

    public ViewBoundsAnimatorListener(ViewBoundsHolder viewBounds) {
        this.mViewBounds = viewBounds;
    }
}
