package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.AppNetworkBlockManager
import kotlinx.coroutines.withContext

suspend fun loadApkPage(
    isLoading: MutableState<Boolean>,
    itemsState: MutableState<List<Any>>,
    context: Context,
    hasMore: MutableState<Boolean>
) {
    isLoading.value = true
    try {
        // The list is read before the load suspends. Changes made to itemsState during the load
        // are replaced at the assignment below.
        val current = itemsState.value
        val more = withContext(l30.c, InstalledAppsLoader(1, null, context))
        itemsState.value = nt.S0(current, more as Iterable<*>)
        // hasMore is set to true after every successful load.
        hasMore.value = true
    } finally {
        isLoading.value = false
    }
}

suspend fun loadAppNetworkPage(
    isLoading: MutableState<Boolean>,
    items: MutableState<List<Any>>,
    context: Context,
    selectedApps: MutableState<Set<String>>,
    blockEnabled: MutableState<Boolean>
) {
    isLoading.value = true
    val loaded = withContext(l30.c, ShizukuActionSuspendLambda(3, null, context)) as List<Any>
    items.value = loaded
    selectedApps.value = AppNetworkBlockManager.getSelectedPackages(context)
    blockEnabled.value = AppNetworkBlockManager.isEnabled(context)
    isLoading.value = false
}

suspend fun runPageLoad(
    key: String,
    context: Context,
    onSuccess: Function0Action,
    setHasError: WineDialog,
    setErrorMessage: IosButton,
    dispatcherOverride: LaunchState
) {
    // Any Exception from the main load runs PageLoadFallback on the same hx0.a context. That
    // includes errors thrown by its callbacks.
    try {
        withContext(
            hx0.a,
            WrappingNode(key, context, onSuccess, setHasError, setErrorMessage, dispatcherOverride, null, 2)
        )
    } catch (error: Exception) {
        withContext(hx0.a, PageLoadFallback(context, setErrorMessage, dispatcherOverride, null, 5))
    }
}
