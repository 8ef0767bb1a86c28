/*
 * Wraps one of two NavigationDrawerKt calls on a DrawerState and callback as an hh0. Mode 0 calls
 * r and any other mode calls v; invoke returns the boolean result boxed as an Object.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

public final class DrawerStateInvoker implements hh0 {
    public final int mode;
    public final DrawerState state;
    public final f00 callback;

    public DrawerStateInvoker(DrawerState state, f00 callback, int mode) {
        this.mode = mode;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        boolean result;
        switch (mode) {
            case 0: result = NavigationDrawerKt.r(state, callback); break;
            default: result = NavigationDrawerKt.v(state, callback); break;
        }

        return result;
    }
}
