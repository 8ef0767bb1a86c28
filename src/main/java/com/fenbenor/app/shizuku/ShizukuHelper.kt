/*
 * Wraps the Shizuku library to track whether shell access can be used, and runs shell commands
 * through the Shizuku service. Three Shizuku listeners are registered by initialize and removed by
 * destroy, and each one calls updateStatus, which publishes readiness and a status message through
 * two state flows. executeCommand refuses to run until the readiness flag is true. It then uses
 * runShellCommand, which starts a remote sh, feeds it the command, polls for exit until a deadline
 * and collects output on two threads. The other public methods build specific am, pm and iptables
 * command lines on top of executeCommand.
 */
package com.fenbenor.app.shizuku

import android.content.pm.PackageManager
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuService
import rikka.shizuku.Shizuku
import unnamed.ActionCallback

object ShizukuHelper {
    
    private const val TAG = "ShizukuHelper"
    /**
     * Exit code returned when the deadline passes before the process exits; it differs from the -1
     * used for errors and for the not-ready case.
     */
    const val COMMAND_TIMEOUT_EXIT_CODE = -2
    
    // 状态流
    private val _isReady = MutableStateFlow(false)
    /**
     * Only updateStatus and destroy write this flag, and executeCommand reads its current value as
     * a gate.
     */
    fun isReady(): StateFlow<Boolean> = _isReady.asStateFlow()
    
    private val _statusMessage = MutableStateFlow("未初始化")
    val statusMessage: StateFlow<String> = _statusMessage.asStateFlow()
    
    // 标记是否已初始化，避免重复添加监听器
    private var initialized = false
    
    // 权限请求监听器
    private val permissionListener = Shizuku.OnRequestPermissionResultListener { requestCode, grantResult ->
        Log.d(TAG, "Permission result: requestCode=$requestCode, grantResult=$grantResult")
        // The request code and grant result are only logged; status is recomputed from scratch, so
        // a result for any request code refreshes both flows.
        updateStatus()
    }
    
    // Binder 接收监听器
    private val binderReceivedListener = Shizuku.OnBinderReceivedListener {
        Log.d(TAG, "Shizuku binder received")
        updateStatus()
    }
    
    // Binder 死亡监听器
    private val binderDeadListener = Shizuku.OnBinderDeadListener {
        Log.d(TAG, "Shizuku binder dead")
        // Recomputing here lets readiness follow the service going away, so later commands are
        // gated on the new state.
        updateStatus()
    }
    
    /**
     * 初始化（只调用一次）
     */
    fun initialize() {
        // This guard keeps repeated calls from registering the same listeners again; the flag is
        // set only after all three registrations have returned.
        if (initialized) {
            return
        }
        
        try {
            Shizuku.addRequestPermissionResultListener(permissionListener)
            Shizuku.addBinderReceivedListener(binderReceivedListener)
            Shizuku.addBinderDeadListener(binderDeadListener)
            initialized = true
            
            updateStatus()
            Log.d(TAG, "ShizukuHelper initialized")
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing ShizukuHelper", e)
            _statusMessage.value = "初始化失败: ${e.message}"
        }
    }
    
    /**
     * 销毁，移除监听器
     */
    fun destroy() {
        // Calling destroy before initialize, or calling it twice, does nothing; after a successful
        // destroy, initialize may register the listeners again.
        if (!initialized) {
            return
        }
        
        try {
            Shizuku.removeRequestPermissionResultListener(permissionListener)
            Shizuku.removeBinderReceivedListener(binderReceivedListener)
            Shizuku.removeBinderDeadListener(binderDeadListener)
            initialized = false
            _isReady.value = false
            _statusMessage.value = "已销毁"
            Log.d(TAG, "ShizukuHelper destroyed")
        } catch (e: Exception) {
            Log.e(TAG, "Error destroying ShizukuHelper", e)
        }
    }
    
    /**
     * 检查 Shizuku 是否可用（只检查，不请求权限）
     */
    fun isShizukuAvailable(): Boolean {
        return try {
            // Any exception from the ping counts as unavailable instead of being propagated.
            Shizuku.pingBinder()
        } catch (e: Exception) {
            Log.w(TAG, "Shizuku not available", e)
            false
        }
    }
    
    /**
     * 检查是否有权限（只检查，不请求权限）
     */
    fun hasPermission(): Boolean {
        return try {
            Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            Log.w(TAG, "Error checking permission", e)
            false
        }
    }
    
