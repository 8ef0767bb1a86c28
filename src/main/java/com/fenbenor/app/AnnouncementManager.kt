package com.fenbenor.app

import android.content.Context
import com.fenbenor.app.ui.dialog.WineDialogFactory

/**
 * The in-app announcement ("应用公告"), shown in a Wine dialog.
 */
object AnnouncementManager {
    const val ANNOUNCEMENT = "玄戒工具箱免费、无广告，面向小米与红米手机。\n" +
        "高级功能需要 Shizuku 或无线调试授权后才能使用；通过调出系统隐藏页面实现的功能，在部分机型上可能无法打开。"

    fun showAnnouncement(context: Context) {
        WineDialogFactory.createInfoDialog(
            context,
            WineDialogFactory.DialogConfig(title = "应用公告", content = ANNOUNCEMENT, positiveButtonText = "知道了")
        ).show()
    }
}
