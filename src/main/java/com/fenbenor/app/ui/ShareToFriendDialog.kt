/*
 * Builds a promotional share message with a download link and passes it to WineDialogFactory's
 * clipboard dialog. The dialog has a fixed title and content, and the caller's onDismiss is handed
 * straight through.
 */
package com.fenbenor.app.ui

import android.content.Context
import com.fenbenor.app.ui.dialog.WineDialogFactory

fun showShareToFriendDialog(
    context: Context,
    onDismiss: () -> Unit = {}
) {
    val shareText = "我发现了一段专门针对小米、红米手机的系统增强软件，嘎嘎好用，而且免费无广告，下载链接：https://download.example/toolbox"

    val config = WineDialogFactory.DialogConfig(
        title = "分享给朋友",
        content = "推荐文案和下载链接已复制到剪切板，去分享给朋友吧(๑•.•๑)"
    )

    WineDialogFactory.createClipboardDialog(
        context = context,
        config = config,
        textToCopy = shareText,
        onDismiss = onDismiss
    ).show()
}