    /**
     * 检查并请求权限
     * @return true 表示正在请求权限，false 表示已就绪、不可用或出错
     */
    fun checkAndRequestPermission(): Boolean {
        return try {
            if (!isShizukuAvailable()) {
                false
            } else if (hasPermission()) {
                // Permission is already granted, so the flows are refreshed now instead of waiting
                // for a listener callback.
                updateStatus()
                false
            } else {
                requestPermission()
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in checkAndRequestPermission", e)
            false
        }
    }
    
    /**
     * 主动请求权限（弹出系统授权对话框）
     */
    fun requestPermission() {
        try {
            if (hasPermission()) {
                updateStatus()
                return
            }
            
            if (isShizukuAvailable()) {
                _statusMessage.value = "请求权限中..."
                // The result arrives later through permissionListener, which logs 1001 as its
                // request code.
                Shizuku.requestPermission(1001)
            } else {
                _statusMessage.value = "Shizuku未运行"
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error requesting permission", e)
            _statusMessage.value = "权限请求失败: ${e.message}"
        }
    }
    
    /**
     * 执行 Shell 命令（同步）
     * 直接使用 IShizukuService 执行命令，使用独立线程读取输出防止命令挂起
     */
    fun executeCommand(command: String, timeoutMs: Long = 15000): ShellResult {
        return try {
            // 如果没准备好，直接返回失败
            if (!isReady().value) {
                // The not-ready case returns -1 without touching the service, the same code used
                // when runShellCommand itself fails.
                return ShellResult(
                    success = false,
                    output = "Shizuku未准备就绪",
                    exitCode = -1
                )
            }
            
            Log.d(TAG, "Executing command: $command")
            
            val result = runShellCommand(timeoutMs, command)
            val exitCode = result.first
            val output = result.second
            // Only exit code 0 counts as success; the timeout code -2 and the error code -1 both
            // give false, with their message in output.
            val success = exitCode == 0
            
            Log.d(TAG, "Command result: success=$success, exitCode=$exitCode, output=$output")
            
            // A null output becomes an empty string, so ShellResult.output is never null.
            ShellResult(
                success = success,
                output = output ?: "",
                exitCode = exitCode
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error executing command: $command", e)
            ShellResult(
                success = false,
                output = "执行失败: ${e.message}",
                exitCode = -1
            )
        }
    }

    // 返回 (退出码, 输出)；出错时退出码为 -1，输出为异常堆栈
    private fun runShellCommand(timeoutMs: Long, command: String): Pair<Int, String?> {
        return try {
            val output = StringBuilder()
            val errorOutput = StringBuilder()

            // If Shizuku has no binder, service is null and the cast below throws, and the catch
            // turns that into exit code -1 with the stack trace as output.
            val binder = Shizuku.getBinder()
            val service = binder?.let { iBinder ->
                val local = iBinder.queryLocalInterface("moe.shizuku.server.IShizukuService")
                // A local interface means the service lives in this process and is used directly;
                // otherwise a proxy is created over the binder.
                if (local is IShizukuService) {
                    local
                } else {
                    IShizukuService.Stub.asInterface(iBinder)
                }
            }

            // A bare sh is started with no environment or working directory; the command itself is
            // sent through its stdin below.
            val process = (service as IShizukuService).newProcess(arrayOf("sh"), null, null) as IRemoteProcess

            // Stdout goes to output and stderr to errorOutput, each through ActionCallback on its
            // own thread, and both threads start before any input is written.
            val outThread = Thread {
                ActionCallback(process.inputStream, output, "ShizukuStdoutReader", 16)()
            }.apply {
                name = "ShizukuStdoutReader"
                start()
            }
            val errThread = Thread {
                ActionCallback(process.errorStream, errorOutput, "ShizukuStderrReader", 16)()
            }.apply {
                name = "ShizukuStderrReader"
                start()
            }

            // Closing stdin after the write gives sh end of input, so it runs the command and
            // exits; if stdin stayed open, sh would keep waiting and the loop would reach the
            // deadline.
            ParcelFileDescriptor.AutoCloseOutputStream(process.outputStream).use { stdin ->
                stdin.write(command.toByteArray())
            }

            // elapsedRealtime is monotonic, so wall clock changes do not move the deadline; with
            // the default 15000 ms and a 20 ms sleep, there are at most about 750 checks.
            val deadline = SystemClock.elapsedRealtime() + timeoutMs
            var exitCode: Int? = null
            while (exitCode == null && SystemClock.elapsedRealtime() < deadline) {
                try {
                    // exitValue throws while the process is still running; an
                    // IllegalThreadStateException always means keep waiting, an
                    // IllegalArgumentException only when its message matches, and any other
                    // message goes to the outer catch.
                    exitCode = process.exitValue()
                } catch (e: IllegalThreadStateException) {
                    Thread.sleep(20)
                } catch (e: IllegalArgumentException) {
                    if (e.message == "process hasn't exited") {
                        Thread.sleep(20)
                    } else {
                        throw e
                    }
                }
            }

            if (exitCode == null) {
                // On timeout the process is destroyed before the join; the seconds in the message
                // use integer division, so 1500 ms shows as 1.
                process.destroy()
                joinThreads(outThread, errThread)
                Pair(
                    COMMAND_TIMEOUT_EXIT_CODE,
                    "Shizuku 命令超时（${timeoutMs / 1000} 秒），请重新打开 Shizuku 或重新授权"
                )
            } else {
                process.destroy()
                joinThreads(outThread, errThread)
                // Stderr is returned only when stdout is empty or whitespace, so a command that
                // writes to both yields just stdout.
                val result = if (output.isNotBlank()) output.toString() else errorOutput.toString()
                Pair(exitCode, result)
            }
        } catch (t: Throwable) {
            // Catching Throwable turns any failure, including the cast and rethrown exceptions,
            // into exit code -1 with the full stack trace as output.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            t.printStackTrace(pw)
            pw.flush()
            Pair(-1, sw.toString())
        }
    }

    private fun joinThreads(vararg threads: Thread) {
        threads.forEach { thread ->
            thread.join(1_000L)
            if (thread.isAlive) {
                Log.w(TAG, "Process output reader did not finish after process termination: ${thread.name}")
                thread.interrupt()
            }
        }
    }
    
    /**
     * 强制停止应用
     */
    fun forceStopApp(packageName: String): Boolean {
        // Success reflects only the exit code of am, under the default 15 second timeout.
        return executeCommand("am force-stop $packageName").success
    }
    
    /**
     * 设置组件启用状态
     */
    fun setComponentEnabled(packageName: String, componentName: String, enabled: Boolean): Boolean {
        val action = if (enabled) "enable" else "disable"
        // The component is joined to the package with a slash, so pm receives a line such as pm
        // disable com.example/.Receiver.
        return executeCommand("pm $action $packageName/$componentName").success
    }
    
    /**
     * 阻止/恢复系统应用升级网络
     */
    fun blockSystemUpdateNetwork(block: Boolean): Boolean {
        // Each call with -A appends one rule per host, so blocking twice adds duplicates, and a
        // single unblock with -D removes only one rule per host.
        val commands = listOf(
            "iptables -t filter ${if (block) "-A" else "-D"} OUTPUT -d ota.googleapis.com -j DROP",
            "iptables -t filter ${if (block) "-A" else "-D"} OUTPUT -d android.googleapis.com -j DROP",
            "iptables -t filter ${if (block) "-A" else "-D"} OUTPUT -d update.googleapis.com -j DROP"
        )
        
        var allSuccess = true
        // Every command runs even after a failure, and the result is true only if all three
        // succeed.
        for (command in commands) {
            val result = executeCommand(command)
            if (!result.success) {
                allSuccess = false
                Log.w(TAG, "Command failed: $command, error: ${result.output}")
            }
        }
        
        Log.d(TAG, "Block system update network: $block, success: $allSuccess")
        return allSuccess
    }
    
    /**
     * 检查系统应用升级网络是否被阻止
     */
    fun getSystemUpdateNetworkStatus(): Boolean? {
        // A failed listing yields null; a missing rule yields false. Only the ota host is checked.
        val result = executeCommand("iptables -t filter -L OUTPUT")
        if (!result.success) return null
        // The match is by substring on each listed line, so a DROP rule naming that host anywhere
        // in OUTPUT counts as blocked.
        return result.output.lines().any { it.contains("ota.googleapis.com") && it.contains("DROP") }
    }
    
    /**
     * 更新状态
     */
    private fun updateStatus() {
        val running = isShizukuAvailable()
        val hasPermission = hasPermission()
        // Ready needs both a live binder and a grant; the message checks running first, so a
        // stopped Shizuku reports not running even if permission was granted earlier.
        val ready = running && hasPermission
        
        _isReady.value = ready
        _statusMessage.value = when {
            !running -> "Shizuku未运行"
            !hasPermission -> "权限未授予"
            else -> "已准备就绪"
        }
        
        Log.d(TAG, "Status updated: available=$running, hasPermission=$hasPermission, ready=${_isReady.value}")
    }
}
