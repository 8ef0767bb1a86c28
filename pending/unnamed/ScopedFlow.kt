package unnamed

/**
 * Cancels the collection started for the previous value before collecting the new one, so
 * downstream only ever sees the latest value.
 */
class ScopedFlow(
    private val jobRef: BorderShapeProvider,
    private val scope: f00,
    private val source: mr<Any?>,
    private val downstream: qc0<Any?>
) : qc0<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel and wait for the collector of the previous value before starting a new one
        (jobRef.job as BaseCallback?)?.let {
            it.cancel(CancellationException2("Child of the scoped flow was cancelled"))
            it.join()
        }
        // UNDISPATCHED runs the new collection in the caller until its first suspension; the job
        // is stored so the next emit can cancel it.
        jobRef.job = CoroutineLaunchers.launch(
            scope,
            null,
            i00.UNDISPATCHED,
            CollectFlowCoroutine(source, downstream, value, null),
            1
        )
    }
}
