package com.fenbenor.app.adb

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.nsd.NsdServiceInfo
import android.os.SystemProperties
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ShizukuStateQuery
import unnamed.pollLocalPort
import unnamed.portAutoSwitch
import unnamed.probePort
import unnamed.switchPortDynamically

/**
 * The app's own wireless-debugging channel: it finds the device's adbd (saved custom port or mDNS),
 * connects with its [AdbClient] (AdbConnection over TLS), runs shell commands, and drives pairing.
 * Its connect, discovery and pairing steps are the coroutines beside it (WirelessConnectCoroutine,
 * DiscoveryTimeoutCoroutine, PairingCoroutine, ...).
 */
object WirelessDebuggingManager {
    private const val TAG = "WirelessDebuggingMgr"
    private const val PREFS = "wireless_debugging"
    private const val KEY_ACTIVATED = "activated"
    private const val KEY_CUSTOM_PORT = "custom_port"
    private const val KEY_PORT_PRESERVATION = "port_preservation"
    private const val EXIT_MARKER = "__XJ_EXIT__"

    sealed class ConnectionState {
        object Disconnected : ConnectionState()
        object Connecting : ConnectionState()
        object Connected : ConnectionState()
        data class Error(val message: String) : ConnectionState()
    }

    sealed class PairingState {
        object Idle : PairingState()
        object Pairing : PairingState()
        data class ServiceFound(val host: String, val port: Int) : PairingState()
        object Success : PairingState()
        data class Error(val message: String) : PairingState()
    }

    @JvmField val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    @JvmField val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()
    @JvmField val _pairingState = MutableStateFlow<PairingState>(PairingState.Idle)
    @JvmField val pairingState: StateFlow<PairingState> = _pairingState.asStateFlow()
    @JvmField val _customPortState = MutableStateFlow<Int?>(null)
    @JvmField val customPortState: StateFlow<Int?> = _customPortState.asStateFlow()
    @JvmField val _portPreservationEnabled = MutableStateFlow(false)
    @JvmField val portPreservationEnabled: StateFlow<Boolean> = _portPreservationEnabled.asStateFlow()
    /** The adbd port seen on this device, -1 when none. */
    @JvmField val _localPort = MutableStateFlow(-1)

    @JvmField var retryCount = 0
    @JvmField var maxRetries = 3
    /** Delayed discovery restart. */
    @JvmField var portWaitJob: Job? = null
    /** Watchdog of the running connection attempt. */
    @JvmField var reconnectJob: Job? = null
    @JvmField var connectJob: Job? = null
    private var discoveryTimeoutJob: Job? = null
    private var portMonitorJob: Job? = null
    @JvmField val connecting = AtomicBoolean(false)
    @JvmField var connectingStartTime = 0L
    /** Port of the current connection, 0 when not connected. */
    @JvmField var activePort = 0
    @JvmField val pairingRequired = AtomicBoolean(false)
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var appContext: Context? = null
    private var connectListener: AdbMdnsDiscovery.DiscoveryListener? = null
    private var pairingListener: AdbMdnsDiscovery.DiscoveryListener? = null

    /**
     * Loads the saved settings. It starts a connection when the channel was activated before, or
     * always when [onlyIfActivated] is false.
     */
    fun init(context: Context, onlyIfActivated: Boolean) {
        val app = context.applicationContext ?: context
        appContext = app
        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        _customPortState.value = prefs.getInt(KEY_CUSTOM_PORT, -1).takeIf { it > 0 }
        _portPreservationEnabled.value = prefs.getBoolean(KEY_PORT_PRESERVATION, false)
        if (isConnected() || (connecting.get() && _connectionState.value is ConnectionState.Connecting)) return
        if (!onlyIfActivated || prefs.getBoolean(KEY_ACTIVATED, false)) startActivation(app)
    }

    /** The user's "start service": one connection attempt, watched by a 35 s watchdog. */
    fun startActivation(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        if (connecting.get() && _connectionState.value is ConnectionState.Connecting) return
        clearConnectionAttemptState(app)
        persistActivationState(app, true)
        connecting.set(true)
        connectingStartTime = System.currentTimeMillis()
        _connectionState.value = ConnectionState.Connecting
        reconnectJob = scope.launch { ConnectionTimeoutWatchdog(app) }
        connectJob = scope.launch { WirelessConnectCoroutine(app) }
    }

    fun stopActivation(context: Context) {
        clearConnectionAttemptState(context)
        persistActivationState(context, false)
        activePort = 0
        _connectionState.value = ConnectionState.Disconnected
    }

