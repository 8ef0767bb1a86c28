/*
 * Static wrappers around platform calls on RenderNode and RecyclerView. They create a node named
 * "Compose", turn off its compositing layer, shift it along either axis, and forward styleable
 * attribute data with a default style resource of 0. Callers must run on API 29 or higher, where
 * these platform methods exist.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewCompatHelper {
    /**
     * Each call returns a new node.
     */
    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static void disableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    /**
     * Moves the left and right edges by the same i pixels, so width is kept; i = 10 on bounds 0 to
     * 100 gives 10 to 110.
     */
    public static void offsetRenderNodeHorizontally(RenderNode node, int i) {
        node.offsetLeftAndRight(i);
    }

    /**
     * The vertical counterpart: the top and bottom move together by i, so height is kept.
     */
    public static void offsetRenderNodeVertically(RenderNode node, int i) {
        node.offsetTopAndBottom(i);
    }

    public static void saveAttributeData(RecyclerView recyclerView, Context context, int[] styleableRes, AttributeSet attrs, TypedArray t, int defStyleAttr) {
        recyclerView.saveAttributeDataForStyleable(context, styleableRes, attrs, t, defStyleAttr, 0);
    }

    /**
     * Makes the same call as saveAttributeData; both fix the default style resource at 0.
     */
    public static void saveRecyclerViewAttributeData(RecyclerView recyclerView, Context context, int[] styleableRes, AttributeSet attrs, TypedArray t, int defStyleAttr) {
        recyclerView.saveAttributeDataForStyleable(context, styleableRes, attrs, t, defStyleAttr, 0);
    }
}
