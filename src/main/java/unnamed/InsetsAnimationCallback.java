/*
 * Abstract base for insets-animation callbacks. The dispatch mode is fixed at construction,
 * subclasses must supply onStart and onProgress, and onPrepare and onEnd do nothing unless
 * overridden.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;
    private final int mDispatchMode;
    /**
     * Package-private insets holder; nothing in this class writes it.
     */
    WindowInsetsCompat mDispachedInsets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.mDispatchMode = dispatchMode;
    }

    public final int getDispatchMode() {
        return this.mDispatchMode;
    }

    public void onPrepare(WindowInsetsAnimationCompat animation) {
    }

    public abstract WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds);

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);

    public void onEnd(WindowInsetsAnimationCompat animation) {
    }
}