    /** Opens a TLS connection to adbd; it throws when the device refuses or needs pairing. */
    suspend fun connectAdb(host: String, port: Int) {
        val context = appContext ?: error("WirelessDebuggingManager.init was not called")
        withContext(Dispatchers.IO) { AdbKeyManager.init(context) }
        AdbClient(host, port, context).use { it.connect() }
        activePort = port
        _localPort.value = port
        pairingRequired.set(false)
        connecting.set(false)
        _connectionState.value = ConnectionState.Connected
        Log.i(TAG, "Connected to adbd at $host:$port")
        if (_portPreservationEnabled.value && shouldTryCustomPort() && port != _customPortState.value) {
            scope.launch { portAutoSwitch() }
        }
    }

    fun isConnected(): Boolean = _connectionState.value is ConnectionState.Connected && activePort > 0

    fun isPairingRequired(): Boolean = pairingRequired.get()

    fun isPairingError(e: Throwable): Boolean =
        generateSequence(e) { it.cause }.any { it is AdbPairingRequiredException }

    /** Runs a shell command on the connected device and returns its output and exit code. */
    fun executeCommand(command: String): Pair<String, Int> = runShellCommand(command)

    fun runShellCommand(command: String): Pair<String, Int> {
        if (!isConnected()) error("Wireless debugging is not connected")
        val output = AdbClient("127.0.0.1", activePort, appContext)
            .use { it.openShell("$command; echo $EXIT_MARKER$?").readAll() }
        val marker = output.lastIndexOf(EXIT_MARKER)
        if (marker < 0) return output to -1
        // Output the shell flushes after the marker line (stderr, say) still belongs to the command.
        val rest = output.substring(marker + EXIT_MARKER.length)
        val exitCode = rest.substringBefore('\n').trim().toIntOrNull() ?: -1
        return output.substring(0, marker) + rest.substringAfter('\n', "") to exitCode
    }

