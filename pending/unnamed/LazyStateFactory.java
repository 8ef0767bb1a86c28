/*
 * Defers a factory call until it is invoked. The stored index and offset go to LazyGridStateKt.e
 * for kind 0, to LazyListStateKt.a for kind 1, and to LazyStaggeredGridStateKt.a for any other
 * kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

public final class LazyStateFactory implements Function0 { public final int kind;
    public LazyStateFactory(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, int kind)
    { this.kind = kind;
        this.firstItemIndex = firstVisibleItemIndex;
        this.firstItemScrollOffset = firstVisibleItemScrollOffset;
    }
    public final int firstItemIndex;
    public final int firstItemScrollOffset;
    /**
     * Each invoke calls the helper again; nothing is cached in this object.
     */
    @Override
    public final Object invoke()
    { switch(kind) {
            default: return (Object)LazyStaggeredGridStateKt.a(firstItemIndex, firstItemScrollOffset);
            case 0: return (Object)LazyGridStateKt.e(firstItemIndex, firstItemScrollOffset);
            case 1: return (Object)LazyListStateKt.a(firstItemIndex, firstItemScrollOffset);

        }
   }
}
