package unnamed

import com.fenbenor.app.manager.SystemUpdateBlockManager

/**
 * True enables blocking, false disables it; the result passes through.
 */
suspend fun SystemUpdateBlockToggle(block: Boolean): SystemUpdateBlockManager.OperationResult {
    return if (block) {
        SystemUpdateBlockManager.enableBlock()
    } else {
        SystemUpdateBlockManager.disableBlock()
    }
}
