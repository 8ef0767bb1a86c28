/*
 * One Function1 class covers thirty branches: kind picks a branch in invoke, and target is the
 * single captured value, cast back to the type that branch expects. Most branches forward target
 * and the argument to a Compose or library helper and return its result. A few hold their own
 * logic: showing an error toast on false, calling a view model toggle, cancelling a task,
 * formatting an element description, or building a polymorphic serial descriptor. A kind paired
 * with a target of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VNode;
import androidx.compose.ui.layout.LayoutBoundsNode;
import androidx.compose.ui.layout.OnVisibilityChangedNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RootMeasurePolicy;
import androidx.compose.ui.node.NodeChainKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.unit.Density;

import com.fenbenor.app.ui.notification.NotificationViewModel;
import com.fenbenor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiLambda implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * This constructor fixes kind 14 and keeps only the task; launchJobHandle is not stored.
     */
    public MultiLambda(CancelableTask cancelableTask, JobHandle launchJobHandle) {
        this.kind = 14;
        this.target = cancelableTask;
    }

    @Override
    public final Object invoke(Object object) {
        // result stays null unless kind 22 finishes adding its value element; unit is what the
        // other app-logic branches return.
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return GroupComponent.a((GroupComponent) target, (VNode) object);
            case 1:
                return IconKt.a((ColorProducer) target, (CacheDrawScope) object);
            case 2:
                return IconKt.c((GraphicsLayer) target, (ContentDrawScope) object);
            case 3:
                return IndicatorLineNode.b((IndicatorLineNode) target, (CacheDrawScope) object);
            case 4:
                return LayoutBoundsNode.b((LayoutBoundsNode) target, (RelativeLayoutBounds) object);
            case 5:
                return LazyGridState.c((LazyGridState) target, (Float) object);
            case 6:
                return ((LazyGridState.Companion) null).c((LazyGridPrefetchStrategy) target, (List) object);
            case 7:
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider) target, (Integer) object);
            case 8:
                return LazyListState.c((LazyListState) target, (Float) object);
            case 9:
                return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) target, (List) object);
            case 10:
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan) target, (Integer) object);
            case 11:
                return LazyStaggeredGridState.c((LazyStaggeredGridState) target, (Float) object);
            case 12: {
                Context context = (Context) target;
                // Kind 12 shows the error toast only for false and returns Unit for both values.
                if (!(Boolean) object) {
                    ToastUtils.INSTANCE.showError(context, "\u8bf7\u5148\u5141\u8bb8\u901a\u77e5\u6743\u9650");
                }
                return unit;
            }
            case 13:
                return ((IndexedResolver) target).resolve((Integer) object);
            case 14: {
                CancelableTask cancelableTask = (CancelableTask) target;
                // Kind 14 cancels the task through cancelJob(null), whatever throwable, or null,
                // arrives.
                Throwable cause = (Throwable) object;
                cancelableTask.cancelJob(null);
                return unit;
            }
            case 15:
                return NavigationDrawerKt.B((DrawerState) target, (Density) object);
            case 16:
                return NodeChainKt.a((ModifierNode) target, (Modifier.Element) object);
            case 17: {
                NotificationViewModel viewModel = (NotificationViewModel) target;
                ((Boolean) object).getClass();
                // The getClass call above makes a null argument throw before the toggle. The
                // Boolean's value is not consulted, so every call reaches
                // toggleShowOnlySystemApps.
                viewModel.toggleShowOnlySystemApps();
                return unit;
            }
            case 18:
                return OnVisibilityChangedNode.c((OnVisibilityChangedNode) target, (RelativeLayoutBounds) object);
            case 19:
                return PaddingKt.e((PaddingValues) target, (InspectorInfo) object);
            case 20:
                return PagerMeasureKt.e((List) target, (Placeable.PlacementScope) object);
            case 21: {
                SerialDescriptorBase descriptor = (SerialDescriptorBase) target;
                int index = (Integer) object;
                // For example, index 2 with element name "id", whose element descriptor's serial
                // name is "kotlin.Int", gives "id: kotlin.Int". An index outside elementNames
                // throws ArrayIndexOutOfBoundsException.
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 22: {
                PolymorphicContext context = (PolymorphicContext) target;
                DescriptorBuilder builder = (DescriptorBuilder) object;
                builder.getClass();
                // Kind 22 first adds a "type" element using the string serializer, then a "value"
                // element describing the payload, so "type" comes first.
                DescriptorBuilder.addElement(builder, "type", SerializerHolder.stringSerializer);
                // For example, a base class whose name is Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                String serialName = "kotlinx.serialization.Polymorphic<" + ((KClassInfo) (KClassHolder) context.baseClass).getName() + ">";
                PolymorphicKinds polymorphicKind = PolymorphicKinds.ALT_INSTANCE;
                DescriptorAnnotation[] annotations = new DescriptorAnnotation[0];
                if (!StringUtils.isBlank(serialName)) {
                    // Only a kind other than StructureKinds.CLASS builds the value descriptor. Its
                    // element count is read from valueBuilder, which is freshly made and has no
                    // elements added.
                    if (polymorphicKind != StructureKinds.CLASS) {
                        DescriptorBuilder valueBuilder = new DescriptorBuilder(serialName);
                        DescriptorBuilder.addElement(builder, "value", new SerialDescriptorImpl(serialName, polymorphicKind, valueBuilder.elements.size(), AnnotationBoxing.asList(annotations), valueBuilder));
                        result = unit;
                    } else {
                        Intrinsics.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Intrinsics.fail("Blank serial names are prohibited");
                }
                return result;
            }
            case 23:
                return PullToRefreshKt.e((FloatProducer) target, (SemanticsPropertyReceiver) object);
            case 24:
                return ReceiveContentNode.b((ReceiveContentNode) target, (DragAndDropEvent) object);
            case 25:
                return Recomposer.c((ControlledComposition) target, object);
            case 26:
                return Recomposer.g((Recomposer) target, (Throwable) object);
            case 27:
                return RecordingInputConnection.a((RecordingInputConnection) target, (EditCommand) object);
            case 28:
                return RememberSaveableKt.a((Saver) target, (MutableState) object);
            default:
                // Any kind not listed above, including 29, treats target as an ArrayList and
                // places it in the given PlacementScope via RootMeasurePolicy.c.
                return RootMeasurePolicy.c((ArrayList) target, (Placeable.PlacementScope) object);
        }
    }

    /**
     * General constructor: the caller must pair n with a target of the type that n's case casts
     * to.
     */
    public MultiLambda(Object object, int n) {
        this.kind = n;
        this.target = object;
    }
}
