package unnamed

import com.fenbenor.app.service.BaseTileService

// kind 0 runs syncSystemState, every other kind runs syncSystemStateImpl
class TileSyncCoroutine(
  private val service: BaseTileService,
  private val kind: Int,
) : suspend (f00) -> Unit {
  /**
   * The scope argument is unused; only kind decides which sync runs.
   */
  override suspend operator fun invoke(scope: f00) {
    when (kind) {
      0 -> service.syncSystemState()
      else -> service.syncSystemStateImpl()
    }
  }
}
