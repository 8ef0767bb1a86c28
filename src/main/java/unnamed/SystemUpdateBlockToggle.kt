/*
 * Maps the flag to enabling or disabling system update blocking and returns that call's
 * OperationResult unchanged.
 */
package unnamed

import com.fenbenor.app.manager.SystemUpdateBlockManager
import com.fenbenor.app.manager.disableSystemUpdateBlock
import com.fenbenor.app.manager.enableSystemUpdateBlock

suspend fun SystemUpdateBlockToggle(block: Boolean): SystemUpdateBlockManager.OperationResult {
    return if (block) {
        enableSystemUpdateBlock()
    } else {
        disableSystemUpdateBlock()
    }
}
