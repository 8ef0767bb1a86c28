/*
 * Packs thirty unrelated two-argument functions into one class, and the stored kind picks which
 * one runs on every invoke. Most branches cast both arguments to the types the chosen Compose
 * helper expects and return its result. Four branches compute their result inline. Callers must
 * pass arguments of the types the selected branch casts to, or a ClassCastException follows.
 */
package unnamed;

/**
 * Binary functions selected by a kind index.
 */
public final class SwitchingBinaryLambda implements Function2 {
  /**
   * Cases 0 to 28 each have their own branch. Any other value, including a negative one, falls to
   * the final branch, which casts the second argument to a List.
   */
  public final int kind;

  public SwitchingBinaryLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (kind) {
      case 0:
        return ((androidx.compose.material3.DrawerState.Companion) null).b(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.material3.DrawerState) arg1);
      case 1:
        // Cases 1 and 2 both take two IntRect values but go to different position providers, so
        // swapping the two kinds changes which menu positioning is used.
        return androidx.compose.material3.internal.DropdownMenuPositionProvider.a(
            (androidx.compose.ui.unit.IntRect) arg0,
            (androidx.compose.ui.unit.IntRect) arg1);
      case 2:
        return androidx.compose.material3.ExposedDropdownMenuPositionProvider.a(
            (androidx.compose.ui.unit.IntRect) arg0,
            (androidx.compose.ui.unit.IntRect) arg1);
      case 3:
        return ho0.c(arg0, arg1);
      // Only the second argument is read here. The package name of the AppInfo is returned
      // whatever Integer comes first.
      case 4: {
        final Integer i = (Integer) arg0;
        final com.fenbenor.app.ui.AppInfo info = (com.fenbenor.app.ui.AppInfo) arg1;
        return info.getPackageName();
      }
      case 5: {
        // The Size is only cast, so a wrong type still throws, while the Offset is returned as it
        // was passed in.
        final androidx.compose.ui.geometry.Size s = (androidx.compose.ui.geometry.Size) arg0;
        final androidx.compose.ui.geometry.Offset o = (androidx.compose.ui.geometry.Offset) arg1;
        return o;
      }
      case 6:
        // Case 6 receives a span scope and an Integer rather than a SaverScope pair, unlike the
        // save helpers in cases 7 to 13.
        return androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.j(
            (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) arg0,
            (Integer) arg1);
      case 7:
        return androidx.compose.foundation.lazy.grid.LazyGridState.a(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.grid.LazyGridState) arg1);
      case 8:
        return ((androidx.compose.foundation.lazy.grid.LazyGridState.Companion) null).b(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.grid.LazyGridState) arg1);
      case 9:
        return ((androidx.compose.foundation.lazy.grid.LazyGridState.Companion) null).a(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.grid.LazyGridState) arg1);
      case 10:
        return androidx.compose.foundation.lazy.LazyListState.b(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.LazyListState) arg1);
      case 11:
        return ((androidx.compose.foundation.lazy.LazyListState.Companion) null).c(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.LazyListState) arg1);
      case 12:
        return ((androidx.compose.foundation.lazy.LazyListState.Companion) null).a(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.LazyListState) arg1);
      case 13:
        return androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState.a(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState) arg1);
      case 14: {
        final com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation animation =
            (com.fenbenor.app.ui.components.liquidglass.DampedDragAnimation) arg0;
        final androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg1;
        // Only reads the composition local; the drag arguments are not used.
        final androidx.compose.runtime.ProvidableCompositionLocal compositionLocal =
            com.fenbenor.app.ui.components.LiquidGlassBottomBarKt.compositionLocal;
        return Unit.INSTANCE;
      }
      case 15:
        // Cases 15 and 16 pass placement and lookahead objects to two different LookaheadScopeKt
        // functions. Their argument types are not interchangeable.
        return androidx.compose.ui.layout.LookaheadScopeKt.c(
            (androidx.compose.ui.layout.Placeable.PlacementScope) arg0,
            (androidx.compose.ui.layout.LayoutCoordinates) arg1);
      case 16:
        return androidx.compose.ui.layout.LookaheadScopeKt.f(
            (androidx.compose.ui.node.LayoutNode) arg0,
            (androidx.compose.ui.layout.LookaheadScopeImpl) arg1);
      case 17:
        return androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl.a(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl) arg1);
      case 18:
        return ((androidx.compose.material3.RangeSliderState.Companion) null).b(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.material3.RangeSliderState) arg1);
      case 19:
        // Takes a render node and an android.graphics.Matrix, in that order.
        return androidx.compose.ui.platform.RenderNodeLayer.a(
            (androidx.compose.ui.platform.DeviceRenderNode) arg0,
            (android.graphics.Matrix) arg1);
      case 20: {
        final Integer i = (Integer) arg0;
        final tz e = (tz) arg1;
        // Returns the first Integer plus one, so 4 gives 5. The second argument only has to cast
        // to tz, and a null first argument throws on unboxing.
        return Integer.valueOf(i.intValue() + 1);
      }
      case 21:
        // The only branch that passes the second argument without a cast, so a value of any type
        // reaches this saver.
        return androidx.compose.runtime.saveable.SaverKt.a(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            arg1);
      case 22:
        // Cases 22 to 28 and the default each pass a SaverScope and one text-related value to a
        // different SaversKt function.
        return androidx.compose.ui.text.SaversKt.n(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.AnnotatedString) arg1);
      case 23:
        return androidx.compose.ui.text.SaversKt.p(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.style.TextDecoration) arg1);
      case 24:
        return androidx.compose.ui.text.SaversKt.g(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.style.TextGeometricTransform) arg1);
      case 25:
        return androidx.compose.ui.text.SaversKt.e(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.style.TextIndent) arg1);
      case 26:
        return androidx.compose.ui.text.SaversKt.W(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.font.FontWeight) arg1);
      case 27:
        return androidx.compose.ui.text.SaversKt.Y(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.LinkAnnotation.Url) arg1);
      case 28:
        return androidx.compose.ui.text.SaversKt.Z(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (androidx.compose.ui.text.style.BaselineShift) arg1);
      default:
        // Reached by every kind outside 0 to 28, so an unexpected kind shows up as a List cast
        // failure rather than a kind error.
        return androidx.compose.ui.text.SaversKt.g0(
            (androidx.compose.runtime.saveable.SaverScope) arg0,
            (java.util.List) arg1);
    }
  }
}
