/*
 * Declares a final subclass of q that adds no members.
 */
package unnamed;

public final class BaseFragment extends androidx.fragment.app.q {
}
