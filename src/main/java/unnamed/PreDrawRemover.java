/*
 * Runs a Runnable once, at a view's next pre-draw, and then unregisters itself. runOnNextPreDraw
 * registers one instance as both a pre-draw listener and an attach-state listener. Attaching
 * refreshes the stored observer, and detaching first removes both listeners without ever running
 * the Runnable.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver observer;
    public final Runnable listener;

    public PreDrawRemover(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.listener = runnable;
    }

    public static void runOnNextPreDraw(View view, Runnable runnable) {
        if (view != null) {
            PreDrawRemover remover = new PreDrawRemover(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(remover);
            view.addOnAttachStateChangeListener(remover);
            return;
        }
        throw new NullPointerException("view == null");
    }

    @Override
    public final boolean onPreDraw() {
        // A ViewTreeObserver stops being alive when the view's tree changes, and removing a
        // listener from a dead one throws IllegalStateException, so the view's current observer is
        // used instead.
        boolean isAlive = this.observer.isAlive();
        View view = this.view;
        if (isAlive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        this.listener.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        boolean isAlive = this.observer.isAlive();
        View v = this.view;
        if (isAlive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            v.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        v.removeOnAttachStateChangeListener(this);
    }
}
