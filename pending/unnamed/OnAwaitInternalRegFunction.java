/*
 * Registers a select clause on a job's await. If the job has already finished, its outcome is
 * stored on the select at once; otherwise the job is started and a completion handler is attached.
 * INSTANCE is the one shared function reference, with arity 3.
 */
package unnamed;

public final class OnAwaitInternalRegFunction extends FunctionReferenceImpl implements ColumnContent {
        public static final OnAwaitInternalRegFunction INSTANCE = new OnAwaitInternalRegFunction(3, AwaitableJob.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            AwaitableJob job = (AwaitableJob) p1;
            SelectInstance select = (SelectInstance) p2;
            int i = AwaitableJob.STATE_FLAGS;
            while (true) {
                Object state = job.getState();
                if (!(state instanceof IncompleteState)) {
                    // a failure is handed over as is, any other final state is unboxed
                    if (!(state instanceof Failure)) {
                        state = BuildersKt.unboxState(state);
                    }
                    select.result = state;
                    break;
                }
                // A negative result from startInternal loops back to a fresh state read, so a
                // handler is attached only after startInternal has accepted the state.
                if (job.startInternal(state) < 0) {
                    // the job could not be started yet, read its state again
                    continue;
                }
                // Only this path and the completed-state path leave the loop. Each sets exactly
                // one of result or disposableHandle on the select.
                select.disposableHandle = JobCompletion.invokeOnCompletion(job, true, new SelectAwaitCompletionHandler(job, select));
                break;
            }

            return Unit.INSTANCE;
        }

        public OnAwaitInternalRegFunction(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }
