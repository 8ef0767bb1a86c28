/*
 * Serves two roles, chosen by the target it wraps. With a toolbar action bar target, it is a menu
 * presenter callback that forwards submenu opening and menu closing to the bar's window callback.
 * With a PresetTextDirections target, it checks the direction of text. isEnabled is both the
 * fallback answer of that check and the reentrancy flag of onCloseMenu.
 */
package unnamed;

public final class MenuCallbackAdapter implements MenuPresenterCallback {
    public final Object target;
    public boolean isEnabled;

    public MenuCallbackAdapter(String target, boolean c) {
        this.isEnabled = c;
        this.target = target;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public MenuCallbackAdapter(PresetTextDirections r, boolean c) {
        this(r);
        this.isEnabled = c;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ((ToolbarActionBarImpl) this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * Returns true when the first strong character among the first length characters is
     * right-to-left (R, AL, RLE, RLO), false when it is left-to-right (L, LRE, LRO), and isEnabled
     * when none is found; e.g. abc gives false, and leading digits are skipped. A null text, a
     * negative length or a length beyond the text reports an invalid argument and returns false.
     */
    public boolean isLeftToRight(CharSequence charSequence, int length) {
        if (charSequence == null || length < 0 || charSequence.length() - length < 0) {
            InputChecks.invalidArgument();
            return false;
        }
        if ((PresetTextDirections) this.target == null) {
            return isEnabled();
        }
        // Scans the characters until one with a strong direction is found.
        int state = 2;
        for (int index = 0; index < length && state == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            MenuCallbackAdapter defaultDirection = TextDirections.defaultDirection;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }

        if (state != 0) {
            return state != 1 ? isEnabled() : false;
        }
        return true;
    }

    public MenuCallbackAdapter(Object o) {
        target = o;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ToolbarActionBarImpl actionBar = (ToolbarActionBarImpl) target;
        // Guard against re-entry: a call made while the steps below run returns at once, and the
        // flag is cleared afterwards.
        if (this.isEnabled) {
            return;
        }
        this.isEnabled = true;
        actionBar.decorToolbar.toolbar.dismissPopupMenus();
        actionBar.windowCallback.onPanelClosed(108, menu);
        this.isEnabled = false;
    }
}
