/*
 * Describes an inner-shadow modifier element for Compose. create builds a ShadowDrawNode from the
 * shape provider and the shadow function. update copies both onto an existing node and requests a
 * redraw. equals and hashCode use the same two fields, which lets Compose tell whether a new
 * element differs from the previous one before it reuses the node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;

public final class InnerShadowElement extends ModifierNodeElement {
    public final Function0 shadow;
    public final CachedShapeProvider shapeProvider;

    public InnerShadowElement(CachedShapeProvider shapeProvider, Function0 function0) {
        this.shapeProvider = shapeProvider;
        this.shadow = function0;
    }

    @Override
    public final Modifier.Node create() {
        return new ShadowDrawNode(this.shapeProvider, this.shadow);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InnerShadowElement)) {
            return false;
        }
        InnerShadowElement innerShadowElement = (InnerShadowElement) other;
        CachedShapeProvider otherShapeProvider = innerShadowElement.shapeProvider;
        if (!ObjectUtils.areEqual(this.shapeProvider, otherShapeProvider)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.shadow, innerShadowElement.shadow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so neither field may be null when the element is
        // hashed. Equal fields produce equal hashes, which matches equals.
        return this.shadow.hashCode() + (this.shapeProvider.hashCode() * 31);
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.setName("innerShadow");
        inspectorInfo.getProperties().set("shapeProvider", this.shapeProvider);
        inspectorInfo.getProperties().set("shadow", this.shadow);
    }

    @Override
    public final void update(Modifier.Node node) {
        ShadowDrawNode shadowDrawNode = (ShadowDrawNode) node;
        shadowDrawNode.shape = this.shapeProvider;
        shadowDrawNode.paramsProvider = this.shadow;
        // Without this call the node would keep drawing with the old shape and shadow until
        // something else caused a redraw.
        DrawModifierNodeKt.invalidateDraw(shadowDrawNode);
    }
}
