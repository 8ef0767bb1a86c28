/*
 * Maps one integer selector to one of thirty single-argument operations, so one class can stand in
 * for many Function1 values. Each case casts the argument to the type its target expects and
 * returns that target's result. Two cases compute their answer inline instead of delegating.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsSortKt;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

public final class SelectorDispatcher implements Function1 { public final int selector;
    public SelectorDispatcher(int selector)
    { this.selector = selector;
    }

    @Override
    public final Object invoke(Object o)
    { switch(selector) {
            // Any selector outside 0 to 28, negative ones included, lands here and needs a
            // TextFieldValue.
            default: return TextFieldKeyInput.d((TextFieldValue)o);
            // Cases 21 to 28 all take a TextFieldPreparedSelection, and cases 19 and 20 a
            // SelectionMovementDeletionContext. Swapping selectors within one of those groups
            // therefore still passes the casts but silently changes the operation.
            case 28: return TextFieldKeyInput.h((TextFieldPreparedSelection)o);
            case 27: return TextFieldKeyInput.i((TextFieldPreparedSelection)o);
            case 26: return TextFieldKeyInput.c((TextFieldPreparedSelection)o);
            case 25: return TextFieldKeyInput.b((TextFieldPreparedSelection)o);
            case 24: return TextFieldKeyInput.e((TextFieldPreparedSelection)o);
            case 23: return TextFieldKeyInput.f((TextFieldPreparedSelection)o);
            case 22: return TextFieldKeyInput.j((TextFieldPreparedSelection)o);
            case 21: return TextFieldKeyInput.a((TextFieldPreparedSelection)o);
            case 20: return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext)o);
            case 19: return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext)o);
            // Cases 17 and 18 expect boxed numbers of one exact type; a different box type, such
            // as a Long where an Integer is expected, throws ClassCastException.
            case 18: return TextFieldDelegateKt.a((Integer)o);
            case 17: return TargetedFlingBehaviorKt.a((Float)o);
            case 16: return TabIndicatorOffsetNode.b((Placeable.PlacementScope)o);
            case 15: return SwipeToDismissBoxState.a((SwipeToDismissBoxValue)o);
            case 14: return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue)o);
            case 13: return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue)o);
            case 12: return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue)o);
            case 11: return SuspendAnimationKt.b((AnimationScope)o);
            case 10: return SuspendAnimationKt.i((AnimationScope)o);
            case 9: return SuspendAnimationKt.f((AnimationScope)o);
            case 8: return SnapshotKt.a((SnapshotIdSet)o);
            // Returns true when the string starts with any of the four prefixes, each checked in
            // turn with the flag false. For example, "suspended=true" gives true and "User 1:"
            // gives false.
            case 7: { String str = (String)o; return Strings.startsWith(str, "User 0:", false) || Strings.startsWith(str, "suspended=", false) || Strings.startsWith(str, "Suspend params:", false) || Strings.startsWith(str, "suspendingPackage=", false); }
            case 6: return SheetState.e((SheetValue)o);
            case 5: return SheetState.a((SheetValue)o);
            case 4: return SheetDefaultsKt.b((SheetValue)o);
            // The only selector that accepts any argument type; it returns a Boolean that is true
            // exactly when the argument is null.
            case 3: return o == null;
            case 2: return SemanticsSortKt.e((SemanticsNode)o);
            case 1: return SelectionState.a((List)o);
            // Expects a boxed Long; an Integer argument throws ClassCastException here.
            case 0: return SelectionRegistrarImpl.a((Long)o);
        }
    }
}
