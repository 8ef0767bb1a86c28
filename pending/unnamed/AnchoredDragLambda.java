/*
 * Defers a call on an AnchoredDraggableState. Kind 0 calls the static helper a, and any other kind
 * calls d. Each receives the stored state and returns that helper's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

public final class AnchoredDragLambda implements Function0 {
  public final int kind;
  public final AnchoredDraggableState state;

  public AnchoredDragLambda(AnchoredDraggableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return androidx.compose.foundation.gestures.AnchoredDraggableState.a(state);
      default:
        return androidx.compose.foundation.gestures.AnchoredDraggableState.d(state);
    }
  }
}
