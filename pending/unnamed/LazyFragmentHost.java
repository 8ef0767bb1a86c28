/*
 * Fragment host that builds its helper with n.a on the first request and returns the cached value
 * after that.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.d;
import androidx.fragment.app.n;
import androidx.fragment.app.w;

public final class LazyFragmentHost extends d {
    public re helper;
    public boolean initialized;
    public boolean flag;

    public final re getOrCreateHelper(Context context) {
        // The initialized flag marks the cache instead of a null check, so a null result is kept
        // as well and n.a never runs twice.
        if (this.initialized) {
            return this.helper;
        } else {
            re helper = n.a(context, this.a.c, this.a.a == 2, this.flag);
            this.initialized = true;
            this.helper = helper;
            return helper;
        }
    }

    public LazyFragmentHost(w _element, OperationSignal _component) {
        super(_element, _component);
    }

}
