/*
 * Puts thirty unrelated one-argument callbacks behind a single Function1. Each instance stores a
 * case index and two captured values, and invoke casts the captures and its argument to the types
 * that branch needs. Most branches forward to a Compose library function and return its result
 * unchanged. Five do their own work and return Unit: drawing content, drawing under a temporary
 * density, firing a link callback, launching a pager scroll, and showing or hiding a notification.
 * The index must match the capture types, because a mismatch surfaces only as a ClassCastException
 * inside invoke.
 */
package unnamed;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.adaptive.MediaQuery_androidKt;
import androidx.compose.ui.adaptive.UiMediaScopeImpl;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.input.pointer.PointerInteropFilter$pointerInputFilter$1;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Density;

import com.fenbenor.app.notification.NotificationItem;
import com.fenbenor.app.ui.notification.NotificationViewModel;

import java.util.List;
import java.util.Map;

public final class SwitchLambda2 implements Function1 {
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;

    /**
     * The captures are stored as Object and cast only inside the selected branch, so their meaning
     * depends entirely on caseIndex.
     */
    public SwitchLambda2(int caseIndex, Object captured1, Object captured2) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        // Indices 0 to 28 are explicit. 29 and any other value, including negatives, take the
        // default TextFieldImplKt.h branch.
        switch (caseIndex) {
            case 0:
                {
                    ContentDrawer contentDrawer = (ContentDrawer) captured1;
                    ContentDrawScope scope = (ContentDrawScope) captured2;
                    ((DrawScope) arg).getClass();
                    // The two getClass calls only null-check the draw scope argument and the
                    // drawer's delegate. Drawing itself goes through the captured
                    // ContentDrawScope, not the argument.
                    contentDrawer.delegate.getClass();
                    scope.drawContent();
                    return unit;
                }
            case 1:
                {
                    Density density = (Density) captured1;
                    Function1 block = (Function1) captured2;
                    DrawScope scope = (DrawScope) arg;
                    scope.getClass();
                    // The current density is saved so the finally block can restore it even if
                    // block throws. Without the restore, later drawing in this scope would keep
                    // the captured density.
                    Density density1 = scope.getDrawContext().getDensity();
                    scope.getDrawContext().setDensity(density);
                    try {
                        block.invoke(scope);
                    } finally {
                        scope.getDrawContext().setDensity(density1);
                    }
                    return unit;
                }
            case 2:
                return LazyGridMeasureKt.d((LazyGridMeasuredLineProvider) captured1, (LazyGridMeasuredItemProvider) captured2, (Integer) arg);
            case 3:
                return ((LazySaveableStateHolder.Companion) null).a((SaveableStateRegistry) captured1, (SaveableStateHolder) captured2, (Map) arg);
            case 4:
                {
                    AnnotatedString string = (AnnotatedString) captured1;
                    Function0 onLinkClick = (Function0) captured2;
                    int offset = (Integer) arg;
                    // Looks up download_link annotations covering just the tapped offset. The
                    // click callback runs only when one exists, so taps elsewhere in the text do
                    // nothing.
                    if ((AnnotatedString.Range) CollectionUtils.firstOrNull(string.getStringAnnotations("download_link", offset, offset)) != null) {
                        onLinkClick.invoke();
                    }
                    return unit;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) captured1;
                    PagerState state = (PagerState) captured2;
                    int page = (Integer) arg;
                    // The scroll runs in a coroutine launched in the captured scope, so invoke
                    // returns before any paging happens.
                    KotlinUtils.launch(scope, null, null, new PagerScrollOrSystemFilterLambda(state, page, null), 3);
                    return unit;
                }
            case 6:
                // Cases 6 to 8 each pair a different platform object (input manager, view,
                // context) with a UiMediaScopeImpl. Each passes them, with the effect scope, to
                // the matching MediaQuery_androidKt function and returns its result.
                return MediaQuery_androidKt.d((InputManager) captured1, (UiMediaScopeImpl) captured2, (DisposableEffectScope) arg);
            case 7:
                return MediaQuery_androidKt.b((View) captured1, (UiMediaScopeImpl) captured2, (DisposableEffectScope) arg);
            case 8:
                return MediaQuery_androidKt.c((Context) captured1, (UiMediaScopeImpl) captured2, (DisposableEffectScope) arg);
            case 9:
                return ModalBottomSheetKt.r((SheetState) captured1, (Animatable) captured2, (GraphicsLayerScope) arg);
            case 10:
                {
                    NotificationViewModel model = (NotificationViewModel) captured1;
                    NotificationItem item = (NotificationItem) captured2;
                    // The argument is the desired visibility, not a toggle: false hides the item's
                    // notification by key and true shows it.
                    if (!((Boolean) arg).booleanValue()) {
                        model.hideNotification(item.getKey());
                    } else {
                        model.showNotification(item.getKey());
                    }
                    return unit;
                }
            // Cases 11 and 12 have the same shape but target two different Operations classes, one
            // from the link-buffer change list and one from the gap-buffer change list. In both,
            // the argument is passed untyped.
            case 11:
                return Operations.a((Operations) captured1, (String) captured2, arg);
            case 12:
                return androidx.compose.runtime.composer.gapbuffer.changelist.Operations.a((androidx.compose.runtime.composer.gapbuffer.changelist.Operations) captured1, (String) captured2, arg);
            case 13:
                // The second capture is cast to a raw List, so a wrong element type would fail
                // inside PagerMeasureKt.c rather than here.
                return PagerMeasureKt.c((MutableState) captured1, (List) captured2, (Placeable.PlacementScope) arg);
            case 14:
                return PointerInteropFilter$pointerInputFilter$1.b((PointerInteropFilter$pointerInputFilter$1) captured1, (PointerInteropFilter) captured2, (MotionEvent) arg);
            case 15:
                return RadioButtonKt.a((State) captured1, (State) captured2, (DrawScope) arg);
            case 16:
                return Recomposer.f((Recomposer) captured1, (Throwable) captured2, (Throwable) arg);
            case 17:
                return Recomposer.b((ControlledComposition) captured1, (ComposeContextHolder) captured2, arg);
            case 18:
                return SearchBarDefaults.d((Function1) captured1, (String) captured2, (KeyboardActionScope) arg);
            case 19:
                return ((SearchBarState.Companion) null).b((AnimationSpec) captured1, (AnimationSpec) captured2, (List) arg);
            case 20:
                return SelectionContainerKt.e((CoroutineScope) captured1, (Clipboard) captured2, (AnnotatedString) arg);
            case 21:
                return SelectionManager.b((SelectionManager) captured1, (Function1) captured2, (Selection) arg);
            case 22:
                return SelectionManagerKt.b((SelectionManager) captured1, (ContextMenuState) captured2, (ContextMenuScope) arg);
            case 23:
                return SelectionManager_androidKt.h((SelectionManager) captured1, (Context) captured2, (TextContextMenuBuilderScope) arg);
            case 24:
                // Cases 24 and 25 pass their captures and the Bundle or boxed Integer argument
                // straight to the library restore helpers.
                return SerializableSaverKt.a((SaverHolder) captured1, (ClassLoaderHolder2) captured2, (Bundle) arg);
            case 25:
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) captured1, (ClassLoader) captured2, (Integer) arg);
            case 26:
                return StyleOuterNode.c((BorderShapeProvider) captured1, (StyleOuterNode) captured2, (TraversableNode) arg);
            case 27:
                return SuspendAnimationKt.c((Function2) captured1, (TwoWayConverter) captured2, (AnimationScope) arg);
            case 28:
                // Case 28 pairs a prebuilt Outline with a DrawScope. The default pairs a Shape
                // with a CacheDrawScope. Both take the same ColorProducer capture.
                return TextFieldImplKt.c((Outline) captured1, (ColorProducer) captured2, (DrawScope) arg);
            default:
                return TextFieldImplKt.h((Shape) captured1, (ColorProducer) captured2, (CacheDrawScope) arg);
        }
    }
}
