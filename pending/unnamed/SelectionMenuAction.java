/*
 * One-argument callback that builds a text context-menu entry from two stored no-argument
 * callbacks and the incoming TextContextMenuSession.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

public final class SelectionMenuAction implements ArgFunction {
    public final int kind;
    public final NoArgFunction canLookup;
    public final NoArgFunction canMenu;

    public SelectionMenuAction(NoArgFunction lookupCallback, NoArgFunction menuCallback, int typeId) {
        this.kind = typeId;
        this.canLookup = lookupCallback;
        this.canMenu = menuCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses the SelectionManager helper; any other kind uses the
        // TextFieldSelectionManager one, with the same arguments.
        return this.kind != 0
                ? TextFieldSelectionManager_androidKt.a(this.canLookup, this.canMenu, (TextContextMenuSession) obj)
                : SelectionManager_androidKt.k(this.canLookup, this.canMenu, (TextContextMenuSession) obj);
    }
}
