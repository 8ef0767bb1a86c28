/*
 * Two paging loaders for Compose screens. Each sets isLoading around blocking work moved to
 * Dispatchers.IO, then publishes the results into MutableState holders.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.AppNetworkBlockManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadApkPage(
    isLoading: MutableState<Boolean>,
    itemsState: MutableState<List<Any>>,
    context: Context,
    hasMore: MutableState<Boolean>
) {
    isLoading.value = true
    try {
        // Snapshot taken before the IO call; any change to itemsState during the load is
        // overwritten by current plus the new items.
        val current = itemsState.value
        val more = withContext(Dispatchers.IO, InstalledAppsLoader(1, context))
        itemsState.value = current + (more as List<Any>)
        // hasMore is set to true after every successful load, whatever number of items came back.
        hasMore.value = true
    } finally {
        // Runs even when loading throws, so isLoading is cleared on both success and failure.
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
    try {
        @Suppress("UNCHECKED_CAST")
        val loaded = withContext(Dispatchers.IO, ShizukuActionSuspendLambda(3, null, context) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as List<Any>
        items.value = loaded
        // Selection and enabled flag are read on the caller's dispatcher after the list arrives,
        // so they stay unchanged if the load fails.
        selectedApps.value = AppNetworkBlockManager.getSelectedPackages(context)
        blockEnabled.value = AppNetworkBlockManager.isEnabled(context)
    } finally {
        isLoading.value = false
    }
}
