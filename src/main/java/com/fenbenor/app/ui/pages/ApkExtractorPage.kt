/*
 * Lets the user pick installed apps and extract their install packages, then reports the outcome
 * in a dialog. The page keeps its state in remembered values. The app list is loaded once on
 * entry, and system apps come from a second load the first time the header toggle is turned on.
 * Confirming either extracts at once or, below Android 10 without storage permission, parks the
 * selection in pendingApps until the permission callback resumes it. Each batch result goes into
 * batchResult, whose keyed effect shows the dialog; the dialog's callbacks clear that result and
 * request the save directory through a second keyed effect.
 */
package com.fenbenor.app.ui.pages

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.fenbenor.app.ui.AppSelectionFilter
import com.fenbenor.app.ui.InstalledAppSelector
import kotlinx.coroutines.launch
import unnamed.WineDialog

/**
 * APK 提取页面。
 *
 * 功能：提供已安装应用列表（可选包含系统应用），允许用户勾选目标应用并提取其安装包。
 */
@Composable
fun ApkExtractorPage(
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // ── 状态管理 ──
    var apps by remember { mutableStateOf<List<InstalledApp>>(emptyList()) }
    var showSystemApps by remember { mutableStateOf(false) }
    // Set once the list that includes system apps has arrived. It stays true when the toggle is
    // turned off, so turning it on again reuses that list instead of loading it again.
    var systemAppsLoaded by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(true) }
    var isLoadingSystemApps by remember { mutableStateOf(false) }
    var isExtracting by remember { mutableStateOf(false) }
    // A non-null value opens the result dialog. Dismissing sets it back to null, so the next batch
    // always changes the effect's key and shows its own dialog.
    var batchResult by remember { mutableStateOf<ApkExportBatchResult?>(null) }
    // 等待权限结果后再提取的应用
    var pendingApps by remember { mutableStateOf<List<InstalledApp>?>(null) }
    // Raised by the dialog's open button and lowered by the effect once the directory has opened,
    // so each press is a fresh false-to-true change that restarts the effect.
    var openDirectoryRequested by remember { mutableStateOf(false) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        val pending = pendingApps
        // Cleared before acting, so a later permission result cannot extract the same selection
        // twice. If permission is denied, the selection is dropped and nothing is extracted.
        pendingApps = null
        if (granted && pending != null) {
            scope.launch {
                isExtracting = true
                batchResult = extractApkAppsBatch(
                    context = context,
                    apps = pending,
                )
                isExtracting = false
            }
        }
    }

    // 加载应用列表
    LaunchedEffect(Unit) {
        apps = loadInstalledAppsForResource(includeSystemApps = false, context)
        isLoading = false
    }

    // 打开保存目录
    LaunchedEffect(openDirectoryRequested) {
        if (openDirectoryRequested) {
            openSavedLocation(context)
            openDirectoryRequested = false
        }
    }

    // 结果对话框
    LaunchedEffect(batchResult) {
        val result = batchResult ?: return@LaunchedEffect

        showApkExportResultDialog(
            context = context,
            result = result,
            onDismiss = { batchResult = null },
            onOpenDirectory = { openDirectoryRequested = true },
        )
    }

    // ── UI 渲染 ──
    var selectedPackages by remember { mutableStateOf(emptySet<String>()) }
    var selectionFilter by remember { mutableStateOf(AppSelectionFilter.ALL) }
    InstalledAppSelector(
        title = "提取软件安装包",
        apps = apps,
        selectedPackages = selectedPackages,
        showHeader = false,
        loading = isLoading || isLoadingSystemApps || isExtracting,
        showSystemApps = showSystemApps,
        filter = selectionFilter,
        subtitle = "开启后可选择并提取系统程序",
        selectedLabel = "已选择",
        headerText = if (isLoadingSystemApps) "正在加载系统应用..." else "正在加载应用列表...",
        confirmText = "提取",
        isSelected = { it.packageName in selectedPackages },
        onBack = onBack,
        onHeaderAction = { enabled ->
            showSystemApps = enabled
            // 系统应用仅在首次开启时加载
            if (enabled && !systemAppsLoaded) {
                scope.launch {
                    isLoadingSystemApps = true
                    // Replaces the whole list with one that also holds system apps. Selections are
                    // kept by package name, so apps picked earlier stay selected.
                    apps = loadInstalledAppsForResource(includeSystemApps = true, context)
                    systemAppsLoaded = true
                    isLoadingSystemApps = false
                }
            }
        },
        onFilterChange = { selectionFilter = it },
        onSelectionChange = { selectedPackages = it },
        onConfirm = {
            val selected = apps.filter { it.packageName in selectedPackages }
            // Android 10 以下写入 Download 目录需要存储权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Kept for the permission callback, which extracts it only if access is granted.
                pendingApps = selected
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                scope.launch {
                    isExtracting = true
                    batchResult = extractApkAppsBatch(
                        context = context,
                        apps = selected,
                    )
                    isExtracting = false
                }
            }
        },
    )
}

/**
 * 提取 APK 文件后展示的结果对话框。
 *
 * @param context 上下文
 * @param result 批量导出结果
 * @param onDismiss 关闭回调
 * @param onOpenDirectory 打开保存目录回调
 */
private fun showApkExportResultDialog(
    context: Context,
    result: ApkExportBatchResult,
    onDismiss: () -> Unit,
    onOpenDirectory: () -> Unit,
) {
    val items = result.items

    // A batch counts as a success when it holds items and all of them were saved. Otherwise the
    // first failed item's message is shown, or the generic failure text for an empty batch.
    val savedItems = items.takeIf { it.isNotEmpty() && it.all { item -> item.success } }

    // Example: three items where the second failed with message M give the failure title and M. A
    // failed item whose message is null, or an empty batch, falls back to the generic text.
    val message = when {
        savedItems != null -> buildString {
            // Items with no output name are left out of the list, though the batch still counts as
            // saved.
            append("已保存为：\n" + savedItems.mapNotNull { it.outputName }.joinToString("\n"))
            append("\n\n位置：Download / 玄戒工具箱 / 软件安装包")
            // The split-package note is added once, however many saved items are APKS.
            if (savedItems.any { it.format == ApkExportFormat.APKS }) {
                append("\n\n该应用包含拆分组件，已完整保存为 .apks，需要使用支持拆分包的安装工具安装。")
            }
        }
        else -> items.firstOrNull { !it.success }?.message ?: "无法提取安装包，请稍后重试。"
    }

    val dialog = WineDialog(context)
    dialog.setTitleText(if (savedItems != null) "提取成功" else "提取失败")
    dialog.setMessageText(message)
    // Left-aligns the message so the multi-line file list reads as a column.
    dialog.getMessageView().gravity = Gravity.START or Gravity.CENTER_VERTICAL

    if (savedItems != null) {
        dialog.addButton("打开保存目录", null).apply {
            setCancel(true)
            setOnClickListener {
                dialog.dismiss()
                onOpenDirectory()
            }
        }
        dialog.addButton("完成") { dialog.dismiss() }
    } else {
        dialog.addButton("知道了") { dialog.dismiss() }
    }

    dialog.setCancelable(true)
    // Every button here dismisses the dialog, so each of them runs onDismiss and clears
    // batchResult.
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
}
