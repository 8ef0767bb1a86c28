/*
 * Builds a popup for an overflow menu presenter in one of two modes. Mode 0 shows a submenu and
 * mode 1 shows the whole menu opened from the end edge. Both constructors pass the same layout
 * attribute to the base controller and hand the presenter's popup callback both to the base and to
 * the inner list popup. On dismiss, the mode decides which presenter fields are cleared before the
 * base dismiss runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ActionMenuPopup extends MenuPopupController {
    public final int mode;
    public final OverflowMenuPresenter owner;

    public ActionMenuPopup(OverflowMenuPresenter presenter, Context context, SubmenuBuilder submenu, View view) {
        super(context, submenu, view, false, 2130903075, 0);
        this.mode = 0;
        this.owner = presenter;
        // Unless bit 32 is set in the submenu item's flags, the popup is re-anchored to the
        // presenter's overflow button, or to its menu view when there is no button.
        if ((((MenuEntry) submenu.getItem()).flags & 32) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? (View) presenter.menuView : overflowButton;
        }
        PopupPresenterCallback callback = presenter.popupCallback;
        this.presenterCallback = callback;
        ListMenuPopup popup = this.popup;
        // The inner popup may be null, so the callback is set on it only when one exists.
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        OverflowMenuPresenter presenter = this.owner;
        // Mode 0 clears the presenter's submenu popup and open submenu id. Mode 1 closes the whole
        // menu if there is one and clears the overflow popup reference.
        switch (this.mode) {
            case 0:
                presenter.submenuPopup = null;
                presenter.openSubmenuId = 0;
                super.onDismiss();
                break;
            default:
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    menu.close();
                }
                presenter.overflowPopup = null;
                super.onDismiss();
                break;
        }
    }

    public ActionMenuPopup(OverflowMenuPresenter presenter, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, 2130903075, 0);
        this.mode = 1;
        this.owner = presenter;
        // Gravity.END
        this.dropDownGravity = 8388613;
        PopupPresenterCallback callback = presenter.popupCallback;
        this.presenterCallback = callback;
        ListMenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
