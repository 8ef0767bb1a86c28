package unnamed;

import java.util.List;

/**
 * Base for insets animation callbacks. Dispatch mode 0 stops at this view and 1 continues into the
 * subtree. Subclasses must supply onStart and onProgress, while onPrepare and onEnd do nothing by
 * default.
 */
public abstract class InsetsAnimationCallback {
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;
    private final int mDispatchMode;
    i52 mDispachedInsets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.mDispatchMode = dispatchMode;
    }

    public final int getDispatchMode() {
        return this.mDispatchMode;
    }

    public void onPrepare(s42 animation) {
    }

    public abstract j42 onStart(s42 animation, j42 bounds);

    public abstract i52 onProgress(i52 insets, List runningAnimations);

    public void onEnd(s42 animation) {
    }
}
