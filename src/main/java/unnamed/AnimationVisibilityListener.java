/*
 * Animation listener that sets a layout's visibility once the animation ends. Mode 0 hides the
 * layout with GONE and any other mode shows it with VISIBLE, while start and repeat events are
 * ignored.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class AnimationVisibilityListener implements Animation.AnimationListener {
    public final int visibilityMode;
    public final LinearLayout layout;

    public AnimationVisibilityListener(LinearLayout linearLayout, int i) {
        this.visibilityMode = i;
        this.layout = linearLayout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Visibility changes only at the end, so the layout keeps its current visibility while the
        // animation runs.
        int i = this.visibilityMode;
        LinearLayout linearLayout = this.layout;
        switch (i) {
            case 0:
                linearLayout.setVisibility(8);
                break;
            default:
                linearLayout.setVisibility(0);
                break;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
