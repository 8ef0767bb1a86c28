/*
 * Holds the suspended state of ExceptionHandler.executeWithFallback: four slots for values kept
 * across suspension, the resumed result, and a label for the resume point.
 */
package unnamed;

import com.fenbenor.app.common.ExceptionHandler;

public final class ExecuteWithFallbackContinuation extends zy {
    public String L$0;
    public String L$1;
    public ih0 L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final ExceptionHandler this$0;

    public ExecuteWithFallbackContinuation(ExceptionHandler exceptionHandler, yy continuation) {
        super(continuation);
        this.this$0 = exceptionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a re-entry rather than a fresh one, which the
        // label's lower bits alone cannot show.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeWithFallback(null, null, null, null, this);
    }
}
