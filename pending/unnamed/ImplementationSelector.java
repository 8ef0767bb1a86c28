/*
 * Chooses the yn implementation by API level: 30 and up gets zn.c, 29 gets r9.g, 28 gets r9.f,
 * anything lower gets r9.e.
 */
package unnamed;

import android.os.Build;

public final class ImplementationSelector {
    public static final ImplementationSelector instance = new ImplementationSelector();
    public static final String TAG = yn.class.getSimpleName();

    public static yn selectImplementation() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            return zn.c;
        }
        if (sdkInt >= 29) {
            return r9.g;
        }
        return sdkInt >= 28 ? r9.f : r9.e;
    }
}
