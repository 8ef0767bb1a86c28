/*
 * Packs many one-argument callbacks into one class. Each instance stores an integer kind and three
 * captured objects. invoke picks a branch by kind, casts the captured objects and the call
 * argument to the types that branch needs, and then either forwards them to a helper or runs a
 * short body inline. The first constructor fixes kind 5. The others differ only in which parameter
 * lands in which field, so callers must pass values in the order the chosen branch casts them, or
 * invoke fails with ClassCastException. Inline branches return the value held in qz1.a, and
 * forwarding branches return whatever their helper returns.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.border.BorderLogic;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.fenbenor.app.ui.AppPickerDialogKt$AppPickerDialog$lambda$10$0$0$3$0$$inlined$items$default$1;
import com.fenbenor.app.ui.AppPickerDialogKt$AppPickerDialog$lambda$10$0$0$3$0$$inlined$items$default$3;
import com.fenbenor.app.ui.AppPickerDialogKt$AppPickerDialog$lambda$10$0$0$3$0$$inlined$items$default$4;
import com.fenbenor.app.ui.StatusBarIconConfig;
import com.fenbenor.app.ui.StatusBarIconsDialogKt;
import com.fenbenor.app.ui.components.LiquidGlassBottomBarKt;
import com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation;

import java.util.List;
import java.util.Map;

// One-argument lambda whose body is chosen by kind, over three captured values.
public final class SwitchLambda3 implements ih0 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and every other value,
     * negative ones included, falls to the default case.
     */
    public final int kind;
    /**
     * Held only as Object; each branch casts them, so their runtime types must match what the case
     * chosen by kind reads from each field.
     */
    public final Object firstArg, secondArg, thirdArg;

    /**
     * Kind is fixed at 5, whose branch passes secondArg, firstArg and thirdArg to
     * BasicTextFieldKt.x in that order, with the call argument cast to TextFieldValue.
     */
    public SwitchLambda3(ih0 secondArg, MutableState firstArg, MutableState thirdArg) {
        this.kind      = 5;
        this.secondArg = secondArg;
        this.firstArg  = firstArg;
        this.thirdArg  = thirdArg;
    }

    /**
     * The third parameter goes into secondArg and the second into thirdArg, so the parameter order
     * differs from the field order.
     */
    public SwitchLambda3(Object firstArg, Object thirdArg, ih0 secondArg, int kind) {
        this.kind      = kind;
        this.firstArg  = firstArg;
        this.thirdArg  = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * The first parameter fills thirdArg, and firstArg and secondArg follow; cases 15 and 21 pass
     * thirdArg as their helper's first argument.
     */
    public SwitchLambda3(hh0 thirdArg, Object firstArg, Object secondArg, int kind) {
        this.kind      = kind;
        this.thirdArg  = thirdArg;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Each parameter fills the field of the same name, in plain order.
     */
    public SwitchLambda3(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind      = kind;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
        this.thirdArg  = thirdArg;
    }

    @Override
    public final Object invoke(Object arg) {
        // The captured values are read into locals once, and every branch below works on these
        // locals rather than on the fields.
        int i = this.kind;
        // Returned by the inline branches, kinds 4, 17, 19 and 24, in place of a helper result.
        qz1 unit = qz1.a;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Most cases forward to a helper, and that helper's parameter order decides where each
        // local goes; cases 5, 15, 16, 18, 21 and 25 pass them out of field order.
        switch (i) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.b((LifecycleEvent) first, (ih0) second, (hh0) third, (DisposableEffectScope) arg);
            case 1:
                return AndroidViewHolder.d((AndroidViewHolder) first, (LayoutNode) second, (AndroidViewHolder) third, (DrawScope) arg);
            case 2:
                return AppBarKt.x((FloatValue) first, (TopAppBarState) second, (FloatValue) third, (AnimationScope) arg);
            case 3:
                return AppBarKt.e((FloatValue) first, (BottomAppBarState) second, (FloatValue) third, (AnimationScope) arg);
            case 4:
                List list = (List) first;
                String str = (String) third;
                ih0 function1 = (ih0) second;
                LazyListScope $this$LazyColumn = (LazyListScope) arg;
                // getClass() throws NullPointerException when the scope is null, so a null
                // argument fails here before any item is added.
                $this$LazyColumn.getClass();
                // Adds one lazy item per list element with a null key argument; both the
                // content-type factory and the item content capture list, and the content also
                // gets str and function1. An empty list adds no items.
                $this$LazyColumn.items(list.size(), null, new AppPickerDialogKt$AppPickerDialog$lambda$10$0$0$3$0$$inlined$items$default$3(AppPickerDialogKt$AppPickerDialog$lambda$10$0$0$3$0$$inlined$items$default$1.INSTANCE, list), ComposableLambdaKt.composableLambdaInstance(802480018, true, new AppPickerDialogKt$AppPickerDialog$lambda$10$0$0$3$0$$inlined$items$default$4(list, str, function1)));
                return unit;
            case 5:
                return BasicTextFieldKt.x((ih0) second, (MutableState) first, (MutableState) third, (TextFieldValue) arg);
            case 6:
                return BasicTooltipKt.c((String) first, (f00) second, (BasicTooltipState) third, (SemanticsPropertyReceiver) arg);
            case 7:
                return androidx.compose.material3.internal.BasicTooltipKt.d((String) first, (f00) second, (TooltipState) third, (SemanticsPropertyReceiver) arg);
            case 8:
                return BorderLogic.e((BorderLogic) first, (RoundRect) second, (Brush) third, (DrawScope) arg);
            case 9:
                return BorderLogic.b((BorderLogic) first, (Rect) second, (Brush) third, (DrawScope) arg);
            case 10:
                return CoreTextFieldKt.b((LegacyTextFieldState) first, (TextFieldValue) second, (OffsetMapping) third, (DrawScope) arg);
            case 11:
                return DefaultTextContextMenuDropdownProvider_androidKt.j((TextContextMenuData) first, (Context) second, (TextContextMenuSession) third, (ContextMenuScope) arg);
            case 12:
                return DragAndDropNode.d((DragAndDropEvent) first, (DragAndDropNode) second, (LaunchState) third, (DragAndDropNode) arg);
            case 13:
                return DragHandleKt.b((DragHandleShapes) first, (State) second, (MutableState) third, (GraphicsLayerScope) arg);
            case 14:
                return DragHandleKt.a((DragHandleColors) first, (State) second, (MutableState) third, (DrawScope) arg);
            case 15:
                return ((EnterAlwaysSearchBarScrollBehavior.Companion) null).a((hh0) third, (AnimationSpec) first, (DecayAnimationSpec) second, (List) arg);
            case 16:
                return FocusOwnerImpl.c((FocusTargetNode) first, (FocusOwnerImpl) third, (ih0) second, (FocusTargetNode) arg);
            case 17:
                Outline shapeOutline = (Outline) first;
                Path shadowPath = (Path) second;
                OutlineStyle style = (OutlineStyle) third;
                DrawScope $this$onDrawWithContent = (DrawScope) arg;
                $this$onDrawWithContent.getClass();
                // Shifts the drawing origin by one unit right and one unit down, so the outline
                // below is drawn offset by (1, 1) from the content.
                $this$onDrawWithContent.getDrawContext().getTransform().translate(1.0F, 1.0F);
                // The finally block undoes the shift with (-1, -1), so drawing that follows in
                // this scope gets the original transform even if clipping or drawing throws.
                try {
                    Canvas canvas = $this$onDrawWithContent.getDrawContext().getCanvas();
                    // save and restore bracket the clip set by OutlineClipper.clip, so that clip
                    // does not apply to anything drawn after this branch.
                    canvas.save();
                    OutlineClipper.clip(canvas, shapeOutline, shadowPath);
                    // Draws the shape outline with the paint held by style, inside the clip region
                    // set just above.
                    OutlineKt.drawOutline(canvas, shapeOutline, style.paint);
                    canvas.restore();
                } finally {
                    $this$onDrawWithContent.getDrawContext().getTransform().translate(-1.0F, -1.0F);
                }
                return unit;
            case 18:
                return LayoutNodeDrawScope.a((LayoutNodeDrawScope) first, (DrawModifierNode) third, (ih0) second, (DrawScope) arg);
            case 19:
                DampedDragAnimation dragAnimation = (DampedDragAnimation) first;
                ih0 it = (ih0) second;
                MutableIntState applyingIndex = (MutableIntState) third;
                Integer num = (Integer) arg;
                int newIndex = num.intValue();
                ProvidableCompositionLocal barStateLocal = LiquidGlassBottomBarKt.LocalLiquidBottomBarState;
                // Only a change of index does anything. With applyingIndex at 2, a call with 2
                // returns at once, while a call with 3 stores 3, starts the animation toward 3 and
                // then passes 3 to the callback, in that order.
                if (applyingIndex.getIntValue() != newIndex) {
                    // The index is stored before the animation and the callback run, so a repeat
                    // call with the same index made from either of them is ignored.
                    applyingIndex.setIntValue(newIndex);
                    dragAnimation.animateToValue(num.intValue());
                    it.invoke(num);
                }
                return unit;
            case 20:
                return ModalBottomSheetKt.h((f00) first, (SheetState) second, (hh0) third, (Float) arg);
            case 21:
                return OutlinedTextFieldKt.d((hh0) third, (PaddingValues) first, (Alignment.Horizontal) second, (ContentDrawScope) arg);
            case 22:
                return SearchBarDefaults.h((String) first, (SearchBarState) second, (String) third, (SemanticsPropertyReceiver) arg);
            case 23:
                return SelectionGesturesKt.c((MouseSelectionObserver) first, (SelectionAdjustment) second, (LaunchState) third, (PointerInputChange) arg);
            case 24:
                Map map = (Map) first;
                StatusBarIconConfig config = (StatusBarIconConfig) second;
                Context context = (Context) third;
                Boolean value = (Boolean) arg;
                boolean enabled = value.booleanValue();
                // Looks up the state by the icon's key; getClass() then throws
                // NullPointerException if the map has no entry for that key, before anything is
                // changed or saved.
                MutableState state = (MutableState) map.get(config.getKey());
                state.getClass();
                // The in-memory state is updated first, and only then is the value persisted under
                // the same key.
                state.setValue(value);
                StatusBarIconsDialogKt.saveStatusBarIconState(context, config.getKey(), enabled);
                y30 dispatcher = ThemeDefaults.defaultPolicy;
                // Starts ActivateSceneLambda with the config, the new value, the map and the
                // context on a scope built from IoDispatcher2.dispatcher; this branch returns
                // without waiting for it.
                e30.V(ActivityIntentUtil.createScope(IoDispatcher2.dispatcher), null, null, new ActivateSceneLambda(config, enabled, map, context, null, 1), 3);
                return unit;
            case 25:
                Density $this$SwipeToDismissBox = (Density) first;
                ih0 positionalThreshold = (ih0) second;
                ih0 velocityThreshold = (ih0) third;
                return ((SwipeToDismissBoxState.Companion) null).a((SwipeToDismissBoxValue) arg, $this$SwipeToDismissBox, positionalThreshold, velocityThreshold);
            case 26:
                return ((TextFieldDelegate.Companion) null).a((EditProcessor) first, (ih0) second, (BorderShapeProvider) third, (List) arg);
            case 27:
                return TextFieldImplKt.i((TextFieldLabelPosition) first, (State) second, (MutableState) third, (Size) arg);
            case 28:
                return TextFieldKeyInput.g((KeyCommand) first, (TextFieldKeyInput) second, (LaunchState) third, (TextFieldPreparedSelection) arg);
            default:
                // Reached by every kind outside 0 to 28, not just 29, so a wrong kind ends up here
                // with casts that may fail.
                return TextFieldSelectionManagerKt.g((State) first, (TextFieldSelectionManager) second, (ContextMenuState) third, (ContextMenuScope) arg);
        }
    }
}
