package unnamed

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.MutableState
import androidx.work.CoroutineWorker
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.service.KeepScreenOnTileService
import com.fenbenor.app.ui.AppInfo
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Each kind reads first, second and third with its own casts, so a constructor must pass them in
 * the slots its branch expects.
 */
@OptIn(InternalCoroutinesApi::class)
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
        slider: ProgressSliderView,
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

    constructor(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, 0, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, 0, first, second, third)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val collector = second as FlowCollector<Any?>
                val flow = third as ChannelFlow<Any?>
                collector.emitAll(flow.produceImpl(scope))
            }

            1 -> {
                val future = second as bp0
                val worker = third as CoroutineWorker
                future.c.i(worker.getForegroundInfo())
            }

            2 -> {
                val state = first as MutableState<*>
                // Loads only while the state is still empty
                if (state.value == null) {
                    val context = second as Context
                    val info = third as AppInfo
                    withContext(Dispatchers.IO, AppInfoSuspendLambda(context, info, state, null, 1))
                }
            }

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
                (second as ProgressSliderView).setNowProgress(caseIndex)
                val view: TextView = third as AppCompatTextView
                val count = ref.element
                // Zero or below shows the "not shown" text instead of a count.
                view.text = if (count > 0) "当前设置：${ref.element} 个图标" else "当前设置：不显示"
            }

            5 -> {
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
                    CoroutineScope(Dispatchers.Main).launch(block = ContextSuspendLambda(10, null, context))
                }
            }

            6 -> {
                var completed = false
                val onBack = second as suspend (Flow<Any?>) -> Unit
                onBack((third as b61).b.consumeAsFlow().onCompletion { completed = true })
                // completed is set only when the flow finishes, so returning from onBack without
                // collecting it to the end fails this check.
                check(completed) { "You must collect the progress flow" }
            }

            7 -> {
                val producer = scope as ProducerScope<Any?>
                val tracker = second as iw1
                val consumer = i42(producer)
                (tracker.b as y32).a(third as Context, mh(1), consumer)
                // Suspends until the channel closes, then runs the given callback.
                producer.awaitClose(cn0(28, tracker, consumer))
            }

            else -> {
                val spec = second as q72
                val controllers = (first as iw1).b as List<*>
                // Only the controllers that constrain this spec are tracked
                val flows = controllers
                    .filter { (it as sw).b(spec) }
                    .map { callbackFlow(o4(it as sw, null, 4)) }
                val combined: Flow<Any?> = xc0(flows.toList().toTypedArray(), 3)
                // Repeated combined values are dropped, so the collector only sees changes.
                combined.distinctUntilChanged().collect(zc0(3, third as o61, spec))
            }
        }
    }
}
