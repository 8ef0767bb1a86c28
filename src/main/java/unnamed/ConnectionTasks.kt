package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import com.fenbenor.app.adb.PairingStateCollector
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.adb.WirelessPairingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.net.InetSocketAddress
import java.net.Socket

public suspend fun Animatable<Float, *>.pulse() {
    // Critically damped spring with stiffness 300: settles at 0 without overshoot and stops once
    // within 0.5 of it.
    this.animateTo(0.0f, spring(1.0f, 300.0f, 0.5f))
}

// Re-checks the local wireless debugging port every 3 seconds while the scope is active.
public suspend fun CoroutineScope.pollLocalPort() {
    while (isActive) {
        WirelessDebuggingManager.checkLocalPort()
        delay(3000L)
    }
}

// Tries a TCP connection with a 500 ms timeout; a failure surfaces as the thrown exception.
public suspend fun probePort(host: String, port: Int) {
    Socket().use { socket ->
        val address = InetSocketAddress(host, port)
        // The socket is closed by use even when connect throws.
        socket.connect(address, 500)
    }
}

public suspend fun collectPairingState(service: WirelessPairingService) {
    val flow = WirelessDebuggingManager.pairingState
    val collector = PairingStateCollector(service)
    // Suspends for as long as pairingState keeps emitting.
    flow.collect(collector)
}
