/*
 * Lays out a dialog body in one 16dp-padded column; the title restyles titleLarge with its own
 * size, weight, alignment and line height, and the content lambda is given onDismiss so controls
 * inside it can close the dialog.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Dialog body: centered title followed by the caller's content
@Composable
fun DialogContent(
    title: String,
    content: @Composable ColumnScope.(() -> Unit) -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Full width lets TextAlign.Center center the title across the whole column instead of
        // within the text's own bounds.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = 19.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
        // Runs in the Column's scope, so the content stacks under the title and receives onDismiss
        // as its argument.
        content(onDismiss)
    }
}
