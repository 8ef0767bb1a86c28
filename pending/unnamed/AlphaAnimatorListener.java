/*
 * Converts the animator's current float value to an alpha from 0 to 255, applies it to both fade
 * targets of the holder, then invalidates the host view so it redraws. For example, 0.5 gives 127.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final ExpandableViewHolder target;

   public AlphaAnimatorListener(ExpandableViewHolder target) {
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The value must be a Float, or the cast throws.
      int alpha = (int)(255.0F * (Float) animation.getAnimatedValue());
      this.target.primaryFadeTarget.setAlpha(alpha);
      this.target.secondaryFadeTarget.setAlpha(alpha);
      this.target.hostView.invalidate();
   }
}
