/*
 * Adapter over the presenter menu's non-action items that leaves out the expanded item.
 * expandedIndex caches that item's position and is refreshed in the constructor and on every
 * notifyDataSetChanged, so getCount and getItem shift by the same index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class OverflowMenuAdapter extends BaseAdapter {
    public final OverflowMenuPresenter presenter;
    /**
     * Holds -1 when no item is expanded or when the expanded item is not among the non-action
     * items.
     */
    public int expandedIndex = -1;

    public OverflowMenuAdapter(OverflowMenuPresenter overflowMenuPresenter) {
        this.presenter = overflowMenuPresenter;
        updateExpandedIndex();
    }

    public final void updateExpandedIndex() {
        OverflowMenuPresenter overflowMenuPresenter = this.presenter;
        MenuItem expandedItem = overflowMenuPresenter.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItem> nonActionItems = overflowMenuPresenter.menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                // Matching is by reference identity, and the first identical entry wins.
                if (nonActionItems.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItem getItem(int i) {
        OverflowMenuPresenter overflowMenuPresenter = this.presenter;
        ArrayList<MenuItem> nonActionItems = overflowMenuPresenter.menu.getNonActionItems();
        int expanded = this.expandedIndex;
        // The expanded item is not listed, so positions after it shift by one
        if (expanded >= 0 && i >= expanded) {
            i++;
        }
        // With items A, B, C, D and expandedIndex 1, getCount is 3 and positions 0, 1 and 2 return
        // A, C and D.
        return nonActionItems.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        OverflowMenuPresenter overflowMenuPresenter = this.presenter;
        int size = overflowMenuPresenter.menu.getNonActionItems().size();
        if (this.expandedIndex < 0) {
            return size;
        }
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Ids are the adapter positions, so they shift whenever the expanded item changes.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled views are reused and only a null view is inflated. Any view must be a
        // MenuItemView for the cast below.
        if (view == null) {
            view = this.presenter.inflater.inflate(2131427344, viewGroup, false);
        }
        ((MenuItemView) view).initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The index is recomputed before observers are told, so any count they read afterwards
        // already leaves out the current expanded item.
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}
