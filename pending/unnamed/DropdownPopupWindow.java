/*
 * Shows a spinner's choices in a modal, focusable dropdown popup anchored to the spinner.
 * showPopup first sizes and places the dropdown through updateDropdownPosition. That method reads
 * the adapter kept by setAdapter and the offset stored by setHorizontalOffset. showPopup then
 * shows the list in single-choice mode with the spinner's current item selected and checked. On
 * the first show it also registers a layout listener on the spinner and hands that listener to a
 * dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

public final class DropdownPopupWindow extends SpinnerHolder implements SpinnerPopupContract {
    public CharSequence promptText;
    public ListAdapter listAdapter;
    public int horizontalOffset;
    public final SpinnerView spinner;
    public final Rect tempRect = new Rect();

    public DropdownPopupWindow(SpinnerView spinnerView, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130904062, 0);
        this.spinner = spinnerView;
        dropDownAnchorView = spinnerView;
        modal = true;
        popup.setFocusable(true);
        itemClickListener = new PopupItemClickListener(this, 0);
    }

    @Override
    public final CharSequence getPromptText() {
        return this.promptText;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.promptText = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    @Override
    public final void showPopup(int textDirection, int textAlignment) {
        PopupWindow window = this.popup;
        // Read before show() so that the listeners below are added only when the popup was hidden,
        // not each time a popup that is already showing is refreshed.
        boolean isShowing = window.isShowing();
        updateDropdownPosition();
        // Mode 2 tells the window that no input method is needed.
        window.setInputMethodMode(2);
        show();
        AbsListView listView = this.dropDownList;
        listView.setChoiceMode(1);
        ViewTextCompat.setTextDirection(listView, textDirection);
        ViewTextCompat.setTextAlignment(listView, textAlignment);
        SpinnerView spinnerView = this.spinner;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        PopupListView popupListView = this.dropDownList;
        // The selection is applied only when the window is really showing and its list exists;
        // choice mode 1, set above, makes the check call take effect.
        if (window.isShowing() && popupListView != null) {
            popupListView.setListSelectionHidden(false);
            popupListView.setSelection(selectedItemPosition);
            if (popupListView.getChoiceMode() != 0) {
                popupListView.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                PopupLayoutListener layoutListener = new PopupLayoutListener(this, 1);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                window.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        // The adapter is also kept here because updateDropdownPosition measures its items when the
        // width mode is wrap content.
        super.setAdapter(adapter);
        this.listAdapter = adapter;
    }

    public final void updateDropdownPosition() {
        PopupWindow window = this.popup;
        Drawable background = window.getBackground();
        SpinnerView spinnerView = this.spinner;
        Rect rect = spinnerView.tempRect;
        int offset;
        // The background padding shifts the popup so that its visible edge lines up with the
        // spinner: by the right padding in RTL, and back by the left padding in LTR.
        if (background != null) {
            background.getPadding(rect);
            offset = ViewLayoutUtils.isLayoutRtl(spinnerView) ? rect.right : -rect.left;
        } else {
            offset = 0;
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int widthMode = spinnerView.dropDownWidth;
        // -2 measures the content, caps it at the screen width minus the background padding, and
        // never goes below the spinner's inner width; e.g. screen 1080, padding 10+10, content
        // 1200 and inner width 260 give 1060. -1 uses the inner width, and any other value is
        // taken as a pixel width.
        if (widthMode == -2) {
            int contentWidth = spinnerView.compatMeasureContentWidth((SpinnerAdapter) this.listAdapter, window.getBackground());
            int maxWidth = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels - rect.left - rect.right;
            setContentWidth(Math.max(contentWidth > maxWidth ? maxWidth : contentWidth, (width - paddingLeft) - paddingRight));
        } else if (widthMode == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(widthMode);
        }
        // LTR aligns the popup's left edge with the spinner's left padding, and RTL aligns its
        // right edge with the right padding; e.g. LTR with paddingLeft 20, horizontalOffset 0 and
        // a background left padding of 10 gives 10.
        this.dropDownHorizontalOffset = ViewLayoutUtils.isLayoutRtl(spinnerView) ? (width - paddingRight) - this.dropDownWidth - this.horizontalOffset + offset : paddingLeft + this.horizontalOffset + offset;
    }
}
