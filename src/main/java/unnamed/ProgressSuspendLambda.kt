package unnamed

import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Loads the notification icon count the dialog opens with (kind 1): reads it off the main thread,
 * then shows it there through ActionSuspendLambda kind 4 (-1 when unreadable shows as 不显示).
 */
class ProgressSuspendLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val ref: Ref.IntRef,
    private val row: SeekBarRow,
    private val label: AppCompatTextView
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val count = (ShizukuStateQuery(3) as suspend CoroutineScope.() -> Int).invoke(scope)
        CoroutineScope(Dispatchers.Main).launch(block = ActionSuspendLambda(count, null, ref, row, label))
    }
}
