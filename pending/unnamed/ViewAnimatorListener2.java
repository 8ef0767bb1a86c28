/*
 * Restores a view after its property animation ends and reports the finished item back to the s30
 * adapter. Both kinds take the same steps and differ only in the item field used: kind 0 uses
 * item.a and any other kind uses item.b. onAnimationStart only null-checks adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener2 extends AnimatorListenerAdapter {
    public final int kind;
    public final s30 adapter;
    public final q30 item;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorListener2(s30 adapter, q30 item, ViewPropertyAnimator animator, View view, int kind) {
        super();
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                adapter.getClass();
                break;
            default:
                adapter.getClass();
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                // Detaching the listener first stops this callback from firing for later
                // animations on the same ViewPropertyAnimator. The view then gets back alpha 1 and
                // zero translation.
                animator.setListener(null);
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                adapter.c(item.a);
                adapter.r.remove(item.a);
                adapter.i();
                break;
            }
            default: {
                animator.setListener(null);
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                adapter.c(item.b);
                adapter.r.remove(item.b);
                adapter.i();
                break;
            }
        }
    }
}
