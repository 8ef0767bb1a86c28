/*
 * Each gesture waits for a drag start, forwards every move with its delta and consumes it, then
 * ends with onDragEnd or onDragCancel.
 */
package com.fenbenor.app.ui.components.liquidglass

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun PointerInputScope.inspectDragGestures(
    onDragStart: (down: PointerInputChange) -> Unit = {},
    onDragEnd: (change: PointerInputChange) -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
) = awaitEachGesture {
    val dragStartInfo = awaitDragStartGesture()
    if (dragStartInfo != null) {
        onDragStart(dragStartInfo.down)
        // drag returns false if the movement is consumed elsewhere, which leads to onDragCancel.
        if (
            drag(pointerId = dragStartInfo.pointer) {
                onDrag(it, it.positionChange())
                it.consume()
            }
        ) {
            // If the start step already saw the release, that up change is consumed and reported;
            // otherwise the down change goes to onDragEnd.
            dragStartInfo.up?.let { event ->
                event.consume()
                onDragEnd(event)
            }
                ?: onDragEnd(dragStartInfo.down)
        } else onDragCancel()
    }
}
