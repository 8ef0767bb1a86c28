/*
 * Full-width button styled in code. The constructor sets text style, size, color and layout, and
 * applyBackground installs a rounded background whose color follows the pressed and enabled
 * states. setCancel records the flag and swaps in a second color set for both text and background,
 * and setEnabled reads that flag to choose the enabled text color. The flag must be kept current
 * through setCancel rather than by writing the field, or text and background can disagree.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

public final class IosButton extends AppCompatButton {
    /**
     * Public, but writing it directly changes no colors; setEnabled reads it on its next call.
     */
    public boolean cancel;

    public IosButton(Context context) {
        super(context, null, androidx.appcompat.R.attr.buttonStyle);

        this.setGravity(17);
        this.setTypeface(Typeface.defaultFromStyle(1));
        this.setTextColor(context.getColor(2131034162));
        this.setTextSize(2, 17.5f);
        // Null clears any state list animator the style set, so only the background reacts to
        // presses.
        this.setStateListAnimator(null);
        this.applyBackground();
        this.setPadding(0, 0, 0, 0);
        
        // Height is 48 converted by DimensionUtils.toPx; width -1 and weight 1 let the button take
        // a share of leftover space in a LinearLayout parent.
        int height = (int) DimensionUtils.toPx(48.0f, 1);
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, height, 1.0f));
    }

    public final void applyBackground() {
        float radius = DimensionUtils.toPx(12.0f, 1);
        
        // Normal state
        int normalColor = this.getContext().getColor(2131034156);
        // Eight entries give each of the four corners the same x and y radius.
        float[] radii1 = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape shape1 = new RoundRectShape(radii1, null, null);
        ShapeDrawable drawable1 = new ShapeDrawable(shape1);
        drawable1.getPaint().setColor(normalColor);

        // Pressed state
        float radius2 = TypedValue.applyDimension(1, 12.0f, Resources.getSystem().getDisplayMetrics());
        int pressedColor = this.getContext().getColor(2131034161);
        float[] radii2 = {radius2, radius2, radius2, radius2, radius2, radius2, radius2, radius2};
        RoundRectShape shape2 = new RoundRectShape(radii2, null, null);
        ShapeDrawable drawable2 = new ShapeDrawable(shape2);
        drawable2.getPaint().setColor(pressedColor);

        // Disabled state
        float radius3 = TypedValue.applyDimension(1, 12.0f, Resources.getSystem().getDisplayMetrics());
        int disabledColor = this.getContext().getColor(2131034157);
        float[] radii3 = {radius3, radius3, radius3, radius3, radius3, radius3, radius3, radius3};
        RoundRectShape shape3 = new RoundRectShape(radii3, null, null);
        ShapeDrawable drawable3 = new ShapeDrawable(shape3);
        drawable3.getPaint().setColor(disabledColor);

        // State list
        StateListDrawable stateListDrawable = new StateListDrawable();
        // States are matched in the order added and the first match wins, so the empty set, which
        // matches every state, must come last or it would hide the others.
        stateListDrawable.addState(new int[]{-16842910}, drawable3);
        stateListDrawable.addState(new int[]{16842919}, drawable2);
        stateListDrawable.addState(new int[]{}, drawable1);

        this.setBackground(stateListDrawable);
    }

    public final boolean getCancel() {
        return this.cancel;
    }

    public final void setCancel(boolean value) {
        this.cancel = value;
        // Builds its own state list with the same 12-unit corners but a separate color for each
        // state, keeping the catch-all empty set last.
        if (value) {
            // The text color set here ignores isEnabled; only setEnabled picks the disabled text
            // color.
            this.setTextColor(this.getContext().getColor(2131034155));
            
            StateListDrawable stateListDrawable = new StateListDrawable();
            
            // Disabled state
            float radius = DimensionUtils.toPx(12.0f, 1);
            int disabledColor = this.getContext().getColor(2131034153);
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable drawable = new ShapeDrawable(shape);
            drawable.getPaint().setColor(disabledColor);
            stateListDrawable.addState(new int[]{-16842910}, drawable);

            // Pressed state
            float radius2 = DimensionUtils.toPx(12.0f, 1);
            int pressedColor = this.getContext().getColor(2131034154);
            float[] radii2 = {radius2, radius2, radius2, radius2, radius2, radius2, radius2, radius2};
            RoundRectShape shape2 = new RoundRectShape(radii2, null, null);
            ShapeDrawable drawable2 = new ShapeDrawable(shape2);
            drawable2.getPaint().setColor(pressedColor);
            stateListDrawable.addState(new int[]{16842919}, drawable2);

            // Normal state
            float radius3 = DimensionUtils.toPx(12.0f, 1);
            int normalColor = this.getContext().getColor(2131034152);
            float[] radii3 = {radius3, radius3, radius3, radius3, radius3, radius3, radius3, radius3};
            RoundRectShape shape3 = new RoundRectShape(radii3, null, null);
            ShapeDrawable drawable3 = new ShapeDrawable(shape3);
            drawable3.getPaint().setColor(normalColor);
            stateListDrawable.addState(new int[]{}, drawable3);

            this.setBackground(stateListDrawable);
        } else {
            this.setTextColor(this.getContext().getColor(2131034162));
            this.applyBackground();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The background needs no update here because its state list follows the enabled state;
        // only the text color is chosen by hand.
        super.setEnabled(enabled);
        if (enabled) {
            // Enabled text uses the cancel color when the flag is set and the default color
            // otherwise.
            this.setTextColor(this.getContext().getColor(this.cancel ? 2131034155 : 2131034162));
        } else {
            this.setTextColor(this.getContext().getColor(2131034158));
        }
    }
}
