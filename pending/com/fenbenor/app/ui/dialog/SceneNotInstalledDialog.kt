/*
 * Builds a download prompt and shows it as the factory's URL dialog, passing onDismiss through so
 * the caller learns when it closes; the default callback does nothing.
 */
package com.fenbenor.app.ui.dialog

import android.content.Context

/**
 * 场景模式未安装对话框
 */
fun showSceneNotInstalledDialog(
    context: Context,
    onDismiss: () -> Unit = {}
) {
    val config = WineDialogFactory.DialogConfig(
        title = "场景模式",
        content = "检测到您的设备未安装场景模式，是否前往下载？",
        positiveButtonText = "前往下载",
        negativeButtonText = "取消"
    )
    
    // 使用URL对话框
    WineDialogFactory.createUrlDialog(
        context = context,
        config = config,
        url = "https://www.coolapk.com/apk/com.miui.securitycenter",
        onDismiss = onDismiss
    ).show()
}
