/*
 * Runs one animation step of an InteractiveHighlight, picked by variant: progress animates to 1 or
 * 0, or the position animation snaps or animates to the highlight's current position, each with
 * the highlight's own spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import com.fenbenor.app.ui.components.liquidglass.InteractiveHighlight

class HighlightAnimationCoroutine(
    val highlight: InteractiveHighlight,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> highlight.progressAnimation.animateTo(1f, highlight.progressAnimationSpec)
            1 -> highlight.positionAnimation.snapTo(highlight.position)
            // Variants 2 and 4 run the same call, as do 3 and every other unmatched value.
            2 -> highlight.progressAnimation.animateTo(0f, highlight.progressAnimationSpec)
            3 -> highlight.positionAnimation.animateTo(highlight.position, highlight.positionAnimationSpec)
            4 -> highlight.progressAnimation.animateTo(0f, highlight.progressAnimationSpec)
            else -> highlight.positionAnimation.animateTo(highlight.position, highlight.positionAnimationSpec)
        }
    }
}
