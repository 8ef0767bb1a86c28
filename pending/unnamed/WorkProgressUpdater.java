package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Holds the WorkDatabase and executor used for progress updates.
 */
public final class WorkProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final ExecutorHolder taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, ExecutorHolder executorHolder) {
        this.workDatabase = workDatabase;
        this.taskExecutor = executorHolder;
    }
}
