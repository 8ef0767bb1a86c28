/*
 * Receives the start, end and cancel notifications of an animation.
 */
package unnamed;

public interface AnimationCallback {
    void onAnimationCancel();

    void onAnimationEnd();

    void onAnimationStart();
}
