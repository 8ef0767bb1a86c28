/*
 * Supplies the animation spec for a bounds change from one of three Compose helpers chosen by the
 * stored kind. Kind 0 uses the animate-bounds helper, 1 uses the shared-bounds node helper, and
 * any other value uses the shared-transition defaults. Each helper gets both the start and end
 * rectangles.
 */
package unnamed;

import androidx.compose.animation.AnimateBoundsModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedBoundsNode;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

/**
 * {@link BoundsTransform} that picks its animation spec by kind.
 */
public final class BoundsTransformSwitch implements BoundsTransform {
  /**
   * Fixed at construction, so one instance always yields specs from the same helper.
   */
  public final int kind;

  public BoundsTransformSwitch(int kind) {
    this.kind = kind;
  }

  @Override
  public final FiniteAnimationSpec createAnimationSpec(Rect initialBounds, Rect targetBounds) {
    switch (kind) {
      case 0:
        return AnimateBoundsModifierKt.a(initialBounds, targetBounds);
      case 1:
        return SharedBoundsNode.b(initialBounds, targetBounds);
      default:
        return androidx.compose.animation.SharedTransitionDefaults.a(initialBounds, targetBounds);
    }
  }
}
