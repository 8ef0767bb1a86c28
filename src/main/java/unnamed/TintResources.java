/*
 * Supplies tint colour lists and tinted drawables for drawable ids. getTintList maps an id to a
 * ColorStateList taken from a colour resource, from theme attributes, or built by createTintList.
 * It checks single ids first, then membership of the id tables through containsId.
 * createProgressDrawable turns two drawables into a three-layer progress drawable, and applyTint
 * puts a colour filter on a drawable. Only the default constructor fills the id tables that
 * getTintList reads.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

// Holds either the drawable id tables (default constructor) or the views of a layout (view constructor).
public final class TintResources {
    /**
     * The six slots hold int arrays of drawable ids in the default constructor and layout views in
     * the other one; getTintList casts trackIds, switchIds and checkboxIds to int[].
     */
    public final Object thumbIds;
    public final Object trackIds;
    public final Object progressIds;
    public final Object backgroundIds;
    public final Object switchIds;
    public final Object checkboxIds;

    public TintResources() {
        thumbIds = new int[]{2131165300, 2131165298, 2131165224};
        trackIds = new int[]{2131165248, 2131165283, 2131165255, 2131165250, 2131165251, 2131165254, 2131165253};
        progressIds = new int[]{2131165297, 2131165299, 2131165241, 2131165293, 2131165294, 2131165295, 2131165296};
        backgroundIds = new int[]{2131165273, 2131165239, 2131165272};
        switchIds = new int[]{2131165291, 2131165301};
        checkboxIds = new int[]{2131165227, 2131165233, 2131165228, 2131165234};
    }

    /**
     * Builds a four-state list that is read in order, so the first matching state wins. Disabled
     * uses the theme's disabled colour, and pressed and focused both lay the highlight colour over
     * color. The empty state set matches everything else and uses color itself. With color 0, the
     * pressed and focused colours are the highlight composited over transparent.
     */
    public static ColorStateList createTintList(Context context, int color) {
        int[] colors = new int[4];
        int highlight = ThemeUtils.getThemeAttrColor(context, 2130903295);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903292);
        int[][] states = new int[4][];
        states[0] = new int[]{-android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_pressed};
        int pressedColor = ColorUtils.compositeColors(highlight, color);
        states[2] = new int[]{android.R.attr.state_focused};
        int focusedColor = ColorUtils.compositeColors(highlight, color);
        states[3] = new int[0];
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = color;
        return new ColorStateList(states, colors);
    }

    /**
     * Renders two drawables as squares of the size given by dimenRes and stacks them as
     * background, secondary progress and progress layers, with the matching android ids so each
     * layer can be found by id.
     */
    public static LayerDrawable createProgressDrawable(ResourceManagerInternal resourceManager, Context context, int dimenRes) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenRes);
        Drawable primary = resourceManager.getDrawable(context, 2131165287);
        Drawable secondary = resourceManager.getDrawable(context, 2131165288);
        BitmapDrawable backgroundDrawable;
        BitmapDrawable progressDrawable;
        // A bitmap drawable already at the exact size is reused as it is; anything else is drawn
        // into a new ARGB bitmap of that size. The progress layer is a second wrapper over the
        // same bitmap as the background.
        if (primary instanceof BitmapDrawable && primary.getIntrinsicWidth() == dimensionPixelSize
                && primary.getIntrinsicHeight() == dimensionPixelSize) {
            backgroundDrawable = (BitmapDrawable) primary;
            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            primary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            primary.draw(canvas);
            backgroundDrawable = new BitmapDrawable(bitmap);
            progressDrawable = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats horizontally, so its bitmap tiles along the width.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryDrawable;
        if (secondary instanceof BitmapDrawable && secondary.getIntrinsicWidth() == dimensionPixelSize
                && secondary.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryDrawable = (BitmapDrawable) secondary;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            secondary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondary.draw(canvas);
            secondaryDrawable = new BitmapDrawable(bitmap);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable, progressDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Linear scan; an empty table gives false.
     */
    public static boolean containsId(int id, int[] ids) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate() keeps the filter off other drawables that share the same constant state; a null
        // mode falls back to SRC_IN.
        drawable.mutate().setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Checks the single ids first and the id tables after, and returns the first match, or null
     * when the id matches nothing.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == 2131165244) {
            return AppCompatResources.getColorStateList(context, 2131034133);
        }
        if (resId == 2131165290) {
            return AppCompatResources.getColorStateList(context, 2131034136);
        }
        if (resId == 2131165289) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, 2130903345);
            // A stateful theme list supplies its own disabled and default colours; otherwise the
            // disabled colour is derived from the same theme attribute. In both cases checked
            // takes another theme colour, and the list order is disabled, checked, default.
            if (thumbColors != null && thumbColors.isStateful()) {
                int colorForState = thumbColors.getColorForState(new int[]{-android.R.attr.state_enabled}, 0);
                int[] emptyStates = new int[0];
                int defaultColor = thumbColors.getDefaultColor();
                states[0] = new int[]{-android.R.attr.state_enabled};
                colors[0] = colorForState;
                states[1] = new int[]{android.R.attr.state_checked};
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903294);
                states[2] = emptyStates;
                colors[2] = defaultColor;
            } else {
                states[0] = new int[]{-android.R.attr.state_enabled};
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903345);
                states[1] = new int[]{android.R.attr.state_checked};
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903294);
                states[2] = new int[0];
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903345);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == 2131165232) {
            return createTintList(context, ThemeUtils.getThemeAttrColor(context, 2130903292));
        }
        if (resId == 2131165226) {
            return createTintList(context, 0);
        }
        if (resId == 2131165231) {
            return createTintList(context, ThemeUtils.getThemeAttrColor(context, 2130903290));
        }
        // Ids 2131165285 and 2131165286 both skip the checks below and share the colour list
        // returned at the end.
        if (resId != 2131165285) {
            if (resId != 2131165286) {
                if (containsId(resId, (int[]) trackIds)) {
                    return ThemeUtils.getThemeAttrColorStateList(context, 2130903296);
                }
                if (containsId(resId, (int[]) switchIds)) {
                    return AppCompatResources.getColorStateList(context, 2131034132);
                }
                if (containsId(resId, (int[]) checkboxIds)) {
                    return AppCompatResources.getColorStateList(context, 2131034131);
                }
                if (resId == 2131165282) {
                    return AppCompatResources.getColorStateList(context, 2131034134);
                }
                return null;
            }
        }
        return AppCompatResources.getColorStateList(context, 2131034135);
    }

    /**
     * Stores the six views in the order header, content, body, scroll view, title, message.
     */
    public TintResources(ConstraintLayout root, LinearLayout headerLayout, ConstraintLayout contentLayout, LinearLayout bodyLayout, NestedScrollView scrollView, AppCompatTextView titleView, AppCompatTextView messageView) {
        this.thumbIds = headerLayout;
        this.trackIds = contentLayout;
        this.progressIds = bodyLayout;
        this.backgroundIds = scrollView;
        this.switchIds = titleView;
        this.checkboxIds = messageView;
    }
}
