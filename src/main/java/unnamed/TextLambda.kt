/*
 * Renders one stored string in one of two fixed styles chosen by classId. Id 0 gives a centered,
 * primary-coloured label that fills its parent; any other id gives small monospace text.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows [text] either as a centered button label (classId 0) or as monospace body text.
 */
class TextLambda(private val text: String, private val classId: Int) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // The Box takes all the space the caller allows and insets the label by 16 dp at
                // the sides and 8 dp at top and bottom before centering it.
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Text past two lines is cut off with an ellipsis instead of wrapping further.
                    Text(
                        text = text,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            else -> {
                // There is no line limit here; bodySmall is copied with an 11 sp monospace font
                // and a 16 sp line height, and its other settings stay as they are.
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontFamily = FontFamily.Monospace,
                        fontSize = 11.sp,
                        lineHeight = 16.sp
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
