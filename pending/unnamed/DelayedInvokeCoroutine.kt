package unnamed

import com.fenbenor.app.adb.WirelessPairingService

/**
 * Suspend block that waits [delayMillis] and then runs [target]; [kind] selects the target type.
 */
class DelayedInvokeCoroutine(
    @JvmField val delayMillis: Long,
    @JvmField val target: Any?,
    completion: ContinuationRef?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Invokable2 {

    /**
     * 0 means not started and 1 means the delay was started. Any other value on resume is
     * rejected.
     */
    @JvmField
    var label: Int = 0

    /**
     * Copies the delay and target into a fresh instance bound to the new completion; value is
     * ignored.
     */
    override fun create(value: Any?, completion: ContinuationRef?): ContinuationRef {
        return when (kind) {
            0 -> {
                val block = target as Invokable0
                DelayedInvokeCoroutine(delayMillis, block, completion, 0)
            }
            else -> {
                val service = target as WirelessPairingService
                DelayedInvokeCoroutine(delayMillis, service, completion, 1)
            }
        }
    }

    /**
     * Each call builds a fresh instance, so label always starts at 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScopeRef
        val completion = p2 as ContinuationRef
        return when (kind) {
            0 -> (create(scope, completion) as DelayedInvokeCoroutine).invokeSuspend(unit)
            else -> (create(scope, completion) as DelayedInvokeCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Rethrows a failure from the delay, such as cancellation, so the target never
                    // runs.
                    RuntimeChecks.throwOnFailure(result)
                } else {
                    RuntimeChecks.throwOnFailure(result)
                    label = 1
                    // If the delay suspends, the marker is returned and a later resume re-enters
                    // with label 1. Otherwise execution falls through to the target.
                    if (DelaySupport.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                (target as Invokable0).invoke()
                return unit
            }
            else -> {
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeChecks.throwOnFailure(result)
                } else {
                    RuntimeChecks.throwOnFailure(result)
                    label = 1
                    if (DelaySupport.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                (target as WirelessPairingService).startDiscovery()
                return unit
            }
        }
    }
}
