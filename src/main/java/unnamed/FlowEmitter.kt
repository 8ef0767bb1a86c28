package unnamed

import android.widget.ScrollView
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Merged flow collector. Kind 2 shows each loaded update log in the dialog's text view, on the
 * main thread, and scrolls back to its top; a null log (not loaded yet) leaves the view as it is.
 */
class FlowEmitter(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 2 || value == null) return
        withContext(Dispatchers.Main) {
            (first as TextView).text = value as String
            (second as ScrollView).post(ScrollViewRunnable(second, 2))
        }
    }
}
