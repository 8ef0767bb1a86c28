/*
 * One Function1 whose kind selects among five actions, each using four stored objects, an int
 * count and the invocation argument. Kinds 0, 1 and 3, and every other kind through the default
 * branch, only cast the stored fields and delegate to DatePickerKt.h, ExposedDropdownMenuKt.a,
 * OneDimensionalFocusSearchKt.a or TwoDimensionalFocusSearchKt.a. Kind 2 runs inline logic for a
 * drag-driven selection: it clamps the drag target to a valid index, stores it, animates to it and
 * reports it. It then hands the scope and an AnimatableLaunchLambda to e30.V. The stored objects
 * must match the casts of the chosen kind, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.OneDimensionalFocusSearchKt;
import androidx.compose.ui.focus.TwoDimensionalFocusSearchKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.fenbenor.app.ui.components.LiquidGlassBottomBarKt;
import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation;

public final class MultiActionLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int count;
    public final Object fourth;

    /**
     * Sets kind 1; invoke reads the four objects back in the same first-to-fourth order and casts
     * them to these parameter types.
     */
    public MultiActionLambda(WindowBoundsCalculator windowBoundsCalculator, int i, MutableState mutableState, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
        this.kind = 1;
        this.first = windowBoundsCalculator;
        this.count = i;
        this.second = mutableState;
        this.third = mutableIntState;
        this.fourth = mutableIntState2;
    }

    /**
     * Sets kind 2; count is the number of selectable positions, and kind 2 clamps indices to that
     * number.
     */
    public MultiActionLambda(int i, Function1 function1, CoroutineScope coroutineScope, MutableIntState mutableIntState, Animatable animatable) {
        this.kind = 2;
        this.count = i;
        this.first = function1;
        this.second = coroutineScope;
        this.third = mutableIntState;
        this.fourth = animatable;
    }

    /**
     * General constructor used for the remaining kinds; the caller picks kind, so the objects
     * passed must match the casts in that kind's branch of invoke.
     */
    public MultiActionLambda(int count, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                return DatePickerKt.h((FiniteAnimationSpec) obj5, (FiniteAnimationSpec) obj4, (FiniteAnimationSpec) obj3, this.count, (FiniteAnimationSpec) obj2, (AnimatedContentTransitionScope) obj);
            case 1:
                return ExposedDropdownMenuKt.a((WindowBoundsCalculator) obj5, this.count, (MutableState) obj4, (MutableIntState) obj3, (MutableIntState) obj2, (LayoutCoordinates) obj);
            case 2:
                Function1 function1 = (Function1) obj5;
                CoroutineScope coroutineScope = (CoroutineScope) obj4;
                MutableIntState mutableIntState = (MutableIntState) obj3;
                Animatable animatable = (Animatable) obj2;
                DampedDragAnimation dampedDragAnimation = (DampedDragAnimation) obj;
                ProvidableCompositionLocal localState = LiquidGlassBottomBarKt.LocalLiquidBottomBarState;
                dampedDragAnimation.getClass();
                // Rounds the drag target to the nearest index, then clamps it to 0..count-1. E.g.
                // with count 4, target 5.6 gives 6, clamped to 3, and target -0.4 gives 0. With
                // count 0 the result is -1, because the upper clamp runs last.
                int round2 = Math.round(dampedDragAnimation.getTargetValue());
                int i3 = this.count;
                int i4 = i3 - 1;
                if (round2 < 0) {
                    round2 = 0;
                }
                if (round2 <= i4) {
                    i4 = round2;
                }
                // The clamped index is written to the state, used as the animation target and
                // passed to the callback, in that order, before e30.V is called.
                mutableIntState.setIntValue(i4);
                dampedDragAnimation.animateToValue(i4);
                function1.invoke(Integer.valueOf(i4));
                e30.V(coroutineScope, null, null, new AnimatableLaunchLambda(animatable, null, 1), 3);
                return Unit.INSTANCE;
            case 3:
                return OneDimensionalFocusSearchKt.a((FocusTargetNode) obj5, (FocusTargetNode) obj4, (FocusTargetNode) obj3, this.count, (Function1) obj2, (BeyondBoundsLayout.BeyondBoundsScope) obj);
            default:
                return TwoDimensionalFocusSearchKt.a((FocusTargetNode) obj5, (FocusTargetNode) obj4, (Rect) obj3, this.count, (Function1) obj2, (BeyondBoundsLayout.BeyondBoundsScope) obj);
        }
    }
}
