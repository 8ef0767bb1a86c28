package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Character counter of a text field block: "length/max", followed by the note when present.
 * The counter is dimmed when the field is disabled.
 */
class DispatchingComposableLambda(
    val enabled: Boolean,
    val note: String?,
    val maxLength: Int,
    val text: String,
) {

    @Composable
    operator fun invoke() {
        // Example: text "abc", maxLength 20, note "x" gives "3/20  x", with two spaces. Length
        // counts UTF-16 units.
        val counter = if (note != null) "${text.length}/$maxLength  $note" else "${text.length}/$maxLength"
        Text(
            text = counter,
            color = if (enabled) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                // A disabled field shows the counter at 60% alpha.
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
            },
        )
    }
}
