package com.fenbenor.app.ui

import android.content.Context
import com.fenbenor.app.SystemUpdateSuspensionChangeResult
import unnamed.WineDialog

/** Tells why freezing or restoring the system updater failed, with the diagnostic log it gathered. */
fun showSystemUpdateFailureDialog(context: Context, result: SystemUpdateSuspensionChangeResult) {
    val dialog = WineDialog(context)
    dialog.setTitleText("操作失败")
    dialog.setMessageText(listOfNotNull(result.errorMessage, result.diagnosticLog.ifBlank { null }).joinToString("\n\n"))
    dialog.addButton("确定") { _: Any? -> dialog.dismiss() }
    dialog.show()
}