    /** Pairs with the device's pairing port using the six-digit code; the result is [pairingState]. */
    fun pair(context: Context, pairingCode: String, host: String, port: Int) {
        appContext = context.applicationContext ?: context
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = PairingCoroutine(host, port, context, pairingCode, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Looks for the device's pairing service. With [notify] the pairing service runs in the
     * foreground and takes the code from its notification; without, the search runs here and the
     * code is typed on the page.
     */
    fun startPairingDiscovery(context: Context, notify: Boolean) {
        val app = context.applicationContext ?: context
        appContext = app
        stopPairingDiscovery(app)
        _pairingState.value = PairingState.Pairing
        if (notify) {
            app.startService(Intent(app, WirelessPairingService::class.java).setAction(WirelessPairingService.ACTION_START_PAIRING))
            return
        }
        val listener = object : AdbMdnsDiscovery.DiscoveryListener {
            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                stopPairingDiscovery(app)
                onPairingServiceFound(serviceInfo.host?.hostAddress ?: "127.0.0.1", serviceInfo.port)
            }

            override fun onDiscoveryFailed(errorCode: Int) {
                stopPairingDiscovery(app)
                onPairingError("搜索配对服务失败（代码 $errorCode）")
            }
        }
        pairingListener = listener
        AdbMdnsDiscovery.INSTANCE.startDiscovery(app, AdbMdnsDiscovery.SERVICE_TYPE_PAIRING, listener)
    }

    fun stopPairingDiscovery(context: Context) {
        pairingListener?.let { AdbMdnsDiscovery.INSTANCE.stopDiscovery(context, it) }
        pairingListener = null
        context.stopService(Intent(context, WirelessPairingService::class.java))
        onPairingServiceStopped()
    }

    fun onPairingServiceFound(host: String, port: Int) {
        _pairingState.value = PairingState.ServiceFound(host, port)
    }

    fun onPairingError(message: String) {
        _pairingState.value = PairingState.Error(message)
    }

    /** A search that ends without a result falls back to idle; results and errors stay shown. */
    fun onPairingServiceStopped() {
        if (_pairingState.value is PairingState.Pairing) _pairingState.value = PairingState.Idle
    }

    /**
     * Moves adbd to a fixed TCP port ("tcpip:<port>"), which stays reachable on 127.0.0.1 without
     * Wi-Fi, then connects there. It needs a live connection and a port in 1024..65535.
     */
    suspend fun switchPort(port: Int?) {
        val context = appContext ?: return
        if (port == null || port !in 1024..65535 || !isConnected() || activePort == port) return
        val from = activePort
        withContext(Dispatchers.IO) { AdbClient("127.0.0.1", from, context).use { it.sendCommand("tcpip:$port") } }
        Log.d(TAG, "adbd asked to listen on $port")
        delay(1000)
        LocalPortConnectCoroutine(port, context)
    }

    /** The "no Wi-Fi activation" setting: keep adbd on the custom port so it works without Wi-Fi. */
    fun setPortPreservationEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_PORT_PRESERVATION, enabled).apply()
        _portPreservationEnabled.value = enabled
        if (enabled) scope.launch { switchPortDynamically() }
    }

    /** adbd's fixed TCP port from the system property, -1 when none is set. */
    fun getAdbTcpPort(): Int = SystemProperties.getInt("service.adb.tcp.port", -1)

    /** Checks a connection the page shows as live, and the local port, e.g. when the page resumes. */
    fun refreshStatus(context: Context) {
        appContext = context.applicationContext ?: context
        scope.launch {
            if (_connectionState.value is ConnectionState.Connected) {
                try {
                    probePort("127.0.0.1", activePort)
                } catch (e: Exception) {
                    Log.w(TAG, "adbd on $activePort is gone", e)
                    activePort = 0
                    _connectionState.value = ConnectionState.Disconnected
                }
            }
        }
    }

    /** Re-reads the local adbd port every 3 s while the wireless debugging page is shown. */
    fun startPortMonitoring() {
        portMonitorJob?.cancel()
        portMonitorJob = scope.launch { pollLocalPort() }
    }

    /** Publishes the local adbd port: the connected one, else adbd's fixed TCP port, else -1. */
    suspend fun checkLocalPort() {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ShizukuStateQuery(8) as suspend CoroutineScope.() -> Unit)
    }

    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network = manager?.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    fun isWirelessDebuggingEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1

    /** Turns on the system's wireless debugging; this needs WRITE_SECURE_SETTINGS. */
    fun tryAutoEnableWirelessDebugging(context: Context): Boolean = try {
        Settings.Global.putInt(context.contentResolver, "adb_wifi_enabled", 1)
        isWirelessDebuggingEnabled(context)
    } catch (e: SecurityException) {
        Log.w(TAG, "Cannot enable wireless debugging", e)
        false
    }

    fun shouldTryCustomPort(): Boolean = (_customPortState.value ?: 0) in 1024..65535

    /** Looks for adbd's connect service; each local service found is tried in turn. */
    fun startMdnsDiscovery(context: Context) {
        stopDiscovery(context)
        val listener = object : AdbMdnsDiscovery.DiscoveryListener {
            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                scope.launch { ServiceConnectFailureCoroutine(serviceInfo, context) }
            }

            override fun onDiscoveryFailed(errorCode: Int) {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = DiscoveryRetryCoroutine(errorCode, null, context) as suspend CoroutineScope.() -> Unit)
            }
        }
        connectListener = listener
        discoveryTimeoutJob = scope.launch { DiscoveryTimeoutCoroutine(context) }
        AdbMdnsDiscovery.INSTANCE.startDiscovery(context, AdbMdnsDiscovery.SERVICE_TYPE_CONNECT, listener)
    }

    fun stopDiscovery(context: Context) {
        connectListener?.let { AdbMdnsDiscovery.INSTANCE.stopDiscovery(context, it) }
        connectListener = null
    }

    fun clearDiscoveryJobs() {
        discoveryTimeoutJob?.cancel()
        discoveryTimeoutJob = null
        portWaitJob?.cancel()
        portWaitJob = null
    }

    /** Drops any running attempt: its jobs, discovery and bookkeeping. */
    fun clearConnectionAttemptState(context: Context) {
        stopDiscovery(context)
        clearDiscoveryJobs()
        connectJob?.cancel()
        connectJob = null
        reconnectJob?.cancel()
        reconnectJob = null
        connecting.set(false)
        connectingStartTime = 0
        retryCount = 0
    }

    /** The "custom TCP port" setting (1024-65535), tried before discovery; null clears it. */
    fun setCustomPort(context: Context, port: Int?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putInt(KEY_CUSTOM_PORT, port ?: -1).apply()
        _customPortState.value = port
    }

    fun persistActivationState(context: Context, activated: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_ACTIVATED, activated).apply()
    }

    /** Restore after boot only a channel the user activated. */
    fun shouldAutoRestoreOnBoot(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ACTIVATED, false)

    fun openUsbDebugSecuritySettings(context: Context): Boolean = try {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: Exception) {
        Log.w(TAG, "Cannot open developer options", e)
        false
    }
}
