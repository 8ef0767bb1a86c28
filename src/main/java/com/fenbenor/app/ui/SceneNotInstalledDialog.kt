package com.fenbenor.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import unnamed.WineDialog

/**
 * 显示 Scene 未安装提示对话框（纯代码布局，无 XML）
 * @param context  上下文
 * @param sceneName Scene 下载链接（可为 null，为 null 时使用默认下载链接）
 * @param onDismiss 关闭回调
 */
fun showSceneNotInstalledDialog(
    context: Context,
    sceneName: String? = null,
    onDismiss: () -> Unit = {}
) {
    // 防止重复打开下载页
    var downloadOpened = false

    // 按钮已调用关闭回调时，关闭监听不再重复调用
    var dismissNotified = false

    // setMessageText holds the heading and setTitleText the body text, the same pairing used by
    // the other dialogs in this package.
    val dialog = WineDialog(context).apply {
        // 标题
        setMessageText("未安装Scene")

        // 内容
        setTitleText("Scene 是一款强大的安卓性能工具箱，其核心功能之一就是专业的实时帧率测试与监控。")
    }

    dialog.addButton("取消", null).apply {
        cancel = true
        setOnClickListener {
            dismissNotified = true
            onDismiss.invoke()
            dialog.dismiss()
        }
    }

    dialog.addButton("前往下载") {
        // Only the first tap starts the browser. Later taps skip the launch but still run
        // onDismiss and close the dialog.
        if (!downloadOpened) {
            downloadOpened = true
            // sceneName is parsed as the URI to open. A null value falls back to the built-in
            // download link. A failed launch shows a toast and still closes the dialog below.
            try {
                // 跳转到 Scene 下载页面
                val downloadIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(sceneName ?: "https://download.example/scene"))
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(downloadIntent)
            } catch (e: Exception) {
                // 跳转失败，显示提示
                Toast.makeText(context, "跳转失败：${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
        dismissNotified = true
        onDismiss.invoke()
        dialog.dismiss()
    }

    dialog.setCancelable(true)
    dialog.setOnDismissListener { if (!dismissNotified) onDismiss.invoke() }

    dialog.show()
}
