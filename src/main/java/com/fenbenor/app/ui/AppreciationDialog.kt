/*
 * Builds a Wine dialog holding a square image whose side is DimensionUtils.toPx of 200, plus one
 * button that dismisses it. onDismiss is wired to the dialog's dismiss listener rather than to the
 * button.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenbenor.app.R
import unnamed.DimensionUtils
import unnamed.WineDialog

/**
 * "赞赏作者": the WeChat appreciation code in a Wine dialog.
 */
fun showAppreciationDialog(context: Context, onDismiss: () -> Unit = {}) {
    val dialog = WineDialog(context)
    dialog.setMessageText("赞赏作者")
    dialog.setTitleText("如果软件对你有用，可以用微信扫码赞赏作者")
    val size = DimensionUtils.toPx(context, 1, 200f).toInt()
    dialog.addContentView(ImageView(context).apply {
        setImageResource(R.drawable.ic_wechat_zs)
        layoutParams = LinearLayout.LayoutParams(size, size)
    })
    dialog.addButton("知道了") { dialog.dismiss() }
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
}
