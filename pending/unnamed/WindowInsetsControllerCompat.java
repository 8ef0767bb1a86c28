/*
 * Wraps a version-specific implementation that is picked once at construction and stored in impl.
 * When built from a window and a view, API 35 and up gets m52, 30 to 34 gets l52, 26 to 29 gets
 * EdgeToEdgeApi21Impl, and older releases get j52, each with an mo1 built from the view. When
 * built from a platform WindowInsetsController, only m52 or l52 can be chosen.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public final FlowMerger impl;

    public WindowInsetsControllerCompat(Window window, View view2) {
        mo1 controllerHelper = new mo1(view2);
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.impl = new m52(window, controllerHelper);
        } else if (i >= 30) {
            this.impl = new l52(window, controllerHelper);
        } else if (i >= 26) {
            this.impl = new EdgeToEdgeApi21Impl(window, controllerHelper);
        } else {
            this.impl = new j52(window, controllerHelper);
        }
    }

    /**
     * WindowInsetsController exists only from API 30, so this path has no pre-30 branch, and below
     * 35 it always takes l52.
     */
    public WindowInsetsControllerCompat(WindowInsetsController windowInsetsController) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new m52(windowInsetsController, new mo1(windowInsetsController));
        } else {
            this.impl = new l52(windowInsetsController, new mo1(windowInsetsController));
        }
    }
}
