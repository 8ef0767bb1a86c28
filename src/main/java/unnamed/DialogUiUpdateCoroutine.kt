package unnamed

import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the animation speed the dialog read (DialogActionCoroutine2 variant 0) on its label and slider. */
class DialogUiUpdateCoroutine(
    private val label: AppCompatTextView,
    private val rate: FloatValue,
    private val row: SeekBarRow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        label.text = "当前速度：${String.format("%.2f", rate.value)}"
        row.setNowProgress(Math.round(rate.value * 100))
    }
}
