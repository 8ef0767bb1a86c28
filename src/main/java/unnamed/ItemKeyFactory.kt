/*
 * A Compose lambda taking a Composer and change flags that draws an auto-mirrored right arrow
 * tinted onSurfaceVariant; kind is stored, but every kind draws the same icon.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The Advanced page's merged composable lambdas (kinds 22 to 29 of ComposableSingletons$AdvancedPageKt):
 * the trailing arrow of its list rows.
 */
class ItemKeyFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        draw(p1 as Composer, p2 as Int) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return Unit
    }

    /**
     * The composable block is cast to a plain (Composer, Int) function so this non-composable
     * invoke can call it with the caller's composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
