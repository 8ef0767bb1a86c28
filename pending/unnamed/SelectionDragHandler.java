/*
 * Captures the start and end selection handles, a handle kind, the text field selection state and
 * a start-drag flag. A pointer callback taking a PointerInputChange and an Offset can then forward
 * both, with the captured values, to TextFieldSelectionState.g and return its result.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class SelectionDragHandler implements Function2 {
    public final SelectionHandle endHandle;
    public final Handle handle;
    public final boolean isStartDrag;
    public final SelectionHandle startHandle;
    public final TextFieldSelectionState selectionState;

    /**
     * Parameter order here is start, end, handle, state, flag. The call in invoke uses start,
     * state, handle, end, flag, so check both when editing.
     */
    public SelectionDragHandler(SelectionHandle startHandle, SelectionHandle endHandle, Handle handle, TextFieldSelectionState selectionState, boolean isStartDrag) {
        this.startHandle = startHandle;
        this.selectionState = selectionState;
        this.handle = handle;
        this.endHandle = endHandle;
        this.isStartDrag = isStartDrag;
    }

    @Override
    public final Object invoke(Object changeArg, Object offsetArg) {
        PointerInputChange change = (PointerInputChange) changeArg;
        Offset offset = (Offset) offsetArg;
        SelectionHandle selectionHandle = this.startHandle;
        return TextFieldSelectionState.g(selectionHandle, this.selectionState, this.handle, this.endHandle, this.isStartDrag, change, offset);
    }
}
