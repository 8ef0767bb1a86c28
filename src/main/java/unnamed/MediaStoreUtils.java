/*
 * Static helpers for nullable lists, for a content check on a URI and for a parse error, plus
 * empty start and cancel callbacks for subclasses. The list helpers treat null as an empty list:
 * addUnique creates the list on demand and removeElement returns null once the list is empty.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.CloseableKt;

public abstract class MediaStoreUtils implements AnimationCallback {
    /**
     * Adds obj only when no equal element is present, so a value added twice is stored once. The
     * list returned may be a new one.
     */
    public static ArrayList addUnique(ArrayList arrayList, Object obj) {
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (!arrayList.contains(obj)) {
            arrayList.add(obj);
        }
        return arrayList;
    }

    @Override // unnamed.AnimationCallback
    public void onAnimationStart() {
    }

    @Override // unnamed.AnimationCallback
    public void onAnimationCancel() {
    }

    /**
     * Trusts the size column first. When the query gives no cursor, no row, no size column or a
     * size of 0 or less, it falls back to the stream, so a reported size of 0 still leads to a
     * read.
     */
    public static boolean hasContent(ContentResolver contentResolver, Uri uri) throws IOException {
        long contentLength = -1;
        Cursor cursorQuery = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
        if (cursorQuery != null) {
            try {
                if (cursorQuery.moveToFirst()) {
                    int columnIndex = cursorQuery.getColumnIndex("_size");
                    if (columnIndex >= 0) {
                        contentLength = cursorQuery.getLong(columnIndex);
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(cursorQuery, error);
                }
            }
            cursorQuery.close();
        }
        if (contentLength > 0) {
            return true;
        }
        InputStream inputStream = contentResolver.openInputStream(uri);
        if (inputStream != null) {
            boolean hasByte;
            try {
                // One byte is enough: read returns -1 only at end of stream, so any value of 0 or
                // more means the content is not empty.
                hasByte = inputStream.read() >= 0;
            } catch (Throwable error2) {
                try {
                    throw error2;
                } finally {
                    CloseableKt.closeFinally(inputStream, error2);
                }
            }
            inputStream.close();
            if (hasByte) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null instead of an empty list, so callers must treat null as empty. Only the first
     * equal element is removed.
     */
    public static ArrayList removeElement(ArrayList arrayList, Object obj) {
        if (arrayList != null) {
            arrayList.remove(obj);
            if (arrayList.isEmpty()) {
                return null;
            }
        }
        return arrayList;
    }

    public static final void throwExpected(int i, String str, String str2) {
        // For index 2 of "ab#" with expected "digit", the message is: Expected digit at index 2,
        // but was '#'. An index outside the string throws StringIndexOutOfBoundsException instead.
        throw new IllegalArgumentException("Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + "'");
    }
}
