/*
 * Holds a WorkDatabase and a TaskExecutor passed in at construction, plus a log tag built with the
 * WorkProgressUpdater prefix. It only stores the two references.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor executorHolder) {
        this.workDatabase = workDatabase;
        this.taskExecutor = executorHolder;
    }
}
