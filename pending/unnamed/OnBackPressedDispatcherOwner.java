package unnamed;

/**
 * Exposes its back-press dispatcher as a ResettableTarget.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleEvent {
    ResettableTarget getOnBackPressedDispatcher();
}
