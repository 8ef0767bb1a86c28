package unnamed

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.ui.ScreenTimeoutDialogKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Fills the screen lock time dialog with the phone's current values: screen_off_timeout (shown as
 * minutes and seconds, at most 59:59) and whether the screen stays on while charging.
 */
class ScreenTimeoutLoadCoroutine(
    private val minutesRef: Ref.IntRef,
    private val secondsRef: Ref.IntRef,
    private val stayAwake: Ref.BooleanRef,
    private val minutesField: AppCompatEditText,
    private val secondsField: AppCompatEditText,
    private val stayAwakeButton: IosButton,
    private val label: AppCompatTextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeoutMs = ShizukuUtils.getScreenOffTimeout()
        val stayOn = ShizukuUtils.runCommand("settings get global stay_on_while_plugged_in")?.trim()
        withContext(Dispatchers.Main) {
            // Showing the phone's values is no edit: the flag is held while the fields are filled, so
            // their watchers start no apply job; it takes the phone's charging setting after
            stayAwake.element = true
            if (timeoutMs != null) {
                val totalSeconds = (timeoutMs / 1000).coerceAtMost(3599)
                minutesRef.element = (totalSeconds / 60).toInt()
                secondsRef.element = (totalSeconds % 60).toInt()
                minutesField.setText(minutesRef.element.toString())
                secondsField.setText(secondsRef.element.toString())
            }
            stayAwake.element = stayOn != null && stayOn != "0" && stayOn != "null"
            stayAwakeButton.text = if (stayAwake.element) "充电时不会锁定：开启" else "充电时不会锁定：关闭"
            stayAwakeButton.setCancel(!stayAwake.element)
            minutesField.isEnabled = !stayAwake.element
            secondsField.isEnabled = !stayAwake.element
            ScreenTimeoutDialogKt.updateTimeoutLabel(stayAwake, label, minutesRef, secondsRef)
        }
    }
}
