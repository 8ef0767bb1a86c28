/*
 * Continuation state for UpdateViewModel.resolveDownloadUrl. On resume, invokeSuspend stores the
 * incoming value in result, sets the sign bit of label, and calls that method again with this same
 * object.
 */
package unnamed;

import com.fenbenor.app.ui.update.UpdateViewModel;

public final class ResolveDownloadUrlContinuation extends zy {
    public int label;
    public Object result;
    public final UpdateViewModel viewModel;

    public ResolveDownloadUrlContinuation(UpdateViewModel updateViewModel, yy continuation) {
        super(continuation);
        this.viewModel = updateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resolveDownloadUrl(this);
    }
}
