/*
 * Plain mutable record of a view's start and end state and parent, plus changed and entering
 * flags.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewTransitionInfo {
    public boolean changed;
    public boolean entering;
    public int startState;
    public int endState;
    public ViewGroup startParent;
    public ViewGroup endParent;
}
