/*
 * Suspends inside a pointer input block to follow one press from its first down until it ends,
 * reporting movement and then choosing between a tap and a cancel. It waits for a down in the
 * Initial pass and then one in the default pass, and reports the second to onDown. It then tracks
 * the first pointer through later events, moving to another pressed pointer if the tracked one
 * lifts. Exactly one of onCancel or onTap runs before it returns.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.fastFirstOrNull

suspend fun AwaitPointerEventScope.tapGestureHandler(
    onDown: (PointerInputChange) -> Unit,
    onPressChange: (PointerInputChange, Offset) -> Unit,
    onCancel: () -> Unit,
    onTap: (PointerInputChange) -> Unit
) {
    val firstDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val secondDown = awaitFirstDown(requireUnconsumed = false)
    onDown(secondDown)
    onPressChange(
        firstDown,
        Offset.Zero
    )
    // Starts as the Initial-pass down's id and moves to another pointer when the tracked one lifts
    // while others stay pressed.
    var activePointerId = firstDown.id
    val currentPointer = currentEvent.changes.fastFirstOrNull { it.id == activePointerId }
    // A pointer that is missing or already up here ended the press before tracking began.
    if(currentPointer == null || !currentPointer.pressed){
        onCancel()
        return
    }
    var tapPointer: PointerInputChange? = null
    do {
        val event = awaitPointerEvent()
        val currentPointerChange = event.changes.fastFirstOrNull { it.id == activePointerId }
        if (currentPointerChange != null){
            // On an up with another pointer still pressed, tracking moves to that pointer and
            // waits. With none pressed, the code falls through and ends as a tap unless the change
            // is consumed.
            if(currentPointerChange.changedToUpIgnoreConsumed()) {
                // Follow another pointer that is still pressed
                val down = event.changes.fastFirstOrNull { it.pressed }
                if (down != null) {
                    activePointerId = down.id
                    continue
                }
            } else if(currentPointerChange.previousPosition == currentPointerChange.position){
                continue
            }
        }
        // A vanished or consumed change means another handler claimed the gesture, so it ends as a
        // cancel.
        if(currentPointerChange == null || currentPointerChange.isConsumed){
            tapPointer = null
            break
        }
        tapPointer = currentPointerChange
        if(currentPointerChange.changedToUpIgnoreConsumed()){
            break
        }
        // Reports the movement since the previous event: a move from (10,10) to (13,14) gives
        // Offset(3,4).
        onPressChange(
            currentPointerChange,
            currentPointerChange.positionChange()
        )
        activePointerId = currentPointerChange.id
    }while (true)
    if(tapPointer == null){
        onCancel()
    }else{
        onTap(tapPointer)
    }
}
