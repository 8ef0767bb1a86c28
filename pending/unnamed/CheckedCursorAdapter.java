/*
 * Binds cursor rows to checkable list items. The constructor resolves the label and checked column
 * indices once from the column names held in host. newView inflates itemSource's checked item
 * layout, and bindView fills that item and sets its checked state on listView by cursor position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedCursorAdapter extends CursorAdapter {
    public final DialogParams host;
    public final int textColumn;
    public final int checkedColumn;
    public final AlertController$RecycleListView listView;
    public final ItemSourceConfig itemSource;

    public CheckedCursorAdapter(DialogParams dialogParams, ContextThemeWrapper contextThemeWrapper, Cursor cursor, AlertController$RecycleListView recycleListView, ItemSourceConfig mAlertParams) {
        super(contextThemeWrapper, cursor, false);
        host = dialogParams;
        listView = recycleListView;
        itemSource = mAlertParams;
        final Cursor cursor1 = getCursor();
        // getColumnIndexOrThrow throws IllegalArgumentException when a named column is missing, so
        // a mismatched cursor fails at construction rather than while binding.
        textColumn = cursor1.getColumnIndexOrThrow(dialogParams.labelColumn);
        checkedColumn = cursor1.getColumnIndexOrThrow(dialogParams.isCheckedColumn);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return host.inflater.inflate(itemSource.checkedItemLayout, viewGroup, false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(textColumn));
        // Only a stored 1 checks the row; 0, 2 or -1 all leave it unchecked.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(checkedColumn) == 1);
    }
}
