/*
 * Runs against a WorkDatabase. It first appends the tags of one work spec id to the list it was
 * given, then returns the lookup of that work spec. Callers read the tags from their own list
 * after call returns.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagsCallable implements Callable {
  public final WorkDatabaseOwner owner;
  public final ArrayList tags;
  public final String workSpecId;

  public WorkTagsCallable(WorkDatabaseOwner owner, ArrayList tags, String workSpecId) {
    this.owner = owner;
    this.tags = tags;
    this.workSpecId = workSpecId;
  }

  @Override
  public final Object call() {
    WorkDatabase workDatabase = owner.workDatabase;
    re workTagDao = (re) workDatabase.workTagDao();
    final String workSpecId = this.workSpecId;
    tags.addAll(workTagDao.G(workSpecId));
    WorkSpecQueries workSpecQueries = (WorkSpecQueries) workDatabase.workSpecDao();
    final String $workSpecId = workSpecId;
    return workSpecQueries.findByWorkSpecId($workSpecId);
  }
}
