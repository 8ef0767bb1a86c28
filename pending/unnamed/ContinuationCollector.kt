/*
 * A FlowCollector whose emit behaviour is fixed by the mode chosen at construction. Each
 * constructor fills mode, state, argument and target, and emit casts those four fields back to the
 * types its branch expects. Mode 0 keeps the last key in a shared ObjectRef. Mode 1 flips a shared
 * BooleanRef. Mode 2 counts in a shared IntRef. Any other mode hands the value to a stored emit
 * lambda along with the context and its thread-context elements.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 [mode] 选择行为的 FlowCollector：
 * 0 跳过与上一项键相同的值，1 跳过满足条件的前缀，2 收到一项后发射并中止，3 在指定上下文中直接发射
 */
class ContinuationCollector : FlowCollector<Any?> {
    @JvmField
    val mode: Int
    @JvmField
    val state: Any
    @JvmField
    val argument: Any?
    @JvmField
    val target: Any

    /**
     * Sets mode 3, and computes threadContextElements(context) once here rather than on every
     * emitted value.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        mode = 3
        state = context
        argument = threadContextElements(context)
        val emitRef: suspend (Any?) -> Unit = { value -> downstream.emit(value) }
        target = emitRef
    }

    /**
     * The mode is taken as given, so state, argument and target must have the types that mode's
     * branch casts to. For example, mode 1 needs a BooleanRef, a predicate and a FlowCollector.
     */
    constructor(state: Serializable, downstream: FlowCollector<Any?>, argument: Any?, mode: Int) {
        this.mode = mode
        this.state = state
        target = downstream
        this.argument = argument
    }

    constructor(distinct: DistinctFlow, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        mode = 0
        state = distinct
        argument = previousKey
        target = downstream
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // 尚无上一项或键与上一项不同时才发射
                val distinct = state as DistinctFlow
                val previousKey = argument as Ref.ObjectRef<Any?>
                val key = distinct.keySelector(value)
                val previous = previousKey.element
                if (previous === Symbols.NULL || !distinct.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // 条件首次不成立后，放行之后的所有值
                val matched = state as Ref.BooleanRef
                val downstream = target as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(argument as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            2 -> {
                // 收到第一项后发射并中止收集
                val consumed = state as Ref.IntRef
                val downstream = target as FlowCollector<Any?>
                // A counter starting at 0 becomes 1 on the first value, so that value goes out
                // through emitAbort together with argument.
                if (++consumed.element >= 1) {
                    downstream.emitAbort(value, argument)
                } else {
                    downstream.emit(value)
                }
            }
            else -> {
                // 在 state 所指上下文中直接发射，不重新调度
                withContextUndispatched(state as CoroutineContext, value, argument, target as suspend (Any?) -> Unit)
            }
        }
    }
}
