/*
 * Declares how a popup list window is fetched, shown, checked and dismissed.
 */
package unnamed;

public interface PopupController {
    PopupListWindow getContent();

    boolean isShowing();

    void show();

    void dismiss();
}
