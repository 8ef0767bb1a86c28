package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CurrentWallpaperDialog's save step: once all-files access is granted and nothing is saved yet,
 * saves the wallpaper off the main thread (ShizukuActionSuspendLambda's export branch) and keeps
 * whether it worked and the message to show. [granted] is the access its effect was keyed on, so
 * the effect started before access was granted saves nothing.
 */
class DialogLoadTask(
    private val granted: Boolean,
    private val message: MutableState<String?>,
    private val context: Context,
    private val success: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!granted || message.value != null) return
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO, ShizukuActionSuspendLambda(15, null, context) as suspend CoroutineScope.() -> Any?) as SaveResult
        // Success is stored first: the result dialog is keyed on the message and reads it then.
        success.value = result.success
        message.value = result.message
    }
}
