/*
 * Suspends for 200 ms, then runs the action; cancelling during the delay means the action never
 * runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedActionLambda(
  val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    delay(timeMillis = 200)

    action()
  }
}
