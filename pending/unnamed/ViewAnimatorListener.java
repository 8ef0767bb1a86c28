/*
 * Animator listener for RecyclerView item animations, with kind choosing between two behaviours.
 * At the end of an animation, both kinds detach themselves from the ViewPropertyAnimator and call
 * c on the owning ViewHolderAdapter for the holder. Both then remove the holder from one of that
 * adapter's collections and call i. Kind 0 also restores the view's alpha to 1 at the end and
 * removes the holder from q. Kind 1 restores the alpha on cancel instead and removes the holder
 * from o.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ViewHolderAdapter itemAnimator;
    public final androidx.recyclerview.widget.n holder;
    public final View view;
    public final ViewPropertyAnimator propertyAnimator;

    /**
     * Kind 0 constructor; it takes the animator before the view, which is what sets its signature
     * apart from the kind 1 constructor.
     */
    public ViewAnimatorListener(ViewHolderAdapter viewHolderAdapter, androidx.recyclerview.widget.n holder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.kind = 0;
        this.itemAnimator = viewHolderAdapter;
        this.holder = holder;
        this.propertyAnimator = viewPropertyAnimator;
        this.view = view;
    }

    public ViewAnimatorListener(ViewHolderAdapter viewHolderAdapter, androidx.recyclerview.widget.n holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.kind = 1;
        this.itemAnimator = viewHolderAdapter;
        this.holder = holder;
        this.view = view;
        this.propertyAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                // Cancelling a kind 1 animation restores full opacity right away; Animator still
                // calls onAnimationEnd after a cancel, so the cleanup below runs too.
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                // Clearing the listener first keeps this listener from receiving callbacks of
                // later animations that reuse the same ViewPropertyAnimator.
                this.propertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                androidx.recyclerview.widget.n holder = this.holder;
                ViewHolderAdapter viewHolderAdapter = this.itemAnimator;
                viewHolderAdapter.c(holder);
                viewHolderAdapter.q.remove(holder);
                // i runs only after the holder has been removed, so it sees the updated
                // collection.
                viewHolderAdapter.i();
                return;
            }
            default: {
                this.propertyAnimator.setListener(null);
                androidx.recyclerview.widget.n holder = this.holder;
                ViewHolderAdapter viewHolderAdapter = this.itemAnimator;
                viewHolderAdapter.c(holder);
                viewHolderAdapter.o.remove(holder);
                viewHolderAdapter.i();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // Only forces a null check on itemAnimator; neither kind does any start work.
                this.itemAnimator.getClass();
                return;
            default:
                this.itemAnimator.getClass();
                return;
        }
    }
}
