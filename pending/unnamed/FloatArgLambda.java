/*
 * Captures one float and two objects and exposes them as a one-argument callback whose kind
 * selects among five library helpers. invoke casts the captured objects and the single incoming
 * argument to the types each helper expects, then returns the helper's result directly. There are
 * three constructors: a general one with an explicit kind, and two that fix kinds 4 and 3 and
 * place each value in the field that branch reads.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;

public final class FloatArgLambda implements ActivationCallback {
    public final float value;
    public final Object first;
    public final Object second;
    /**
     * Values 0 to 3 pick specific helpers; every other value, including the 4 set by the
     * animation-state constructor, reaches the default branch.
     */
    public final int kind;

    public FloatArgLambda(float f, Object obj, Object obj2, int i) {
        this.kind = i;
        this.value = f;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * With kind 4, invoke passes first as the animation state, value as the float and second as a
     * nested callback, and casts the call-time argument to Long.
     */
    public FloatArgLambda(UpdatableAnimationState updatableAnimationState, float f, ActivationCallback activationCallback) {
        this.kind = 4;
        this.first = updatableAnimationState;
        this.value = f;
        this.second = activationCallback;
    }

    @Override // unnamed.ActivationCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        float f = this.value;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                return AndroidCursorHandle_androidKt.a(f, (ImageBitmap) obj3, (ColorFilter) obj2, (ContentDrawScope) obj);
            case 1:
                return LazyLayoutScrollScopeKt.b(f, (FloatValue) obj3, (LazyLayoutScrollScope) obj2, (AnimationScope) obj);
            case 2:
                return ModalBottomSheetKt.p(f, (IntSize) obj3, (SheetState) obj2, (DraggableAnchorsConfig) obj);
            case 3:
                // Unlike the other branches, this call takes the float third, after the placeable
                // and the measure scope.
                return TabIndicatorOffsetNode.c((Placeable) obj3, (MeasureScope) obj2, f, (Placeable.PlacementScope) obj);
            // Reached by kind 4 and by any other value not matched above, so the fields must then
            // hold an UpdatableAnimationState and an ActivationCallback.
            default:
                return UpdatableAnimationState.b((UpdatableAnimationState) obj3, f, (ActivationCallback) obj2, (Long) obj);
        }
    }

    /**
     * Fixes kind 3, so the placement scope is the only value supplied when the callback is
     * invoked.
     */
    public FloatArgLambda(Placeable placeable, MeasureScope measureScope, float f) {
        this.kind = 3;
        this.first = placeable;
        this.second = measureScope;
        this.value = f;
    }
}
