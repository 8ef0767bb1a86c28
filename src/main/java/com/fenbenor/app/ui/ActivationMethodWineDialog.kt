/*
 * Builds and shows the dialog for choosing between independent and Shizuku activation.
 */
package com.fenbenor.app.ui

import android.content.Context
import com.fenbenor.app.ui.dialogs.ActivationMethod
import unnamed.ActivationMethodAction
import unnamed.WineDialog

/**
 * 选择激活方式对话框：选中后先回调 onMethodSelected，再关闭对话框
 */
fun showActivationMethodWineDialog(
    context: Context,
    onDismiss: () -> Unit,
    onMethodSelected: (ActivationMethod) -> Unit
) {
    val dialog = WineDialog(context)
    dialog.setMessageText("选择激活方式")
    dialog.setTitleText("独立激活通过无线调试连接本机，无需其他应用；Shizuku 激活需要先启动 Shizuku。")

    // Each action gets the callback, the dialog and an index: 0 for the independent button and 1
    // for the Shizuku one.
    val independent = ActivationMethodAction(onMethodSelected, dialog, 0)
    val shizuku = ActivationMethodAction(onMethodSelected, dialog, 1)
    dialog.addButton("独立激活") { independent() }
    dialog.addButton("Shizuku激活") { shizuku() }

    dialog.setCancelable(true)
    // onDismiss is tied to dismissal, so it also runs after a choice.
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
}
