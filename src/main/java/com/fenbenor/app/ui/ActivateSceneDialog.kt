/*
 * Shows a cancellable dialog with a fixed-height, selectable monospace text area, then checks on
 * an IO coroutine through ShizukuUtils whether SCENE_PACKAGE is installed. If it is missing, the
 * dialog is dismissed on the main thread and a not-installed dialog opens with the same onDismiss.
 * Otherwise the output from activateScene replaces the placeholder text and the view scrolls to
 * its end.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.fenbenor.app.ShizukuUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DimensionUtils
import unnamed.WineDialog

private const val SCENE_PACKAGE = "com.omarea.vtools"

fun showActivateSceneDialog(context: Context, onDismiss: () -> Unit = {}) {
    // Create terminal output TextView
    val terminalOutput = TextView(context).apply {
        setText("正在激活Scene...")
        textSize = 12f
        typeface = android.graphics.Typeface.MONOSPACE
        setPadding(0, 0, 0, 0)
        // Make text selectable for copy/paste
        setTextIsSelectable(true)
        // Theme-adaptive text color
        val isDarkMode = context.resources.configuration.uiMode and
                // Masks uiMode down to its night bits, so only the night setting picks white or
                // black text.
                android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
        setTextColor(if (isDarkMode) android.graphics.Color.parseColor("#FFFFFF") else android.graphics.Color.parseColor("#000000"))
    }

    val scrollView = ScrollView(context).apply {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimensionUtils.toPx(context, 1, 150f).toInt()
        )
        setPadding(0, 0, 0, 0)
        addView(terminalOutput)
    }

    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Negative bottom padding of 12dp shrinks the space below the scroll area.
        setPadding(0, 0, 0, -DimensionUtils.toPx(context, 1, 12f).toInt())
        addView(scrollView)
    }

    val dialog = WineDialog(context).apply {
        setMessageText("激活Scene")
        addContentView(content)
        addButton("确定") {
            dismiss()
        }

        setCancelable(true)
        // Every dismissal reaches the caller's callback, including the one on the missing-app
        // path.
        setOnDismissListener { onDismiss() }
    }

    dialog.show()

    // Start the Scene activation process
    CoroutineScope(Dispatchers.IO).launch {
        if (!ShizukuUtils.isAppInstalled(SCENE_PACKAGE)) {
            withContext(Dispatchers.Main) { dialog.dismiss(); showSceneNotInstalledDialog(context, onDismiss = onDismiss) }
            return@launch
        }
        // Only the output half of the returned pair is shown, and the first element is discarded.
        val (_, output) = ShizukuUtils.activateScene()
        withContext(Dispatchers.Main) {
            terminalOutput.text = output
            // Auto-scroll to bottom
            scrollView.post {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }
}
