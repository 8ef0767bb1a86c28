/*
 * Runs as a WorkManager coroutine job that brings back a wireless debugging connection, skipping
 * the work when the feature is off or Shizuku is the preferred method. It waits, checks WiFi or
 * port preservation, starts WirelessDebuggingManager and then polls its state for up to 45
 * seconds. Results follow a retry budget based on runAttemptCount: timeouts and exceptions retry
 * until the third attempt, which fails.
 */
package com.fenbenor.app.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fenbenor.app.ActivationPreference
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.common.LogUtils

class WirelessReconnectWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "WirelessReconnectWorker"
        const val WORK_NAME = "wireless_reconnect_work"
        private const val MAX_RETRY_COUNT = 3

        private fun isWifiConnected(context: Context): Boolean {
            // The safe cast and the two elvis returns make a missing service, no active network or
            // unknown capabilities count as not on WiFi.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = connectivityManager?.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }

    override suspend fun doWork(): Result {
        return try {
            // runAttemptCount starts at 0, so this guard only stops runs past the third; the
            // normal limit is applied at the end.
            if (runAttemptCount >= MAX_RETRY_COUNT) {
                LogUtils.w(TAG, "Skip reconnect: max retry reached ($runAttemptCount)")
                return Result.failure()
            }
            if (!WirelessDebuggingManager.shouldAutoRestoreOnBoot(applicationContext)) {
                LogUtils.i(TAG, "Skip reconnect: feature disabled or not activated")
                // Success here, not failure, so WorkManager does not schedule another run.
                return Result.success()
            }
            val preference = ActivationPreference.getPreferredMethod(applicationContext)
            if (preference == ActivationPreference.Method.SHIZUKU) {
                LogUtils.i(TAG, "Skip reconnect: user prefers Shizuku only")
                return Result.success()
            }

            // Fixed five-second pause before the network test, so that test sees the state after
            // the pause.
            kotlinx.coroutines.delay(5000)

            val portPreservationEnabled = WirelessDebuggingManager.portPreservationEnabled.value

            // If no WiFi AND port preservation is not enabled, retry later
            if (!isWifiConnected(applicationContext) && !portPreservationEnabled) {
                LogUtils.w(TAG, "Skip reconnect now: WiFi unavailable and port preservation not enabled")
                // Retry here does not take part in the end-of-run budget check.
                return Result.retry()
            }

            // If no network but port preservation enabled, still try - service will use local port
            if (!isWifiConnected(applicationContext)) {
                LogUtils.i(TAG, "No WiFi but port preservation enabled, attempting local port connection")
            }

            // Starts the manager that the loop below polls; what the false flag does is not shown
            // here.
            WirelessDebuggingManager.init(applicationContext, false)

            // Poll the connection state once per second, up to 45 times
            val maxWaitSeconds = 45
            // Each pass checks first and then sleeps one second, so about 45 seconds in total plus
            // the earlier five.
            for (i in 0 until maxWaitSeconds) {
                when {
                    WirelessDebuggingManager.connectionState.value is WirelessDebuggingManager.ConnectionState.Connected -> {
                        LogUtils.i(TAG, "Wireless reconnect success after boot")
                        return Result.success()
                    }
                    // Pairing required ends the work with no retry, because another attempt would
                    // hit the same state.
                    WirelessDebuggingManager.isPairingRequired() -> {
                        LogUtils.w(TAG, "Wireless reconnect failed: pairing required")
                        return Result.failure()
                    }
                    WirelessDebuggingManager.isConnected() -> {
                        LogUtils.i(TAG, "Wireless reconnect success after boot")
                        return Result.success()
                    }
                }
                kotlinx.coroutines.delay(1000)
            }
            LogUtils.w(TAG, "Wireless reconnect timeout after boot (45s)")
            // With MAX_RETRY_COUNT 3, attempts 0 and 1 retry, and attempt 2 fails because 2 + 1 >=
            // 3.
            return if (runAttemptCount + 1 >= MAX_RETRY_COUNT) Result.failure() else Result.retry()
        } catch (e: Exception) {
            LogUtils.e(TAG, "Wireless reconnect worker failed", e)
            // Exceptions use the same budget as a timeout, so a thrown error is retried until the
            // third attempt.
            if (runAttemptCount + 1 >= MAX_RETRY_COUNT) Result.failure() else Result.retry()
        }
    }
}
