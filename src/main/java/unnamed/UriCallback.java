/*
 * A no-argument callback that settles one MediaStore row through the given ContentResolver, by
 * clearing its pending flag or by removing it. The row count that update or delete returns is not
 * used, and Unit comes back either way.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes a pending MediaStore entry: kind 0 publishes it (is_pending back to 0), kind 1 deletes
 * it.
 */
public final class UriCallback implements Function0<Unit> {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public UriCallback(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Only kind 0 publishes; every other value of kind deletes, not just 1.
        if (kind == 0) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            resolver.update(uri, values, null, null);
        } else {
            resolver.delete(uri, null, null);
        }
        return Unit.INSTANCE;
    }
}
