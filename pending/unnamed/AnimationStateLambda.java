/*
 * Wraps one of two SuspendAnimationKt calls on a captured AnimationState as a no-argument
 * function. The case index fixed at construction picks the call, and invoke returns that call's
 * result unchanged.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

public final class AnimationStateLambda implements Function0 {
    public final int caseIndex;
    public final AnimationState animationState;

    public AnimationStateLambda(int caseIndex, AnimationState animationState) {
        this.caseIndex = caseIndex;
        this.animationState = animationState;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        AnimationState animationState = this.animationState;
        // Index 0 selects d. Every other value, not only 1, falls through to j.
        switch (caseIndex) {
            case 0:
                return SuspendAnimationKt.d(animationState);
            default:
                return SuspendAnimationKt.j(animationState);
        }
    }
}
