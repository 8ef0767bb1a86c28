/*
 * Runs one of several back-handling actions on a shared owner, chosen by classId. Id 0 and any
 * unlisted id reset the owner, and id 1 cancels the back gesture on the callback that was handling
 * it.
 */
package unnamed;

import java.util.ListIterator;

public final class BackCallbackLambda extends LambdaBase implements Function0 {
    public final int classId;
    public final ResettableTarget owner;

    public BackCallbackLambda(ResettableTarget resettableTarget, int i) {
        super(0);
        this.classId = i;
        this.owner = resettableTarget;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.owner.reset();
                return Unit.INSTANCE;
            case 1:
                BackCallback backCallback = this.owner.activeCallback;
                ResettableTarget resettableTarget = this.owner;
                if (backCallback == null) {
                    // Fall back to the last enabled callback
                    CallbackList callbackList = resettableTarget.callbacks;
                    // Starting the iterator at size() makes previous() walk from the last callback
                    // to the first, so the newest enabled one is picked. An empty list, or one
                    // with none enabled, leaves no callback.
                    ListIterator listIterator = callbackList.listIterator(callbackList.size());
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            backCallback = (BackCallback) listIterator.previous();
                            if (backCallback.isEnabled()) {
                                break;
                            }
                        } else {
                            backCallback = null;
                            break;
                        }
                    }
                }
                // Cleared in every case and before the cancel call, so the owner no longer points
                // at the callback when it is notified.
                resettableTarget.activeCallback = null;
                if (backCallback != null) {
                    backCallback.handleOnBackCancelled();
                    break;
                }
                break;
            default:
                this.owner.reset();
                break;
        }
        return Unit.INSTANCE;
    }
}
