/*
 * Callbacks for a support action mode: told when one starts or finishes, and asked to supply one.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {
    public void onSupportActionModeFinished(ActionMode mode);
    public void onSupportActionModeStarted(ActionMode mode);
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
