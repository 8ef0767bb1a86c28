package com.fenbenor.app.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes for dialogs: dp values, text line heights in sp, and ratios of the screen.
 */
object DialogConstants {
    val BODY_TEXT_LINE_HEIGHT = 22.sp
    val BUTTON_HEIGHT = 44.dp
    val CONTENT_PADDING = 24.dp
    val DIALOG_PADDING = 24.dp
    val DIALOG_CORNER_RADIUS = 22.dp
    /**
     * The ratio fields are compile-time constants that the compiler inlines into callers, so
     * changing one needs those callers rebuilt. They are fractions, not dp.
     */
    const val DIALOG_WIDTH_RATIO = 0.85f
    // 0.5dp is a hairline: one pixel at density 2, and less than one pixel at density 1.
    val DIVIDER_THICKNESS = 0.5.dp
    const val LARGE_CONTENT_WIDTH_RATIO = 0.9f
    // The large dialog gets a smaller corner radius than the standard one, 16dp against 22dp.
    val LARGE_DIALOG_CORNER_RADIUS = 16.dp
    val MAX_CONTENT_HEIGHT = 350.dp
    const val MAX_CONTENT_HEIGHT_RATIO = 0.8f
    const val MAX_LARGE_CONTENT_HEIGHT_RATIO = 0.9f
    val MAX_LARGE_WIDTH = 400.dp
    val MESSAGE_MAX_HEIGHT = 200.dp
    val DIALOG_ELEVATION = 8.dp
    val SCREEN_MARGIN = 32.dp
    val STANDARD_WIDTH = 320.dp
    val TITLE_PADDING_HORIZONTAL = 24.dp
    val TITLE_PADDING_VERTICAL = 20.dp
    val TITLE_TEXT_LINE_HEIGHT = 28.sp
}
