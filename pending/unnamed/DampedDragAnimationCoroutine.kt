/*
 * Suspends until one spring of a DampedDragAnimation finishes, chosen by branch. It resets
 * position to 0 or scale to 1 or 0, or moves the pressed and initial scales to pressedScale or
 * initialScale. Any number outside 0 to 5 animates the initial scale back.
 */
package unnamed

import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation

/** Runs one of the spring animations of this drag animation, chosen by [branch]. */
suspend fun DampedDragAnimation.runAnimationBranch(branch: Int) {
    when (branch) {
        0 -> positionAnimatable.animateTo(0f, positionSpec)
        1 -> scaleAnimatable.animateTo(1f, scaleSpec)
        2 -> pressedScaleAnimatable.animateTo(pressedScale, pressedSpec)
        3 -> initialScaleAnimatable.animateTo(pressedScale, initialSpec)
        4 -> scaleAnimatable.animateTo(0f, scaleSpec)
        5 -> pressedScaleAnimatable.animateTo(initialScale, pressedSpec)
        else -> initialScaleAnimatable.animateTo(initialScale, initialSpec)
    }
}
