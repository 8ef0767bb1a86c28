package unnamed

import com.fenbenor.app.ui.applyTimeoutImmediately
import kotlinx.coroutines.delay

/** Waits one second, then applies the timeout held by the two references. */
suspend fun applyTimeoutAfterDelay(minutesRef: Ref, secondsRef: Ref) {
    // The references are read after the wait, so changes made during that second are applied.
    // Cancellation during the delay skips the apply.
    delay(1000)
    applyTimeoutImmediately(minutesRef.value, secondsRef.value)
}
