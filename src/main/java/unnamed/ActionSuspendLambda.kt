package unnamed

import com.fenbenor.app.service.KeepScreenOnTileService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Each kind reads first, second and third with its own casts, so a constructor must pass them in
 * the slots its branch expects: 3 toggles the keep-screen-on tile.
 */
class ActionSuspendLambda private constructor(
    private val kind: Int,
    private var caseIndex: Int,
    private var first: Any?,
    private var second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * caseIndex is unused for kind 3, so zero is passed.
     */
    constructor(service: KeepScreenOnTileService, completion: Continuation<*>?) :
        this(3, 0, null, null, service)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val service = third as KeepScreenOnTileService
                // The mutex keeps reading, flipping and applying the state together, so two quick
                // toggles cannot both read the same state.
                service.toggleMutex.withLock {
                    val newState = !service.getCurrentState()
                    service.updateTileStateImmediate(newState)
                    service.toggleFeature(newState)
                }
            }
        }
    }
}
