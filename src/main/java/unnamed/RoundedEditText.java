/*
 * An AppCompatEditText styled in code as a rounded, filled input box. The constructor sets size,
 * margins, text, cursor, padding and hint styling, then installs a focus listener. a builds the
 * rounded background and, when asked, also starts a 300 ms integer animation. setBackgroundStyle
 * maps a style to one of those backgrounds, and setSingleLine ties the layout height to the
 * single-line state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import cn.torsavo.ui.appcompat.R;

public final class RoundedEditText extends AppCompatEditText {
    public ValueAnimator animator;
    public boolean hasBackgroundStyle;
    public final int minHeightPx;

    public RoundedEditText(ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper, null, R.attr.editTextStyle);
        // Stored in minHeightPx so that setSingleLine can restore the same height later.
        int d = (int) DimensionUtils.toPx(55.0f, 1);
        this.minHeightPx = d;
        setMinHeight(d);
        // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2).
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        marginLayoutParams.setMargins((int) DimensionUtils.toPx(30.0f, 1), 0, (int) DimensionUtils.toPx(30.0f, 1), 0);
        setLayoutParams(marginLayoutParams);
        // Unit 2 is COMPLEX_UNIT_SP, so the text size follows the user's font scale.
        setTextSize(2, 20.0f);
        setTextColor(contextThemeWrapper.getColor(R.color.main_text_color));
        // 16 is Gravity.CENTER_VERTICAL.
        setGravity(16);
        setBackground(a(false));
        // setTextCursorDrawable exists only from API 29, so older devices keep the theme's cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE.
            gradientDrawable.setShape(0);
            gradientDrawable.setSize((int) DimensionUtils.toPx(2.0f, 1), (int) DimensionUtils.toPx(2.0f, 1));
            gradientDrawable.setColor(contextThemeWrapper.getColor(R.color.accent_color));
            setTextCursorDrawable(gradientDrawable);
        }
        // 6 is EditorInfo.IME_ACTION_DONE.
        setImeOptions(6);
        setPadding((int) DimensionUtils.toPx(20.0f, 1), (int) DimensionUtils.toPx(15.0f, 1), (int) DimensionUtils.toPx(20.0f, 1), (int) DimensionUtils.toPx(15.0f, 1));
        setHintTextColor(contextThemeWrapper.getColor(R.color.tertiary_text_color));
        setOnFocusChangeListener(new FocusBackgroundListener(contextThemeWrapper, this));
    }

    public final GradientDrawable a(boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // Unit 1 is COMPLEX_UNIT_DIP. The value is converted with the system display metrics
        // rather than this view's context.
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(1, 15.0f, Resources.getSystem().getDisplayMetrics()));
        if (z) {
            // Each call with true stores a new animator in the field and starts it. The animator
            // runs from toPx(0) to toPx(2) over 300 ms, and its updates go to an
            // AnimatorUpdateHandler bound to this view.
            this.animator = ValueAnimator.ofInt((int) DimensionUtils.toPx(0.0f, 1), (int) DimensionUtils.toPx(2.0f, 1));
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.setDuration(300L);
            }
            ValueAnimator valueAnimator2 = this.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.addUpdateListener(new AnimatorUpdateHandler(0, this));
            }
            ValueAnimator valueAnimator3 = this.animator;
            if (valueAnimator3 != null) {
                valueAnimator3.start();
            }
        }
        // Both states get the same fill colour; only the animation differs.
        gradientDrawable.setColor(getContext().getColor(R.color.bg_secondary));
        return gradientDrawable;
    }

    public final void setBackgroundStyle(BackgroundStyle backgroundStyle) {
        GradientDrawable gradientDrawableA;
        // Set to true for any non-null style, including a style that takes the warning path below.
        this.hasBackgroundStyle = backgroundStyle != null;
        // Null maps to -1, and each constant maps to its ordinal plus one. The first constant
        // gives 1 and a plain background, and the second gives 2 and the animated one. A third
        // constant would give 3, log a warning and leave the background unchanged.
        int i = backgroundStyle == null ? -1 : backgroundStyle.ordinal() + 1;
        if (i == -1 || i == 1) {
            gradientDrawableA = a(false);
        } else if (i != 2) {
            Log.w("RoundedEditText", "unexpected background style " + backgroundStyle);
            return;
        } else {
            gradientDrawableA = a(true);
        }
        setBackground(gradientDrawableA);
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        // The cast requires LinearLayout.LayoutParams, which the constructor installs. Single-line
        // mode fixes the height at minHeightPx; otherwise the height returns to WRAP_CONTENT (-2).
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = singleLine ? this.minHeightPx : -2;
    }
}
