/*
 * Loads app lists and wallpaper-dialog data into Compose MutableState holders that the caller
 * owns. The list loaders set their loading flag, fetch the data, then clear the flag in finally,
 * so it is cleared even when the load fails. Most loads run on Dispatchers.IO through
 * AppListLoadTask or ContextLoadTask, with a numeric selector. Results either replace a list or
 * append to it. The class keeps no state of its own, and each method must be called from a
 * coroutine.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.ui.loadLaunchableApps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogLoadTask {
    suspend fun loadApkList(
        apkLoading: MutableState<Boolean>,
        apkList: MutableState<List<Any?>>,
        context: Context,
    ) {
        apkLoading.value = true
        try {
            // There is no catch here, so a failing load goes up to the caller and the old list
            // stays in place.
            apkList.value = withContext(Dispatchers.IO, AppListLoadTask(0, null, context)) as List<Any?>
        } finally {
            apkLoading.value = false
        }
    }

    suspend fun loadLaunchableAppList(
        pickerLoading: MutableState<Boolean>,
        pickerList: MutableState<List<Any?>>,
        context: Context,
    ) {
        pickerLoading.value = true
        try {
            // Unlike the other loaders, this call runs on the caller's dispatcher, with no
            // withContext switch. On failure the error is only logged and pickerList keeps its
            // previous value.
            val allApps = loadLaunchableApps(context)
            pickerList.value = allApps
        } catch (e: Exception) {
            LogUtils.e("AppPickerDialog", "加载应用列表失败", e)
        } finally {
            pickerLoading.value = false
        }
    }

    suspend fun loadSystemApps(
        freezeLoading: MutableState<Boolean>,
        freezeList: MutableState<List<Any?>>,
        freezeFlag: MutableState<Boolean>,
        context: Context,
    ) {
        freezeLoading.value = true
        try {
            val systemApps = withContext(Dispatchers.IO, AppListLoadTask(3, null, context)) as List<Any?>
            // This appends instead of replacing, so calling it twice adds the same apps twice.
            // freezeFlag becomes true only after the append succeeds.
            freezeList.value = freezeList.value + systemApps
            freezeFlag.value = true
        } catch (e: Exception) {
            LogUtils.e("FreezeAppsDialog", "加载系统应用失败", e)
        } finally {
            freezeLoading.value = false
        }
    }

    suspend fun loadOtherSystemApps(
        freezeLoading: MutableState<Boolean>,
        freezeList: MutableState<List<Any?>>,
        freezeFlag: MutableState<Boolean>,
        context: Context,
    ) {
        freezeLoading.value = true
        try {
            val systemApps = withContext(Dispatchers.IO, AppListLoadTask(6, null, context)) as List<Any?>
            // Like loadSystemApps, this appends to the shared freezeList, but it uses selector 6
            // instead of 3.
            freezeList.value = freezeList.value + systemApps
            freezeFlag.value = true
        } catch (e: Exception) {
            LogUtils.e("FreezeAppsDialog", "加载系统应用失败", e)
        } finally {
            freezeLoading.value = false
        }
    }

    suspend fun loadWallpaperDialog(
        showWallpaperDialog: MutableState<Boolean>,
        wallpaperDialogTarget: MutableState<Any?>,
        wallpaperDialogIds: MutableState<Any?>,
        context: Context,
    ) {
        // Load only while the dialog is shown and nothing has been loaded yet
        if (!showWallpaperDialog.value) return
        // A non-null target means the data is already loaded, so the load runs only once. No
        // loading flag is set here, and exceptions go up to the caller.
        if (wallpaperDialogTarget.value != null) return
        val data = withContext(Dispatchers.IO, ContextLoadTask(15, null, context)) as WallpaperDialogData
        wallpaperDialogIds.value = data.ids
        wallpaperDialogTarget.value = data.target
        showWallpaperDialog.value = false
    }
}
