package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import cn.torsavo.ui.appcompat.R;

/**
 * Update listener of RoundedEditText's focus animator (kind 0): the animated value is the width in
 * pixels of the accent outline drawn on the field's background.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    private final RoundedEditText editText;

    public AnimatorUpdateHandler(int kind, RoundedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Drawable background = editText.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke((Integer) animator.getAnimatedValue(), editText.getContext().getColor(R.color.accent_color));
        }
    }
}
