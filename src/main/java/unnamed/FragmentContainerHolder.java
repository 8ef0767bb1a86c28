/*
 * Holds one FragmentContainerView, set at construction and never changed, and has no other
 * behaviour.
 */
package unnamed;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerHolder {
    public final FragmentContainerView container;

    public FragmentContainerHolder(FragmentContainerView container) {
        this.container = container;
    }
}
