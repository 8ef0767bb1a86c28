/*
 * Runs the page-load block for key in the hx0.a context; if it throws any Exception, a fallback
 * block runs in the same context with only the context, the error-message setter and
 * dispatcherOverride.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.AppNetworkBlockManager
import kotlinx.coroutines.withContext

suspend fun runPageLoad(
    key: String,
    context: Context,
    onSuccess: Function0Action,
    setHasError: WineDialog,
    setErrorMessage: IosButton,
    dispatcherOverride: LaunchState
) {
    try {
        withContext(
            hx0.a,
            WrappingNode(key, context, onSuccess, setHasError, setErrorMessage, dispatcherOverride, null, 2)
        )
    } catch (error: Exception) {
        withContext(hx0.a, PageLoadFallback(context, setErrorMessage, dispatcherOverride, null, 5))
    }
}
