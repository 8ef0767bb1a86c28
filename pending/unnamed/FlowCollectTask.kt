/*
 * Runs one of three coroutine jobs chosen by caseId, and casts the other constructor arguments to
 * the types that job needs. Case 1 shares an upstream flow into a MutableStateFlow according to
 * its SharingStarted policy. For policies other than Eagerly and Lazily, it turns the state's
 * subscription count into sharing commands and re-enters this class as case 0 for each one. Case 0
 * applies one command to that state. Any other caseId collects an UpdateViewModel's events into an
 * UpdateEventHandler.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.ui.update.UpdateViewModel

class FlowCollectTask(
    private val caseId: Int,
    private val receiver: Any?,
    private val flow: Any?,
    private val collector: Any?,
    private val extra: Any?,
) {
    suspend fun run() {
        when (caseId) {
            0 -> {
                val flowValue = flow as Flow<Any?>
                val state = collector as MutableStateFlow<Any?>
                val command = receiver as SharingCommand
                when (command) {
                    // START suspends here while the upstream flow keeps emitting into the state.
                    SharingCommand.START -> flowValue.collect(state)
                    SharingCommand.STOP -> return
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // Here extra is the initial value passed down from case 1: the NO_VALUE
                        // sentinel means the cache is only cleared, otherwise that value (cast to
                        // Float?) is emitted back into the state.
                        if (extra === ActivityIntentUtil.NO_VALUE) {
                            state.resetReplayCache()
                        } else {
                            val value = extra as Float?
                            state.tryEmit(value)
                        }
                    }
                }
                return
            }
            1 -> {
                val flowValue = flow as Flow<Any?>
                val state = collector as MutableStateFlow<Any?>
                val started = receiver as SharingStarted
                when {
                    // Eagerly and Lazily are matched by identity, so only those exact instances
                    // skip the command pipeline below.
                    started === SharingStartedDefaults.Eagerly -> {
                        flowValue.collect(state)
                        return
                    }
                    started === SharingStartedDefaults.Lazily -> {
                        // waits for the first subscriber before collecting
                        CoroutineSupport.first(state.subscriptionCount, PortAutoSwitchTask(2, 0, null))
                        flowValue.collect(state)
                        return
                    }
                }
                val subscriptionCount = state.subscriptionCount
                val emitter = SharingCommandEmitter(started)
                val concurrency = FlowConcurrencyDefaults.DEFAULT_CONCURRENCY
                val overflow = BufferOverflow.SUSPEND
                val context = EmptyCoroutineContext.INSTANCE
                // Subscription counts feed SharingCommandEmitter through transformLatest, so each
                // new count cancels the emitter still running for the previous one. For example,
                // when the count goes from 0 back to 1, a pending STOP is dropped and START is
                // emitted.
                val latestCommands = ChannelFlowTransformLatest(emitter, subscriptionCount, context, -2, overflow)
                val predicate = CoroutineTask(2, null)
                val commands = FlowTransformOperator(latestCommands, predicate, 0)
                var distinctCommands = if (commands !is JsonWriter) {
                    ActivityIntentUtil.distinctUntilChangedBy(
                        commands,
                        ActivityIntentUtil.defaultKeySelector,
                        ActivityIntentUtil.defaultAreEquivalent
                    )
                } else commands
                if (distinctCommands !is JsonWriter) {
                    distinctCommands = ActivityIntentUtil.distinctUntilChangedBy(
                        distinctCommands,
                        ActivityIntentUtil.defaultKeySelector,
                        ActivityIntentUtil.defaultAreEquivalent
                    )
                }
                val initialValue = extra
                // collectLatest cancels the handling of the previous command, such as an ongoing
                // START collection, before applying the next one.
                FlowCollectLatest.collectLatest(distinctCommands) { command ->
                    FlowCollectTask(0, command, flowValue, state, initialValue).run()
                }
                return
            }
            else -> {
                val vm = receiver as UpdateViewModel
                val events = vm.events
                val context = flow as Context
                val state = collector as MutableState<Boolean>
                val textState = extra as MutableState<String?>
                val handler = UpdateEventHandler(context, state, textState)
                events.collect(handler)
                // Reached only if events.collect returns normally.
                CoroutineErrorLogger.unreachable()
                return
            }
        }
    }
}
