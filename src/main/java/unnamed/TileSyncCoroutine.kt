/*
 * A suspend lambda that runs one BaseTileService sync call chosen by kind; the scope argument is
 * ignored.
 */
package unnamed

import com.fenbenor.app.service.BaseTileService
import kotlinx.coroutines.CoroutineScope

// kind 0 runs syncSystemState, every other kind runs syncSystemStateImpl
class TileSyncCoroutine(
  private val service: BaseTileService,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Completes only when the chosen sync call returns.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> service.syncSystemState()
      else -> service.syncSystemStateImpl()
    }
  }
}
