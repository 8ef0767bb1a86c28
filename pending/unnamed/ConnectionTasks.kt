/*
 * Runs the worker's doWork and completes its future with the result or the thrown exception.
 */
package unnamed

import androidx.work.CoroutineWorker

public suspend fun CoroutineWorker.runWork() {
    try {
        val result = doWork()
        future.set(result)
    } catch (t: Throwable) {
        future.setException(t)
    }
}
