/*
 * Both helpers pass the current selection to the matching functions in com.fenbenor.app.ui. They
 * then reload the app list on the IO dispatcher and finally clear the selection. The reload comes
 * after the change so that the list shows the new state.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import com.fenbenor.app.ui.AppInfo
import com.fenbenor.app.ui.loadApps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 取消冻结选中应用
 */
suspend fun unsuspendSelectedApps(
    context: Context,
    selectedApps: MutableState<Set<AppInfo>>,
    apps: MutableState<List<AppInfo>>
) {
    com.fenbenor.app.ui.unsuspendSelectedApps(selectedApps.value.toList())
    // Only the reload is moved to Dispatchers.IO. The call above it runs on the caller's
    // dispatcher.
    apps.value = withContext(Dispatchers.IO) { loadApps(context) }
    selectedApps.value = emptySet()
}

/**
 * 冻结选中应用
 */
suspend fun suspendSelectedApps(
    context: Context,
    selectedApps: MutableState<Set<AppInfo>>,
    apps: MutableState<List<AppInfo>>
) {
    com.fenbenor.app.ui.suspendSelectedApps(selectedApps.value.toList())
    apps.value = withContext(Dispatchers.IO) { loadApps(context) }
    selectedApps.value = emptySet()
}
