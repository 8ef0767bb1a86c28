package unnamed

import androidx.work.CoroutineWorker
import com.fenbenor.app.adb.PairingStateCollector
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.adb.WirelessPairingService

/**
 * Catches every Throwable, cancellation included, so the future always completes with either the
 * result or the failure.
 */
public suspend fun CoroutineWorker.runWork() {
    try {
        val result = doWork()
        future.set(result)
    } catch (t: Throwable) {
        future.setException(t)
    }
}

public suspend fun collectPairingState(service: WirelessPairingService) {
    val flow = WirelessDebuggingManager.pairingState
    val collector = PairingStateCollector(service)
    // Suspends for as long as pairingState keeps emitting.
    flow.collect(collector)
}
