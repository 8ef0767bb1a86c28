/*
 * Suspending lambda that waits one second, then applies the minutes and seconds held in two shared
 * integer references.
 */
package unnamed

import com.fenbenor.app.ui.ScreenTimeoutDialogKt.applyTimeoutImmediately
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Waits one second, then applies the timeout held by the two references. */
class TimeoutApplyCoroutine(
    private val minutesRef: Ref.IntRef,
    private val secondsRef: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") field: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The references are read only after the wait, so values written to them during that
        // second are the ones applied.
        delay(1000)
        applyTimeoutImmediately(minutesRef.element, secondsRef.element)
    }
}
