/*
 * Finds the nearest m61 for the current composition, trying three sources in order and returning
 * the first hit: a value provided through OwnerLocal, then the first match walking up from the
 * hosting view, then the context chain.
 */
package unnamed

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object CompositionOwnerResolver {
    /**
     * Defaults to null, so without a provider resolveOwner moves on to the view and context
     * lookups.
     */
    val OwnerLocal: ProvidableCompositionLocal<m61?> = compositionLocalOf { null }

    @Composable
    fun resolveOwner(): m61? {
        val local = OwnerLocal.current
        if (local != null) return local

        val view = LocalView.current
        // First owner found while walking up from the view
        val ancestorOwners = tb0(tk1.W(tk1.U(an1.e, view), an1.f))
        // Takes only the first element of the iterator, or null when it is empty.
        val viewAncestor = (if (!ancestorOwners.hasNext()) null else ancestorOwners.next()) as m61?

        if (viewAncestor != null) return viewAncestor

        var context = LocalContext.current
        // Unwraps ContextWrapper layers one at a time; the innermost context that is not a wrapper
        // is never tested against m61, and a null baseContext ends the loop.
        while (context is ContextWrapper) {
            if (context is m61) return context
            context = context.baseContext
        }

        return null
    }
}
