package unnamed;

import kotlinx.coroutines.Job;

/**
 * Declares no members of its own. It only extends Job.
 */
public interface CallbackBase extends Job {
}
