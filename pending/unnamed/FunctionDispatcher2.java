/*
 * Packs many single-argument callbacks into one ih0 implementation. kind, fixed at construction,
 * picks the branch, and invoke casts its argument to the type that branch expects before handing
 * it to a Compose gesture, material3, focus, font, snapshot or text-input helper. An argument of
 * another type throws ClassCastException at the cast, while null passes the cast unchanged and
 * goes on to the target.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusPropertiesImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.unit.Velocity;

public final class FunctionDispatcher2 implements ih0 {
    /**
     * Branch selector read on every invoke. Values 0 to 28 have their own branches, and every
     * other value, negative ones included, takes the default branch.
     */
    public final int kind;

    public FunctionDispatcher2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: kind 9 casts obj to Float and passes it to DrawerState.a, while kind 8 sends a
        // DrawerValue to DrawerState.b.
        int i = this.kind;
        switch (i) {
            case 0:
                return DragGestureDetectorKt.j((Offset) obj);
            case 1:
                return DragGestureDetectorKt.m((PointerInputChange) obj);
            case 2:
                // Kinds 2, 3 and 21 ignore obj entirely, and all three return the same qz1.a
                // field.
                return qz1.a;
            case 3:
                return qz1.a;
            case 4:
                return Draggable2DElement.a((PointerType) obj);
            case 5:
                return Draggable2DKt.a((Offset) obj);
            case 6:
                return Draggable2DKt.c((Velocity) obj);
            case 7:
                return DraggableElement.a((PointerType) obj);
            case 8:
                return DrawerState.b((DrawerValue) obj);
            case 9:
                return DrawerState.a((Float) obj);
            case 10:
                return FloatingActionButtonKt.g((SemanticsPropertyReceiver) obj);
            case 11:
                // Kind 11 is the identity branch: the argument comes back as it is, with no cast.
                return obj;
            case 12:
                // Kinds 12 to 17 route to FocusProperties or FocusPropertiesImpl, taking a
                // FocusDirection for 12 and 15 and a FocusEnterExitScope for the other four.
                return FocusProperties.b((FocusDirection) obj);
            case 13:
                return FocusProperties.c((FocusEnterExitScope) obj);
            case 14:
                return FocusProperties.a((FocusEnterExitScope) obj);
            case 15:
                return FocusProperties.d((FocusDirection) obj);
            case 16:
                return FocusPropertiesImpl.e((FocusEnterExitScope) obj);
            case 17:
                return FocusPropertiesImpl.f((FocusEnterExitScope) obj);
            case 18:
                return FontFamilyResolverImpl.a((TypefaceResult.Immutable) obj);
            case 19:
                return FontFamilyResolverImpl.e((TypefaceResult.Immutable) obj);
            case 20:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 21:
                return qz1.a;
            case 22:
                // Kind 22 is the only branch that hands obj to its target without a cast.
                return GlobalSnapshot.a(obj);
            case 23:
                // Kind 10 and kinds 23 to 27 all take a SemanticsPropertyReceiver, and 23 to 27
                // each call a different IconButtonKt member.
                return IconButtonKt.n((SemanticsPropertyReceiver) obj);
            case 24:
                return IconButtonKt.o((SemanticsPropertyReceiver) obj);
            case 25:
                return IconButtonKt.i((SemanticsPropertyReceiver) obj);
            case 26:
                return IconButtonKt.c((SemanticsPropertyReceiver) obj);
            case 27:
                return IconButtonKt.h((SemanticsPropertyReceiver) obj);
            case 28:
                return IconKt.g((ContentDrawScope) obj);
            default:
                // Kind 29, and any value not listed above, casts obj to TextFieldBuffer.
                return ImeEditCommand_androidKt.g((TextFieldBuffer) obj);
        }
    }
}
