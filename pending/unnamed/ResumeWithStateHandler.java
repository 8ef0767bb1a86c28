/*
 * Passes the owning job's final state on to a waiting continuation.
 */
package unnamed;

public final class ResumeWithStateHandler extends CompletionHandlerNode {

    public final CancellableResumeTarget continuation;

    public ResumeWithStateHandler(CancellableResumeTarget continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    // Resumes with the failure cause if the owner finished exceptionally, otherwise with its unboxed state.
    @Override
    public final void onCancelled(Throwable cause) {
        // The outcome is read from the owner job's state, not from the cause argument.
        Object state = getOwnerJob().getCurrentState();
        boolean failed = state instanceof FailedState;
        ResumeTarget target = this.continuation;
        if (failed) {
            target.resumeWith(RuntimeSupport.createFailure(((FailedState) state).cause));
        } else {
            target.resumeWith(StateSupport.unboxState(state));
        }
    }
}
