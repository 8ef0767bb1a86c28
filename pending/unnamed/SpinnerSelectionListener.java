/*
 * Selection listener whose behaviour depends on kind. Kind 0 un-hides the list selection of a
 * SpinnerHolder's popup list; any other kind forwards the selected position to a SearchView
 * target. Clearing the selection does nothing for any kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onSelectionIgnored(AdapterView parent) {
    }

    private void onDeselectionIgnored(AdapterView parent) {
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // -1 is AdapterView.INVALID_POSITION, and nothing changes in that case. A holder
                // whose list view is null is also left alone.
                if (position != -1) {
                    PopupListView listView = ((SpinnerHolder) this.target).listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                ((SearchView) this.target).g(position);
        }

    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        switch (this.kind) {
        }

    }
}
