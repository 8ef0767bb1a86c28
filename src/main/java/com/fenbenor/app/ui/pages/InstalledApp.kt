package com.fenbenor.app.ui.pages

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One row of the APK extractor's list. The icon is left null here; the row loads it lazily.
 */
data class InstalledApp(
    val appName: String,
    val packageName: String,
    val icon: Drawable?,
    val isSystem: Boolean,
)

/**
 * Installed apps sorted by name; system apps only when includeSystemApps is true.
 */
suspend fun loadInstalledAppsForResource(includeSystemApps: Boolean, context: Context): List<InstalledApp> =
    withContext(Dispatchers.IO) {
        val pm = context.packageManager
        pm.getInstalledApplications(0)
            .map { info ->
                InstalledApp(
                    appName = runCatching { pm.getApplicationLabel(info).toString() }.getOrDefault(info.packageName),
                    packageName = info.packageName,
                    icon = null,
                    isSystem = (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0,
                )
            }
            .filter { includeSystemApps || !it.isSystem }
            .sortedBy { it.appName.lowercase() }
    }

/**
 * Exports the selected apps' APKs through ApkExporter; progress is not shown.
 */
suspend fun extractApkAppsBatch(context: Context, apps: List<InstalledApp>): ApkExportBatchResult =
    ApkExporter.INSTANCE.exportPackages(context, apps.map { it.packageName }) { _: Any?, _: Any? -> }

/**
 * Opens the export folder; when no picker opens, tells the user where to look.
 */
fun openSavedLocation(context: Context) {
    if (!ApkExporter.INSTANCE.openExportDirectory(context)) {
        ToastUtils.showError(context, "请在文件管理中打开 Download / 玄戒工具箱 / 软件安装包")
    }
}
