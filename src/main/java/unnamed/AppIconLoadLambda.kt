package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.fenbenor.app.ui.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the icon for an app picker item off the main thread unless one is already set
suspend fun loadLaunchableAppIcon(iconState: MutableState<Drawable?>, context: Context, appInfo: AppInfo) {
    // An icon that is already set is kept, so repeated calls skip the package manager lookup.
    if (iconState.value != null) {
        return
    }
    val icon = withContext(Dispatchers.IO) {
        // A missing package or any other failure gives null. The slot stays empty, so a later call
        // tries again.
        runCatching { context.packageManager.getApplicationIcon(appInfo.packageName) }.getOrNull()
    }
    iconState.value = icon
}

// Loads the icon for an installed app row off the main thread unless one is already set
suspend fun loadSelectableAppIcon(iconState: MutableState<Drawable?>, context: Context, appInfo: AppInfo) {
    if (iconState.value != null) {
        return
    }
    val icon = withContext(Dispatchers.IO) {
        runCatching { context.packageManager.getApplicationIcon(appInfo.packageName) }.getOrNull()
    }
    iconState.value = icon
}
