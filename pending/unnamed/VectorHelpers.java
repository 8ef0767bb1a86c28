/*
 * Small stateless static helpers. Most append fixed sequences of line commands to a Compose
 * PathBuilder, sometimes starting a new path or closing it and returning its nodes. Others fold a
 * value into a running hash, compute centering offsets, build strings, put entries into an
 * OpenSSLProvider, or emit a fixed-height spacer. Absolute commands (verticalLineTo,
 * horizontalLineTo, lineTo) go to a coordinate, while the Relative ones move by a delta from the
 * current point.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import org.conscrypt.OpenSSLProvider;

public abstract class VectorHelpers {
    /**
     * Traces a step from the current point without closing it. For example, from (0,0) with y=4,
     * dx=2, dy=3 and x=6, the point moves to (0,4), (2,4), (2,7) and then (6,7).
     */
    public static void addStepPathOpen(PathBuilder builder, float y, float dx, float dy, float x) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
    }

    /**
     * Draws the same four segments as addStepPathOpen, then close adds a line back to the start of
     * the subpath.
     */
    public static void addStepPathClosed(PathBuilder builder, float y, float dx, float dy, float x) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * Starts horizontally instead. From (1,1) with dx=2, y=5, secondDx=3 and secondY=0, it visits
     * (3,1), (3,5), (6,5) and (6,0), then closes.
     */
    public static void addStairPathClosed(PathBuilder builder, float dx, float y, float secondDx, float secondY) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(secondDx);
        builder.verticalLineTo(secondY);
        builder.close();
    }

    /**
     * Maps a network-requirement code to its name. Both 0 and any code outside 1 to 6 return the
     * text "null", not a null reference.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 0:
            default:
                return "null";
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
        }
    }

    /**
     * One step of a hash chain: the previous hash is added before multiplying. For example,
     * combineIntHash(5, 7, 31) = (5 + 7) * 31 = 372. Overflow wraps as ordinary int arithmetic.
     */
    public static int combineDpHash(float dp, int hash, int multiplier) {
        return (Dp.hashCode_impl(dp) + hash) * multiplier;
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * Offset that places the placeable within height, using integer division. Height 100,
     * placeable height 40 and divisor 2 give 30. A taller placeable gives a negative offset, and a
     * divisor of 0 throws ArithmeticException.
     */
    public static int placeableCenterOffsetY(int height, int divisor, Placeable placeable) {
        return (height - placeable.getHeight()) / divisor;
    }

    public static int combineColorHash(long color, int hash, int multiplier) {
        return (Color.hashCode_impl(color) + hash) * multiplier;
    }

    public static PathBuilder startVerticalPath(float x, float startY, float vertY) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(x, startY);
        pb.verticalLineTo(vertY);
        return pb;
    }

    /**
     * Horizontal counterpart of placeableCenterOffsetY, with the same integer rounding toward
     * zero.
     */
    public static int placeableCenterOffsetX(int width, int divisor, Placeable placeable) {
        return (width - placeable.getWidth()) / divisor;
    }

    /**
     * Boxes the Dp value into properties under name, then returns info's property sequence, which
     * need not be the one just written.
     */
    public static ValueElementSequence putDpProperty(float dp, ValueElementSequence properties, String name, InspectorInfo info) {
        properties.set(name, Dp.box_impl(dp));
        return info.getProperties();
    }

    public static String concatIntString(int value, String prefix, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix).toString();
    }

    /**
     * Unlike concatIntString there is no suffix: the prefix "id=" and 42 give "id=42".
     */
    public static String concatLongString(long value, String prefix) {
        return (new StringBuilder(prefix)).append(value).toString();
    }

    public static int combineLongHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static PathBuilder startHorizontalPath(float x, float y, float dx, float endY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(endY);
        return builder;
    }

    public static String concatMixedString(String prefix, int first, String middle, int second, String suffix) {
        return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static PathBuilder startZigzagPath(float x, float y, float endY, float endX, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(endY);
        builder.horizontalLineTo(endX);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    /**
     * Restores the canvas before resetting the draw size. The caller must have saved the canvas
     * earlier, since restore pops one saved state.
     */
    public static void restoreCanvasWithSize(DrawContext context, long size) {
        context.getCanvas().restore();
        context.setSize_uvyYCjk(size);
    }

    /**
     * Builds the same text as concatMixedString but returns the builder, so callers can keep
     * appending.
     */
    public static StringBuilder buildMixedStringBuilder(String prefix, int first, String middle, int second, String suffix) {
        return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix);
    }

    public static void spacerHeight(float height, Modifier.Companion modifier, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(height)), composer, changed);
    }

    public static String concatStringLongString(String prefix, long value, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix).toString();
    }

    /**
     * Both entries are stored with put. The returned StringBuilder is new and empty, not derived
     * from the entries.
     */
    public static StringBuilder putTwoEntries(OpenSSLProvider provider, String firstKey, String firstValue, String secondKey, String secondValue) {
        provider.put(firstKey, firstValue);
        provider.put(secondKey, secondValue);
        return new StringBuilder();
    }

    public static void addClosedPolygonPath(PathBuilder builder, float x, float y, float endY, float endX) {
        builder.lineTo(x, y);
        builder.verticalLineTo(endY);
        builder.horizontalLineTo(endX);
        builder.close();
    }

    /**
     * Closes the path and returns its node list. Any commands added to builder later come after
     * the close.
     */
    public static List relativeRectPathNodes(PathBuilder builder, float dx, float dy, float secondDx) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(secondDx);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Appends to the caller's builder, changing it in place. The stored value therefore includes
     * whatever the builder held before first was appended.
     */
    public static void putConcatenated(StringBuilder builder, String first, String second, OpenSSLProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.put(key, builder.toString());
    }

    public static List closedTrianglePath(PathBuilder builder, float x, float y, float endY) {
        builder.lineTo(x, y);
        builder.verticalLineTo(endY);
        builder.close();
        return builder.getNodes();
    }

    public static List closedQuadPath(PathBuilder builder, float x, float y, float dy, float dx) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
        return builder.getNodes();
    }

    public static PathBuilder startStairPath(float x, float y, float endX, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(endX);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    public static List trianglePathNodes(PathBuilder builder, float y, float dx, float endY) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(endY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Leaves the path open. The middle segment is a diagonal that moves by dx and lineDy together.
     */
    public static void relativeStepPath(PathBuilder builder, float dy, float dx, float lineDy, float endDy) {
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(dx, lineDy);
        builder.verticalLineToRelative(endDy);
    }
}
