/*
 * Static pass-throughs to a View's insets methods: they request a new insets pass, dispatch given
 * insets through the view, or apply insets to the view itself.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
        int ignored = f22.a;
        return view.dispatchApplyWindowInsets(insets);
    }
    public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
