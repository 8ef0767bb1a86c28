/*
 * Collects one flow from UpdateLogViewModel into the given text and scroll views, with caseIndex
 * choosing between the loading state and the update log. An exception from obtaining or collecting
 * the flow is caught and passed to an error routine that runs on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.widget.ScrollView
import android.widget.TextView

import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.ui.update.UpdateLogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLogCollector(
    context: Context,
    textView: TextView,
    scrollView: ScrollView,
    caseIndex: Int,
) {
    private val caseIndex = caseIndex
    private val context = context
    private val textView = textView
    private val scrollView = scrollView

    // Collecting never completes normally, so this returns only after showing a failure.
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                // A new ViewModelFactory is built on each call and asked for the view model, so no
                // factory is shared between calls.
                val error: Exception = try {
                    val loading = ViewModelFactory(context)
                        .create(UpdateLogViewModel::class.java)
                        .isLoading
                    val collector = ServiceStateCollector(textView, 3)
                    loading.collect(collector)
                } catch (e: Exception) {
                    e
                }
                val showError = ErrorMessageCoroutine(textView, error, scrollView, null, 1)
                // The views are changed on the main thread, and this coroutine waits until it
                // finishes.
                withContext(Dispatchers.Main, showError as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // This branch has the same shape as case 0, but it collects updateLog and reports
                // failures through ErrorEmitter.
                val error: Exception = try {
                    val updateLog = ViewModelFactory(context)
                        .create(UpdateLogViewModel::class.java)
                        .updateLog
                    val collector = FlowEmitter(2, textView, scrollView)
                    updateLog.collect(collector)
                } catch (e: Exception) {
                    e
                }
                val showError = ErrorEmitter(textView, error, null, 3)
                // The lambda passes the main-dispatcher scope to ErrorEmitter, and this coroutine
                // resumes only after that call returns.
                withContext(Dispatchers.Main) { showError(this) }
            }
        }
    }

    /**
     * Each helper builds a fresh instance whose caseIndex selects the branch; any index other than
     * 0 takes the update-log branch.
     */
    companion object {
        /** Shows "loading" while the update history loads. */
        suspend fun collectNewest(context: Context, textView: TextView, scrollView: ScrollView) =
            UpdateLogCollector(context, textView, scrollView, 0).invokeSuspend()

        /** Shows the update history once loaded. */
        suspend fun collectHistorical(context: Context, textView: TextView, scrollView: ScrollView) =
            UpdateLogCollector(context, textView, scrollView, 1).invokeSuspend()
    }
}
