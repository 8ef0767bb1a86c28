/*
 * Draws a full-screen backdrop that dismisses on tap, and animates dialog content in and out over
 * it. A MutableState<Boolean> owned by the caller drives the animation. Both composables build the
 * same Box and AnimatedVisibility. Centered dialogs scale up from 80% while fading, and
 * bottom-aligned ones slide up from below while fading, each over 200 ms. The two differ only in
 * how a backdrop tap is handled and in what they pass to the inner content composable.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A backdrop tap only calls onDismiss and leaves the visibility state alone, so the exit animation
 * plays only once something sets dialogVisibleState to false.
 */
@Composable
fun AnimatedDialogContent(
    onDismiss: () -> Unit, dialogVisibleState: MutableState<Boolean>,
    padding: Dp, centered: Boolean, title: String,
    content: @Composable DialogScope.() -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize() /** remove the indication color */
        .clickable(interactionSource = remember {
            MutableInteractionSource()
        }, indication = null) {
            onDismiss.invoke()
        }, contentAlignment = if (centered) Alignment.Center
                            else Alignment.BottomCenter) {
        // Reading dialogVisibleState.value here means each change to the state starts the matching
        // enter or exit transition.
        AnimatedVisibility(visible = dialogVisibleState.value,
            enter = (if (centered) scaleIn(tween(
                durationMillis = 200,
                delayMillis = 0
            ), initialScale = 0.8f) + fadeIn(tween(
                durationMillis = 200,
                delayMillis = 0
            ), initialAlpha = 0f) else {
                // The offset lambda receives the content's full height, so the slide starts one
                // whole height below the resting place: a 300 px tall sheet begins 300 px lower,
                // just past the bottom edge.
                slideInVertically(tween(200, 0)) {
                    it
                } + fadeIn(tween(200, 0),
                    initialAlpha = 0f)
            }
            ),
            exit = if (centered) scaleOut(
                tween(
                    durationMillis = 200,
                    delayMillis = 0
                ), targetScale = 0.8f) + fadeOut(tween(
                durationMillis = 200,
                delayMillis = 0
            ), targetAlpha = 0f) else {
                // This mirrors the enter slide, moving the content down by its own height while it
                // fades out.
                slideOutVertically(tween(200, 0)) {
                    it
                } + fadeOut(tween(200, 0),
                    targetAlpha = 0f)
            }
        ) {
            DialogContent(padding, centered, title, content, onDismiss)
        }
    }
}

@Composable
fun AnimatedWineDialogContent(
    onDismiss: () -> Unit, dialogVisibleState: MutableState<Boolean>,
    padding: Dp, centered: Boolean, title: String,
    content: @Composable DialogScope.() -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize() /** remove the indication color */
        .clickable(interactionSource = remember {
            MutableInteractionSource()
        }, indication = null) {
            // Clearing the state first starts the exit animation on this same tap, so the caller
            // need not flip the state itself.
            dialogVisibleState.value = false
            onDismiss.invoke()
        }, contentAlignment = if (centered) Alignment.Center
                            else Alignment.BottomCenter) {
        AnimatedVisibility(visible = dialogVisibleState.value,
            enter = (if (centered) scaleIn(tween(
                durationMillis = 200,
                delayMillis = 0
            ), initialScale = 0.8f) + fadeIn(tween(
                durationMillis = 200,
                delayMillis = 0
            ), initialAlpha = 0f) else {
                slideInVertically(tween(200, 0)) {
                    it
                } + fadeIn(tween(200, 0),
                    initialAlpha = 0f)
            }
            ),
            exit = if (centered) scaleOut(
                tween(
                    durationMillis = 200,
                    delayMillis = 0
                ), targetScale = 0.8f) + fadeOut(tween(
                durationMillis = 200,
                delayMillis = 0
            ), targetAlpha = 0f) else {
                slideOutVertically(tween(200, 0)) {
                    it
                } + fadeOut(tween(200, 0),
                    targetAlpha = 0f)
            }
        ) {
            // Unlike the plain variant, this one also passes the state on, so the inner content
            // can change visibility directly.
            WineDialogContent(padding, centered, title, content, onDismiss, dialogVisibleState)
        }
    }
}
