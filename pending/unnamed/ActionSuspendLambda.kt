package unnamed

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.service.KeepScreenOnTileService
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Each kind reads first, second and third with its own casts, so a constructor must pass them in
 * the slots its branch expects: 3 toggles the keep-screen-on tile, 4 shows a loaded notification
 * icon count, 5 applies one.
 */
class ActionSuspendLambda private constructor(
    private val kind: Int,
    private var caseIndex: Int,
    private var first: Any?,
    private var second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        caseIndex: Int,
        completion: Continuation<*>?,
        ref: Ref.IntRef,
        slider: SeekBarRow,
        view: AppCompatTextView,
    ) : this(4, caseIndex, ref, slider, view)

    constructor(
        caseIndex: Int,
        ref: Ref.IntRef,
        onResult: (Any?) -> Any?,
        context: Context,
        completion: Continuation<*>?,
    ) : this(5, caseIndex, ref, onResult, context)

    /**
     * caseIndex is unused for kind 3, so zero is passed.
     */
    constructor(service: KeepScreenOnTileService, completion: Continuation<*>?) :
        this(3, 0, null, null, service)

    @Suppress("UNCHECKED_CAST")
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

            4 -> {
                val ref = first as Ref.IntRef
                // The ref is updated first, so the label below shows the new value.
                ref.element = caseIndex
                (second as SeekBarRow).setNowProgress(caseIndex)
                val view: TextView = third as AppCompatTextView
                val count = ref.element
                // Zero or below shows the "not shown" text instead of a count.
                view.text = if (count > 0) "当前设置：${ref.element} 个图标" else "当前设置：不显示"
            }

            else -> {
                val context = third as Context
                // Applies the value through Shizuku, then reports back on the main thread
                try {
                    // caseIndex goes straight into the command; for example, 3 gives "settings put
                    // system status_bar_show_notification_icon 3".
                    val command = "settings put system status_bar_show_notification_icon $caseIndex"
                    val executeShellCommand = ShizukuUtils.executeShellCommand(command)
                    val ref = first as Ref.IntRef
                    val onResult = second as (Any?) -> Any?
                    CoroutineScope(Dispatchers.Main).launch(
                        block = ShellCommandResultLambda(executeShellCommand, ref, caseIndex, onResult, context, null)
                    )
                } catch (e: Exception) {
                    // Exceptions are not rethrown; this fallback runs on the main thread instead.
                    CoroutineScope(Dispatchers.Main).launch(block = ShizukuActionSuspendLambda(10, null, context) as suspend CoroutineScope.() -> Unit)
                }
            }

        }
    }
}
