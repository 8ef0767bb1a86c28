/*
 * Frames a dialog in a Material surface of the given width and its content's height, with 30dp
 * rounded corners, the theme's surface color and an 8dp shadow, and draws the dialog body inside
 * it.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Non-dismissible dialogs get 16dp of extra bottom padding on the surface; dismissible ones get
 * none.
 */
@Composable
fun AnimatedVisibilityScope.WineDialogSurface(
    dialogWidth: Dp,
    isDismissible: Boolean,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    state: MutableState<String>,
) {
    // The interaction source is remembered, so it stays the same across recompositions, and the
    // empty onClick means a tap on the surface runs no action.
    Surface(
        modifier = Modifier
            .width(dialogWidth)
            .wrapContentHeight()
            .then(if (!isDismissible) Modifier.padding(bottom = 16.dp) else Modifier)
            // Consumes clicks on the surface without showing an indication
            .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
            onClick = {
            },
    ),
        shape = RoundedCornerShape(30.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 8.dp,
    ) {
        // The dismissal callback and the shared string state are passed on unchanged, and this
        // surface reads neither of them.
        WineDialogContent(title, content, onDismiss, state)
    }
}
