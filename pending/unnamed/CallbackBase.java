package unnamed;

/**
 * Declares no members of its own. It only extends BaseCallback.
 */
public interface CallbackBase extends BaseCallback {
}
