/*
 * Turns a boolean into system-bar window changes: true clears the translucent-navigation window
 * flag, sets the flag for drawing system bar backgrounds and calls l(16), while false only calls
 * m(16).
 */
package unnamed;

import android.view.Window;

public final class EdgeToEdgeApi21Impl extends j52 {
    @Override
    public final void f(boolean z) {
        if (z) {
            Window window = this.a;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            l(16);
            return;
        }
        m(16);
    }

    public EdgeToEdgeApi21Impl(Window window, mo1 controller) {
        super(window, controller);
    }
}
