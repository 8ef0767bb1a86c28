/*
 * Reapplies a stored tint list and mode to a CheckedTextView's check mark when either has been
 * set. mutate() keeps the tint off drawables that share its constant state. The drawable's state
 * is then synced and it is set back on the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

/**
 * Handles tint of the checkMark of a Checkable.
 */
public final class CheckMarkTintHelper {
  public ColorStateList tintList = null;
  public boolean hasTintList = false;
  public PorterDuff.Mode tintMode = null;
  /**
   * The has flags, not null checks, decide what is applied, so a null tintList with hasTintList
   * set clears the tint.
   */
  public boolean hasTintMode = false;
  public boolean dirty;

  public final CheckedTextView view;

  public CheckMarkTintHelper(CheckedTextView view) {
    this.view = view;
  }

  public final void applyCheckMarkTint() {
    Drawable checkMarkDrawable = view.getCheckMarkDrawable();
    if (checkMarkDrawable != null && (hasTintList || hasTintMode)) {
      checkMarkDrawable = checkMarkDrawable.mutate();
      if (hasTintList) {
        checkMarkDrawable.setTintList(tintList);
      }
      if (hasTintMode) {
        checkMarkDrawable.setTintMode(tintMode);
      }
      // A stateful drawable gets the view's current drawable state, so its tint resolves at once.
      if (checkMarkDrawable.isStateful()) {
        checkMarkDrawable.setState(view.getDrawableState());
      }
      view.setCheckMarkDrawable(checkMarkDrawable);
    }
  }
}
