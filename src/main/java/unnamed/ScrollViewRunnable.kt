package unnamed

import android.view.View
import android.widget.ScrollView

/**
 * Scrolls a log view after its text changed: kind 1 to the end of an appended log, any other kind
 * back to the top of a replaced one.
 */
class ScrollViewRunnable(private val scrollView: ScrollView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) scrollView.fullScroll(View.FOCUS_DOWN) else scrollView.scrollTo(0, 0)
    }
}
