/*
 * Runs a drag animation step toward targetValue as a block under the animation's mutatorMutex,
 * passing it the animation, the target and the caller's coroutine scope.
 */
package unnamed

import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation
import kotlinx.coroutines.CoroutineScope

class DragAnimationLambda(
  val animation: DampedDragAnimation,
  val targetValue: Float,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    animation.mutatorMutex.mutate(
      block = DragAnimationBlock(
        animation = animation,
        targetValue = targetValue,
        scope = scope,
      ),
    )
  }
}
