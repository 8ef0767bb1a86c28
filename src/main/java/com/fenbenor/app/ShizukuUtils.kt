/*
 * Runs shell commands on the device through two channels, a Shizuku service and a
 * wireless-debugging ADB connection, and builds device-setting toggles on top of them. Most calls
 * go through executeCommandWithResult, which reads the saved channel preference, tries Shizuku
 * first, then wireless debugging, and returns the first success or else the last failure.
 * runCommand reduces that result to output or null, and executeShellCommand reduces it to a
 * Boolean. The system-updater suspension path reads the suspended flag and owner from dumpsys,
 * runs pm under an identity chosen to own the change, then reads the state again to verify it. The
 * reading-mode and dark-mode helpers call ShizukuHelper directly, so only Shizuku serves them.
 */
package com.fenbenor.app

import android.content.Context
import android.provider.Settings
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.utils.AdvancedFeatureStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own, so each call asks ShizukuHelper and WirelessDebuggingManager afresh
 * whether they are ready, and two calls can see different channels as connections come and go.
 */
object ShizukuUtils {
    
    /**
     * Runs the callback synchronously only when Shizuku is already ready; otherwise it only asks
     * for permission, and this call never invokes the callback, so the caller must call again once
     * permission is granted.
     */
    fun checkShizukuPermission(callback: () -> Unit) {
        if (ShizukuHelper.isReady().value) {
            callback()
        } else {
            ShizukuHelper.requestPermission()
        }
    }
    
    /**
     * Delegates wholly to ShizukuHelper, and wireless debugging plays no part.
     */
    fun checkAndRequestPermission() {
        ShizukuHelper.checkAndRequestPermission()
    }
    
    /**
     * Shizuku is initialised before and apart from wireless debugging, and the empty catch takes
     * any Throwable, so a failed ADB setup never stops Shizuku from being used.
     */
    fun initialize() {
        ShizukuHelper.initialize()
        try {
            WirelessDebuggingManager.init(
                XuanJieApplication.instance,
                true
            )
        } catch (e: Throwable) {}
    }
    
    /**
     * These three are aliases of isActivationReady, so each returns true when either channel is
     * usable, not only Shizuku, and initServiceSilently starts nothing.
     */
    fun isShizukuReady(): Boolean = isActivationReady()
    fun isServiceConnected(): Boolean = isActivationReady()
    fun initServiceSilently(): Boolean = isActivationReady()
    /**
     * Only Shizuku is consulted, so a connected wireless-debugging channel alone still gives
     * false. pm path prints package:<path> lines for an installed package, so the check needs a
     * success flag, non-blank output and that prefix; a missing package gives a failed or empty
     * result and therefore false.
     */
    fun isAppInstalled(packageName: String): Boolean {
        if (!ShizukuHelper.isReady().value) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }
        
        return try {
            LogUtils.d("ShizukuUtils", "Checking if app is installed: $packageName")
            val result = ShizukuHelper.executeCommand("pm path $packageName")
            val isInstalled = result.success && result.output.isNotBlank() && result.output.contains("package:")
            LogUtils.d("ShizukuUtils", "App $packageName installed: $isInstalled")
            isInstalled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error checking app installation: $packageName", e)
            false
        }
    }
    
    fun suspendApp(packageName: String): Boolean {
        return try {
            // This app's own package is rejected before any command runs, so this method can never
            // suspend the app that would have to call unsuspendApp.
            if (packageName == XuanJieApplication.instance.packageName) {
                LogUtils.w("ShizukuUtils", "Refusing to suspend current app: $packageName")
                return false
            }
            LogUtils.i("ShizukuUtils", "Suspending app: $packageName")
            // Goes through runCommand, so either allowed channel may run it, and true only means
            // that channel reported success.
            executeShellCommand("pm suspend $packageName")
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error suspending app: $packageName", e)
            false
        }
    }
    
    /**
     * No package is excluded here, and the name is passed to pm as given.
     */
    fun unsuspendApp(packageName: String): Boolean {
        return try {
            LogUtils.i("ShizukuUtils", "Unsuspending app: $packageName")
            executeShellCommand("pm unsuspend $packageName")
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error unsuspending app: $packageName", e)
            false
        }
    }

    /**
     * The channel preference limits the attempts: WIRELESS_DEBUG excludes Shizuku, SHIZUKU
     * excludes wireless debugging, and any other value, AUTO included, allows both, tried in that
     * fixed order. A success returns at once; a failure or exception is recorded and the next
     * allowed channel is tried. Example: preference AUTO, Shizuku ready but exiting 1, wireless
     * connected and exiting 0, gives success with method WirelessDebugging.
     */
    fun executeCommandWithResult(command: String): ActivationCommandResult {
        // If the preference can't be read, AUTO is used, so both channels stay eligible and the
        // command still runs.
        val preferredMethod = try {
            ActivationPreference.getPreferredMethod(XuanJieApplication.instance)
        } catch (e: Throwable) { ActivationPreference.Method.AUTO }

        val allowShizuku = preferredMethod != ActivationPreference.Method.WIRELESS_DEBUG
        val allowWirelessDebugging = preferredMethod != ActivationPreference.Method.SHIZUKU
        // Holds the failure from the last channel actually attempted; it stays null only when no
        // channel was both allowed and ready.
        var lastFailure: ActivationCommandResult? = null

        if (allowShizuku && ShizukuHelper.isReady().value) {
            try {
                LogUtils.i("ShizukuUtils", "Running command via Shizuku: $command")
                val result = ShizukuHelper.executeCommand(command)
                val commandResult = ActivationCommandResult(
                    result.success, result.output, result.exitCode, "Shizuku"
                )
                // Shizuku's own success flag is taken as is, with no check of the exit code here.
                if (commandResult.success) return commandResult
                lastFailure = commandResult
            } catch (e: Exception) {
                LogUtils.e("ShizukuUtils", "Error running command via Shizuku: $command", e)
                // An exception becomes a failure with exit code -1 and the exception message, or
                // the class name when the message is null, so the wireless channel still gets its
                // turn.
                lastFailure = ActivationCommandResult(
                    false, "执行失败: ${e.message ?: e.javaClass.simpleName}", -1,
                    "Shizuku"
                )
            }
        }

        if (allowWirelessDebugging && WirelessDebuggingManager.isConnected()) {
            try {
                LogUtils.i("ShizukuUtils", "Running command via Wireless Debugging: $command")
                // Wireless debugging returns only output and exit code, so success is taken to
                // mean exit code zero.
                val (output, exitCode) = WirelessDebuggingManager.executeCommand(command)
                val commandResult = ActivationCommandResult(
                    exitCode == 0, output, exitCode, "WirelessDebugging"
                )
                if (commandResult.success) return commandResult
                lastFailure = commandResult
            } catch (e: Exception) {
                LogUtils.e("ShizukuUtils", "Error running command via Wireless Debugging: $command", e)
                lastFailure = ActivationCommandResult(
                    false, "执行失败: ${e.message ?: e.javaClass.simpleName}", -1,
                    "WirelessDebugging"
                )
            }
        }

        // lastFailure is null only when neither channel was allowed and ready, and then method is
        // null as well.
        return lastFailure ?: ActivationCommandResult(
            false,
            "没有可用的激活方式",
            -1,
            null
        )
    }
    
    /**
     * Same as executeShellCommand; the name suggests a context, but none is used.
     */
    fun executeShellCommandWithContext(command: String): Boolean {
        return executeShellCommand(command)
    }

    /**
     * Runs on Dispatchers.IO because the shell call blocks the thread; the context argument is
     * unused. enable15SpAod writes the other value to the same secure setting, so the two calls
     * form a pair.
     */
    suspend fun disable15SpAod(context: Context): Boolean = withContext(Dispatchers.IO) {
        return@withContext setAodShowStyle("2")
    }

    /**
     * Same pattern over the global layout-style setting, paired with enableStackedBackground.
     */
    suspend fun disableStackedBackground(context: Context): Boolean = withContext(Dispatchers.IO) {
        return@withContext setTaskStackViewLayoutStyle("0")
    }

    suspend fun enable15SpAod(context: Context): Boolean = withContext(Dispatchers.IO) {
        return@withContext setAodShowStyle("0")
    }

    suspend fun enableStackedBackground(context: Context): Boolean = withContext(Dispatchers.IO) {
        return@withContext setTaskStackViewLayoutStyle("1")
    }

    /**
     * The flag is written as the literal text true or false, which
     * isGameAnimationTripleSpeedEnabled later compares case-insensitively with true.
     */
    suspend fun setGameAnimationTripleSpeed(context: Context, enabled: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            val value = if (enabled) "true" else "false"
            setGameAnimationSpeedValue(value)
        }
    }

    // Sets the property, then reads it back to confirm the new value took effect
    fun setGameAnimationSpeedValue(value: String): Boolean {
        // The value is single-quoted by quoteShellArgument, so spaces or shell metacharacters in
        // it can't split the command or add to it.
        val command = "setprop debug.game.video.speed " + quoteShellArgument(value)
        // The full result is kept, rather than runCommand's reduced form, so the channel name and
        // output can be logged on failure.
        val result = executeCommandWithResult(command)
        if (!result.success) {
            LogUtils.w("ShizukuUtils", "Failed to execute: $command, method=${result.method}, output=${result.output}")
            return false
        }
        // Reading back through getprop shows whether setprop's success actually changed the
        // property. The read is trimmed, so output true plus a newline still matches true, and a
        // null read, when no channel succeeds, fails the check.
        val actualValue = readGameAnimationSpeedValue()
        val verified = actualValue == value
        if (!verified) {
            LogUtils.w("ShizukuUtils", "Property verification failed: expected=$value, actual=$actualValue")
        }
        return verified
    }

    /**
     * Unlike the other setters, this writes through the app's own ContentResolver and no shell
     * channel. Writing Settings.Global needs the app itself to hold WRITE_SECURE_SETTINGS; without
     * it putInt throws SecurityException, and nothing here catches that. The returned value is
     * putInt's Boolean.
     */
    suspend fun setConnectivityChainEnabled(enabled: Boolean): Boolean = withContext(Dispatchers.IO) {
        val value = if (enabled) 1 else 0
        Settings.Global.putInt(XuanJieApplication.instance.contentResolver, "vpn_connection_chain", value)
    }

    // Wraps the value in single quotes so sh treats it as one literal argument
    private fun quoteShellArgument(value: String): String {
        // Each embedded quote becomes '\'' (close the quote, an escaped quote, reopen). Example:
        // it's becomes 'it'\''s', which sh reads back as it's.
        return "'" + value.replace("'", "'\\''") + "'"
    }

    /**
     * The Boolean is written into the command as the text true or false.
     */
    suspend fun setPackageNetworkEnabled(packageName: String, enabled: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            val command = "cmd connectivity set-package-networking-enabled $enabled $packageName"
            executeShellCommand(command)
        }
    }

    /**
     * Readiness is checked first, so with no channel ready the result is null and no command is
     * attempted.
     */
    fun getScreenOffTimeout(): Long? {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready for reading screen_off_timeout")
            return null
        }
        
        return try {
            LogUtils.d("ShizukuUtils", "Reading screen_off_timeout")
            val result = runCommand("settings get system screen_off_timeout")
            
            // settings get prints the text null for an unset key, so it is handled like empty
            // output and not passed on to parsing.
            if (result.isNullOrBlank() || result.trim() == "null") {
                LogUtils.w("ShizukuUtils", "screen_off_timeout is null or empty")
                return null
            }
            
            // toLongOrNull turns non-numeric output into null and does not throw. Example:
            // "600000\n" trims and parses to 600000.
            val timeout = result.trim().toLongOrNull()
            if (timeout == null) {
                LogUtils.w("ShizukuUtils", "Invalid screen_off_timeout value: $result")
                return null
            }
            
            LogUtils.d("ShizukuUtils", "Current screen_off_timeout: ${timeout}ms")
            timeout
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading screen_off_timeout", e)
            null
        }
    }
    
    fun setScreenOffTimeout(timeoutMs: Long, verify: Boolean = true): Boolean {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready for setting screen_off_timeout")
            return false
        }
        
        return try {
            LogUtils.d("ShizukuUtils", "Setting screen_off_timeout to: ${timeoutMs}ms, verify: $verify")
            
            // The timeout is written unquoted as a decimal Long.
            val commandSuccess = executeShellCommand("settings put system screen_off_timeout $timeoutMs")
            
            if (!commandSuccess) {
                LogUtils.w("ShizukuUtils", "Failed to set screen_off_timeout to ${timeoutMs}ms")
                return false
            }
            
            // Verification reads the value back through getScreenOffTimeout and compares it
            // exactly. Example: writing 30000 and reading 30000 returns true; reading null or any
            // other number returns false, even though the write succeeded.
            if (verify) {
                val actualTimeout = getScreenOffTimeout()
                if (actualTimeout == null || actualTimeout != timeoutMs) {
                    LogUtils.w("ShizukuUtils", "Verification failed: expected ${timeoutMs}ms, actual ${actualTimeout}ms")
                    return false
                }
                LogUtils.i("ShizukuUtils", "screen_off_timeout set and verified: ${timeoutMs}ms")
            } else {
                LogUtils.i("ShizukuUtils", "screen_off_timeout set (no verification): ${timeoutMs}ms")
            }
            
            true
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting screen_off_timeout to ${timeoutMs}ms", e)
            false
        }
    }
    
    /**
     * Values at or above Int.MAX_VALUE, 2147483647 ms, count as never timing out, and null counts
     * as not.
     */
    fun isNeverTimeout(timeoutMs: Long?): Boolean {
        return timeoutMs != null && timeoutMs >= Int.MAX_VALUE
    }
    
    /**
     * Runs a shell script at a fixed shared-storage path through the dispatcher. Success only
     * means the channel reported success, that is, runCommand returned non-null. The script's
     * output becomes the message, or a fixed success text when it is blank.
     */
    fun activateScene(): Pair<Boolean, String> {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready")
            return Pair(false, "激活未准备就绪")
        }
        
        return try {
            LogUtils.i("ShizukuUtils", "Activating Scene")
            
            val output = runCommand("sh /storage/emulated/0/Android/data/com.omarea.vtools/up.sh")
            val success = output != null
            LogUtils.d("ShizukuUtils", "Scene activation result: success=$success, output=$output")
            
            if (success) {
                LogUtils.i("ShizukuUtils", "Scene activated successfully")
                Pair(true, (output ?: "").ifBlank { "Scene激活成功" })
            } else {
                LogUtils.w("ShizukuUtils", "Failed to activate Scene: $output")
                Pair(false, (output ?: "").ifBlank { "Scene激活失败" })
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error activating Scene", e)
            Pair(false, "Scene激活出错: ${e.message}")
        }
    }
    
    fun clearMiuiNewVersionPrompt(): Boolean {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready")
            return false
        }
        
        return try {
            LogUtils.i("ShizukuUtils", "Clearing MIUI new version prompt")
            
            // Removes the global key rather than writing a value, through whichever channel the
            // dispatcher picks.
            val success = executeShellCommand("settings delete global miui_new_version")
            
            if (success) {
                LogUtils.i("ShizukuUtils", "MIUI new version prompt cleared successfully")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to clear MIUI new version prompt")
            }
            
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error clearing MIUI new version prompt", e)
            false
        }
    }
    
    /**
     * Only null counts as failure, so a command that succeeds with empty output still returns
     * true, and its output is thrown away.
     */
    fun executeShellCommand(command: String): Boolean {
        return runCommand(command) != null
    }

    /**
     * Skips the channel preference and passes 8000L to ShizukuHelper.executeCommand as a second
     * argument. Exceptions are not caught here; on the suspension path they reach the catch in
     * setSystemUpdateSuspended.
     */
    private fun executeShizukuCommand(command: String): ActivationCommandResult {
        if (!ShizukuHelper.isReady().value) {
            return ActivationCommandResult(false, "Shizuku 未准备就绪", -1, "Shizuku")
        }
        LogUtils.i("ShizukuUtils", "Running system update command via Shizuku: $command")
        val result = ShizukuHelper.executeCommand(command, 8000L)
        return ActivationCommandResult(
            success = result.success,
            output = result.output,
            exitCode = result.exitCode,
            method = "Shizuku"
        )
    }

    /**
     * Mirrors executeShizukuCommand for the ADB channel; success is exit code zero, and nothing is
     * caught here either.
     */
    private fun executeWirelessDebuggingCommand(command: String): ActivationCommandResult {
        if (!WirelessDebuggingManager.isConnected()) {
            return ActivationCommandResult(
                false,
                "无线调试未连接",
                -1,
                "WirelessDebugging"
            )
        }
        LogUtils.i("ShizukuUtils", "Running system update command via Wireless Debugging: $command")
        val (output, exitCode) = WirelessDebuggingManager.executeCommand(command)
        return ActivationCommandResult(
            success = exitCode == 0,
            output = output,
            exitCode = exitCode,
            method = "WirelessDebugging"
        )
    }

    /**
     * True when either channel is usable; the saved channel preference is not consulted.
     */
    fun isActivationReady(): Boolean {
        return (ShizukuHelper.isReady().value || WirelessDebuggingManager.isConnected())
    }

    /**
     * Wireless debugging is chosen before Shizuku here, the reverse of executeCommandWithResult's
     * order, and the preference is ignored.
     */
    private fun querySystemUpdateSuspensionState(): SystemUpdateSuspensionState {
        val readResult = when {
            WirelessDebuggingManager.isConnected() -> {
                executeWirelessDebuggingCommand("dumpsys package com.android.updater")
            }
            ShizukuHelper.isReady().value -> {
                executeShizukuCommand("dumpsys package com.android.updater")
            }
            else -> ActivationCommandResult(false, "无线调试和 Shizuku 均未连接", -1, "Unavailable")
        }
        // A failed read returns suspended=null, which every caller takes to mean the state is
        // unknown. The message includes the command's own output, or a connection hint when that
        // output is blank.
        if (!readResult.success) {
            return SystemUpdateSuspensionState(
                suspended = null,
                errorMessage = "无法读取系统更新状态：" + readResult.output.ifBlank { "请检查无线调试或 Shizuku 连接" }
            )
        }

        // Only the section for user 0 decides whether the package is suspended
        val userSection = Regex(
            "(?ms)^\\s*User 0:\\s*(.*?)(?=^\\s*User \\d+:|\\z)"
        ).find(readResult.output)?.groupValues?.get(1)
            ?: return SystemUpdateSuspensionState(suspended = null, errorMessage = "系统未返回主用户的暂停状态，无法确认操作结果")

        // The user-0 section runs from its User 0: heading to the next User N: heading or the end
        // of output; (?ms) lets ^ match at each line start and lets . cross newlines.
        // suspended=true is matched with word boundaries inside that section only. Example: User 0
        // showing suspended=false and User 10 showing suspended=true gives false.
        val suspended = Regex("\\bsuspended=true\\b").containsMatchIn(userSection)
        // The owner is the text after suspendingPackage=<0> on the first such line in the output;
        // for example, suspendingPackage=<0>com.android.shell gives com.android.shell. It is null
        // when no line matches.
        val suspendingPackage = Regex("(?m)^\\s*suspendingPackage=<0>(\\S+)")
            .find(readResult.output)
            ?.groupValues
            ?.get(1)
        LogUtils.d("ShizukuUtils", "System update suspended: $suspended, owner=$suspendingPackage")
        // Keeps only lines that mention the package, the user heading or suspension fields, capped
        // at 8000 characters, for a readable diagnostic that is never parsed again.
        val diagnosticLog = readResult.output
            .lineSequence()
            .filter {
                it.contains("com.android.updater", ignoreCase = true) ||
                    it.contains("User 0", ignoreCase = true) ||
                    it.contains("suspendingPackage", ignoreCase = true) ||
                    it.contains("suspended", ignoreCase = true) ||
                    it.contains("distractionFlags", ignoreCase = true)
            }
            .joinToString("\n")
            .take(8_000)
        return SystemUpdateSuspensionState(
            suspended = suspended,
            owner = suspendingPackage,
            diagnosticLog = buildString {
                appendLine("状态命令：dumpsys package com.android.updater")
                appendLine("执行通道：" + (readResult.method ?: "未知"))
                appendLine("退出码：" + readResult.exitCode)
                appendLine("关键输出：")
                append(diagnosticLog.ifBlank { "无匹配状态输出" })
            }
        )
    }

    /**
     * A null suspended value, from a failed command or a missing User 0 section, triggers exactly
     * one more query, and that second result is returned as it is, so callers must still handle
     * null.
     */
    fun readSystemUpdateSuspensionState(): SystemUpdateSuspensionState {
        val firstRead = querySystemUpdateSuspensionState()
        if (firstRead.suspended != null) return firstRead
        LogUtils.w(
            "ShizukuUtils",
            "System update state read failed, retrying once: ${firstRead.errorMessage}"
        )
        return querySystemUpdateSuspensionState()
    }

    /**
     * Reads the state again after a pm command and checks three things in order: the state is
     * readable, the flag matches, and the owner matches when one is expected. A null expectedOwner
     * skips the owner check, as unsuspend and root operations pass. Example: after a shell
     * suspend, suspended=true with owner root fails at the third check.
     */
    private fun verifySystemUpdateSuspensionResult(
        expectedOwner: String?,
        expectedSuspended: Boolean
    ): SystemUpdateSuspensionChangeResult {
        val actualState = readSystemUpdateSuspensionState()
        val suspended = actualState.suspended
        val className = "ShizukuUtils"
        if (suspended == null) {
            val message = actualState.errorMessage
                ?: "命令已执行，但无法读取系统更新状态"
            return SystemUpdateSuspensionChangeResult(
                success = false,
                errorMessage = message,
                actualState = actualState
            )
        } else if (suspended != expectedSuspended) {
            return SystemUpdateSuspensionChangeResult(
                success = false,
                errorMessage = "命令已执行，但系统状态未改变；当前所有者：" + (actualState.owner ?: "未知"),
                actualState = actualState
            )
        } else if (expectedOwner != null && actualState.owner != expectedOwner) {
            val unknownOwner = "未知"
            return SystemUpdateSuspensionChangeResult(
                success = false,
                errorMessage = "系统更新已暂停，但所有者为 " + (actualState.owner ?: unknownOwner) + "，未纳入 shell 管理",
                actualState = actualState
            )
        } else {
            LogUtils.i(className, "System update suspension state changed: $expectedSuspended, owner=${actualState.owner}")
            return SystemUpdateSuspensionChangeResult(success = true, actualState = actualState)
        }
    }

    /**
     * Runs pm suspend or unsuspend for user 0 so the change is made under the shell UID, then
     * verifies it, expecting owner com.android.shell after a suspend.
     */
    private fun setSystemUpdateSuspendedAsShellResult(suspend: Boolean): SystemUpdateSuspensionChangeResult {
        val verb = if (suspend) {
            "suspend"
        } else {
            "unsuspend"
        }
        val command = "pm $verb --user 0 com.android.updater"
        // Wireless debugging is tried first because adb shell commands run as the shell user.
        // Without it, Shizuku's UID is probed with id -u: 2000 runs the command directly, and 0
        // tries to drop to 2000. Any other UID gives a failure with exit code -1, and a failed
        // probe is returned as it is.
        val result = if (WirelessDebuggingManager.isConnected()) {
            executeWirelessDebuggingCommand(command)
        } else {
            val identity = executeShizukuCommand("id -u")
            when {
                !identity.success -> identity
                identity.output.trim() == "2000" -> executeShizukuCommand(command)
                // A root Shizuku may drop to the shell UID so the suspension is owned by shell
                identity.output.trim() == "0" -> {
                    // Dropping to UID 2000 is probed with id -u first, so the real command runs
                    // only once su 2000 is shown to give UID 2000.
                    val loweredIdentity = executeShizukuCommand("su 2000 id -u")
                    if (loweredIdentity.success && loweredIdentity.output.trim() == "2000") {
                        // The pm command is quoted so sh -c receives it as one argument.
                        executeShizukuCommand("su 2000 sh -c ${quoteShellArgument(command)}")
                    } else {
                        ActivationCommandResult(
                            false,
                            "没有可用的 shell 执行通道，请连接无线调试或允许 Root Shizuku 降权执行",
                            -1,
                            "Shell"
                        )
                    }
                }
                else -> ActivationCommandResult(
                    false,
                    "没有可用的 shell 执行通道，请连接无线调试或允许 Root Shizuku 降权执行",
                    -1,
                    "Shell"
                )
            }
        }
        // A failed command returns with no actualState; setSystemUpdateSuspended fills in state
        // for its diagnostic afterwards.
        if (!result.success) {
            return SystemUpdateSuspensionChangeResult(
                success = false,
                errorMessage = "无法通过 shell ${if (suspend) "暂停" else "恢复"}系统更新：${result.output}"
            )
        }
        // After an unsuspend no owner is expected, so the owner check is skipped.
        return verifySystemUpdateSuspensionResult(
            expectedOwner = if (suspend) "com.android.shell" else null,
            expectedSuspended = suspend
        )
    }

    /**
     * Runs the pm command only when Shizuku answers id -u with 0, and wireless debugging is not
     * used here. The failure carries the probe's exit code and the UID it saw, or a placeholder
     * when that is blank. Verification expects no particular owner.
     */
    private fun setSystemUpdateSuspendedAsRootResult(suspend: Boolean): SystemUpdateSuspensionChangeResult {
        val verb = if (suspend) {
            "suspend"
        } else {
            "unsuspend"
        }
        val command = "pm $verb --user 0 com.android.updater"
        val identity = executeShizukuCommand("id -u")
        val result = if (identity.success && identity.output.trim() == "0") {
            executeShizukuCommand(command)
        } else {
            ActivationCommandResult(
                false,
                "当前 Shizuku 不是 Root 身份（实际 UID：" + identity.output.trim().ifBlank { "未知" } + "）",
                identity.exitCode,
                "RootShizuku"
            )
        }
        if (!result.success) {
            return SystemUpdateSuspensionChangeResult(
                success = false,
                errorMessage = "系统更新由 Root 身份冻结，但 Root Shizuku 不可用：${result.output}"
            )
        }
        return verifySystemUpdateSuspensionResult(
            expectedOwner = null,
            expectedSuspended = suspend
        )
    }

    /**
     * Handoff order: release the root suspension, then suspend as shell. If the release fails,
     * nothing has changed and that failure is returned as it is.
     */
    private fun migrateSuspensionOwnerToShell(): SystemUpdateSuspensionChangeResult {
        val rootRelease = setSystemUpdateSuspendedAsRootResult(false)
        if (!rootRelease.success) return rootRelease
        val shellHandoff = setSystemUpdateSuspendedAsShellResult(true)
        if (shellHandoff.success) {
            LogUtils.i("ShizukuUtils", "Migrated system update suspension owner from root to shell")
            return shellHandoff
        }
        // If the shell step failed verification but the package is still suspended, for instance
        // because the owner did not match, the result stays a failure but carries the fresh state
        // and does not re-suspend.
        val stateAfterFailure = readSystemUpdateSuspensionState()
        if (stateAfterFailure.suspended == true) {
            return shellHandoff.copy(
                errorMessage = "shell 接管未完全确认，但系统更新仍处于冻结状态：${shellHandoff.errorMessage}",
                actualState = stateAfterFailure
            )
        }
        // Reached only when the package ended up unsuspended; root suspension is applied again to
        // return to the state the migration started from.
        val rootRestore = setSystemUpdateSuspendedAsRootResult(true)
        // rootRestore carries no actualState when its command failed, so the state is read again.
        val restoredState = rootRestore.actualState ?: readSystemUpdateSuspensionState()
        return SystemUpdateSuspensionChangeResult(
            success = false,
            errorMessage = if (rootRestore.success) {
                "shell 接管失败，已恢复 Root 冻结：${shellHandoff.errorMessage}"
            } else {
                "shell 接管失败，且恢复 Root 冻结失败：${rootRestore.errorMessage}"
            },
            actualState = restoredState
        )
    }

    /**
     * Reads the current state, then picks an action from the request, the suspended flag and the
     * owner, comparing owners with the exact strings root and com.android.shell. An unreadable
     * state fails without running any command.
     */
    fun setSystemUpdateSuspended(suspend: Boolean): SystemUpdateSuspensionChangeResult {
        val result = try {
            val currentState = readSystemUpdateSuspensionState()
            val currentSuspended = currentState.suspended
            if (currentSuspended == null) {
                SystemUpdateSuspensionChangeResult(
                    success = false,
                    errorMessage = currentState.errorMessage ?: "无法读取系统更新状态",
                    actualState = currentState
                )
            } else if (suspend) {
                // Suspend branch: an unsuspended package is suspended as shell; a shell-owned
                // suspension is already the goal, so it succeeds without a command. A root-owned
                // suspension is migrated to shell, and any other or null owner is refused.
                if (currentSuspended == false) {
                    setSystemUpdateSuspendedAsShellResult(true)
                } else if (currentState.owner == "com.android.shell") {
                    SystemUpdateSuspensionChangeResult(success = true, actualState = currentState)
                } else if (currentState.owner == "root") {
                    val migrationResult = migrateSuspensionOwnerToShell()
                    migrationResult
                } else {
                    val owner = currentState.owner ?: "未知身份"
                    val errorMessage = "系统更新已由 $owner 冻结，无法安全接管"
                    SystemUpdateSuspensionChangeResult(
                        success = false,
                        errorMessage = errorMessage,
                        actualState = currentState
                    )
                }
            } else if (currentSuspended == false) {
                // Resume branch: an already unsuspended package succeeds without a command, and
                // root or shell ownership selects the matching channel. Any other or null owner is
                // refused.
                SystemUpdateSuspensionChangeResult(success = true, actualState = currentState)
            } else if (currentState.owner == "root") {
                setSystemUpdateSuspendedAsRootResult(false)
            } else if (currentState.owner == "com.android.shell") {
                setSystemUpdateSuspendedAsShellResult(false)
            } else {
                val owner = currentState.owner ?: "未知身份"
                val resultResult = "系统更新由 $owner 冻结，无法自动恢复"
                SystemUpdateSuspensionChangeResult(
                    success = false,
                    errorMessage = resultResult,
                    actualState = currentState
                )
            }
        } catch (e: Exception) {
            // Exceptions that reach here come from the channel calls, which are not caught lower
            // down; the message uses the exception text or the class name.
            val className = "ShizukuUtils"
            LogUtils.e(className, "Error changing system update suspended state: $suspend", e)
            SystemUpdateSuspensionChangeResult(
                success = false,
                errorMessage = ((if (suspend) "暂停" else "恢复") + "系统更新时发生异常：" + (e.message ?: e.javaClass.simpleName))
            )
        }
        // Success returns without any extra read. On failure the state is read once more, outside
        // the try, so the diagnostic shows the state after the attempt; if that read throws, the
        // state already carried in result is used.
        if (result.success) return result
        val failureState = try {
            readSystemUpdateSuspensionState()
        } catch (_: Throwable) { null }
        val diagnosticState = failureState ?: result.actualState
        val diagnosticLog = buildString {
            appendLine("功能：系统更新${if (suspend) "暂停" else "恢复"}")
            appendLine("目标包名：com.android.updater")
            appendLine("失败原因：" + (result.errorMessage ?: "未知错误"))
            appendLine("当前 suspended：" + (diagnosticState?.suspended ?: "无法读取"))
            appendLine("当前 suspendingPackage：" + (diagnosticState?.owner ?: "无法读取"))
            appendLine("状态读取诊断：")
            append(diagnosticState?.diagnosticLog ?: "状态读取失败")
        }
        // copy keeps success and errorMessage and replaces only the state and the diagnostic text.
        return result.copy(actualState = diagnosticState, diagnosticLog = diagnosticLog)
    }
    
    /**
     * Reports whether AdvancedFeatureStateManager holds a saved original AOD style, not the
     * current setting; no shell command runs, and an exception gives false.
     */
    fun is15SpAodEnabled(context: Context): Boolean {
        return try {
            val enabled = AdvancedFeatureStateManager.hasOriginalAodShowStyle(context)
            LogUtils.d("ShizukuUtils", "15SP AOD feature enabled: $enabled")
            enabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error checking 15SP AOD feature status", e)
            false
        }
    }
    
    /**
     * As with the AOD check, this reflects only whether an original layout style is saved; no
     * shell command runs.
     */
    fun isStackedBackgroundEnabled(context: Context): Boolean {
        return try {
            val enabled = AdvancedFeatureStateManager.hasOriginalTaskStackViewLayoutStyle(context)
            LogUtils.d("ShizukuUtils", "Stacked background feature enabled: $enabled")
            enabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error checking stacked background feature status", e)
            false
        }
    }
    
    /**
     * Returns output only on success and leaves it untrimmed, so each reader trims it itself; null
     * covers every failure.
     */
    fun runCommand(command: String): String? {
        val result = executeCommandWithResult(command)
        return if (result.success) result.output else null
    }
    
    fun readAodShowStyle(): String? {
        return try {
            LogUtils.d("ShizukuUtils", "Reading aod_show_style setting")
            val result = runCommand("settings get secure aod_show_style")
            LogUtils.d("ShizukuUtils", "AOD show style: $result")
            // Trimmed so a trailing newline from settings get does not reach callers; an unset key
            // comes back as the text null, not as Kotlin null.
            result?.trim()
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading aod_show_style", e)
            null
        }
    }

    fun setAodShowStyle(value: String): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Setting aod_show_style to: $value")
            // The value is written into the command without quoting.
            val success = executeShellCommand("settings put secure aod_show_style $value")
            if (success) {
                LogUtils.i("ShizukuUtils", "AOD show style set successfully: $value")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to set AOD show style: $value")
            }
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting aod_show_style: $value", e)
            false
        }
    }

    fun readTaskStackViewLayoutStyle(): String? {
        return try {
            LogUtils.d("ShizukuUtils", "Reading task_stack_view_layout_style setting")
            val result = runCommand("settings get global task_stack_view_layout_style")
            LogUtils.d("ShizukuUtils", "Task stack view layout style: $result")
            result?.trim()
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading task_stack_view_layout_style", e)
            null
        }
    }

    fun setTaskStackViewLayoutStyle(value: String): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Setting task_stack_view_layout_style to: $value")
            // Same unquoted write as setAodShowStyle, but to a global key.
            val success = executeShellCommand("settings put global task_stack_view_layout_style $value")
            if (success) {
                LogUtils.i("ShizukuUtils", "Task stack view layout style set successfully: $value")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to set task stack view layout style: $value")
            }
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting task_stack_view_layout_style: $value", e)
            false
        }
    }

    
    fun readAppPreloadDisabledState(): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Reading app preload disabled state")
            val result = runCommand("settings get system touch_prestart_opt_config")
            
            // Disabled means the stored config contains disable_all_package anywhere; a null read
            // or any other content counts as not disabled.
            val disabled = result?.contains("disable_all_package") == true
            LogUtils.d("ShizukuUtils", "App preload disabled state: $disabled, config: $result")
            disabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading app preload disabled state", e)
            false
        }
    }
    
    fun setAppPreloadDisabled(disabled: Boolean): Boolean {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready")
            return false
        }
        
        return try {
            LogUtils.i("ShizukuUtils", "Setting app preload disabled: $disabled")
            
            // The two configs differ only in the blacklist entry, so any other content in the
            // setting is replaced, not merged.
            val configValue = if (disabled) {
                "{featureDisable:false,bgExceptionInterceptDisable:false,touchDownPreStartBlackList:[disable_all_package]}"
            } else {
                "{featureDisable:false,bgExceptionInterceptDisable:false,touchDownPreStartBlackList:[com.android.camera]}"
            }
            
            // The config is double-quoted so the shell passes its braces, commas and brackets as
            // one argument.
            val success = executeShellCommand(
                "settings put system touch_prestart_opt_config \"$configValue\""
            )
            
            if (success) {
                LogUtils.i("ShizukuUtils", "App preload setting changed successfully: disabled=$disabled")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to change app preload setting")
            }
            
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting app preload: disabled=$disabled", e)
            false
        }
    }

    
    fun readTimeFloatingWindowState(): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Reading time floating window state")
            val result = runCommand("settings get system miui_time_floating_window")
            // Only the exact trimmed text 1 counts as enabled; 0, the text null and a failed read
            // all give false.
            val isEnabled = result?.trim() == "1"
            LogUtils.d("ShizukuUtils", "Time floating window state: $isEnabled")
            isEnabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading time floating window state", e)
            false
        }
    }
    
    fun setTimeFloatingWindow(enabled: Boolean): Boolean {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready")
            return false
        }
        
        return try {
            LogUtils.i("ShizukuUtils", "Setting time floating window: enabled=$enabled")
            
            // Writes 1 or 0, the same values the reader compares against.
            val value = if (enabled) "1" else "0"
            val success = executeShellCommand("settings put system miui_time_floating_window $value")
            
            if (success) {
                LogUtils.i("ShizukuUtils", "Time floating window setting changed successfully: enabled=$enabled")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to change time floating window setting")
            }
            
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting time floating window: enabled=$enabled", e)
            false
        }
    }

    fun readGestureLineHiddenState(): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Reading gesture line hidden state")
            val result = runCommand("settings get global hide_gesture_line")
            // Only the exact trimmed text 1 counts as hidden, mirroring
            // readTimeFloatingWindowState.
            val isHidden = result?.trim() == "1"
            LogUtils.d("ShizukuUtils", "Gesture line hidden state: $isHidden")
            isHidden
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading gesture line hidden state", e)
            false
        }
    }

    fun setGestureLineHidden(hidden: Boolean): Boolean {
        if (!isActivationReady()) {
            LogUtils.w("ShizukuUtils", "No activation method ready")
            return false
        }

        return try {
            LogUtils.i("ShizukuUtils", "Setting gesture line hidden: $hidden")

            val value = if (hidden) "1" else "0"
            // Writes 1 or 0 to the global key that readGestureLineHiddenState checks.
            val success = executeShellCommand("settings put global hide_gesture_line $value")

            if (success) {
                LogUtils.i("ShizukuUtils", "Gesture line visibility changed successfully: hidden=$hidden")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to change gesture line visibility")
            }

            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting gesture line visibility: hidden=$hidden", e)
            false
        }
    }

    fun readReadingModeState(): Boolean {
        // Uses ShizukuHelper directly, so wireless debugging does not count, and the command's
        // success flag is not checked; only output that is 1 once trimmed counts.
        if (!ShizukuHelper.isReady().value) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }

        return try {
            LogUtils.i("ShizukuUtils", "Reading reading mode state")
            val result = ShizukuHelper.executeCommand("settings get secure accessibility_display_daltonizer_enabled")
            val isEnabled = result.output.trim() == "1"
            LogUtils.d("ShizukuUtils", "Reading mode state: $isEnabled")
            isEnabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading reading mode state", e)
            false
        }
    }

    fun setReadingMode(context: Context, enabled: Boolean): Boolean {
        if (!ShizukuHelper.isReady().value) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }

        return try {
            LogUtils.i("ShizukuUtils", "Setting reading mode: enabled=$enabled")

            if (enabled) {
                // Current values are saved before anything is changed. When reading mode is already
                // active, the existing backup is kept.
                val originalDaltonizerEnabled = ShizukuHelper.executeCommand(
                    "settings get secure accessibility_display_daltonizer_enabled"
                ).output.trim()
                val originalDaltonizer = ShizukuHelper.executeCommand(
                    "settings get secure accessibility_display_daltonizer"
                ).output.trim()

                // The backup is kept in the SharedPreferences file reading_mode_backup, so it
                // outlives the process and the disable branch can read it later.
                val prefs = context.getSharedPreferences("reading_mode_backup", Context.MODE_PRIVATE)
                // Example: originals 0 and 11 are stored on the first enable; a second enable
                // reads 1 and 0, skips the store, and a later disable still restores 0 and 11.
                if (!(originalDaltonizerEnabled == "1" && originalDaltonizer == "0")) {
                    prefs.edit()
                        .putString("accessibility_display_daltonizer_enabled", originalDaltonizerEnabled)
                        .putString("accessibility_display_daltonizer", originalDaltonizer)
                        .apply()

                    LogUtils.d("ShizukuUtils", "Backed up reading mode values: daltonizer_enabled=$originalDaltonizerEnabled, daltonizer=$originalDaltonizer")
                }

                // Both writes are attempted even if the first fails, and success needs both.
                val result1 = ShizukuHelper.executeCommand("settings put secure accessibility_display_daltonizer_enabled 1")
                val result2 = ShizukuHelper.executeCommand("settings put secure accessibility_display_daltonizer 0")

                val success = result1.success && result2.success
                if (success) {
                    LogUtils.i("ShizukuUtils", "Reading mode enabled successfully")
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to enable reading mode")
                }
                success
            } else {
                val prefs = context.getSharedPreferences("reading_mode_backup", Context.MODE_PRIVATE)
                // With no backup, the enable flag falls back to 0 and the daltonizer falls back to
                // empty, which selects deleting that key instead of writing a value.
                val originalDaltonizerEnabled = prefs.getString("accessibility_display_daltonizer_enabled", "0") ?: "0"
                val originalDaltonizer = prefs.getString("accessibility_display_daltonizer", "") ?: ""

                LogUtils.d("ShizukuUtils", "Restoring reading mode values: daltonizer_enabled=$originalDaltonizerEnabled, daltonizer=$originalDaltonizer")

                val command1 = "settings put secure accessibility_display_daltonizer_enabled $originalDaltonizerEnabled"
                val command2 = if (originalDaltonizer.isNotEmpty()) {
                    "settings put secure accessibility_display_daltonizer $originalDaltonizer"
                } else {
                    "settings delete secure accessibility_display_daltonizer"
                }

                val result1 = ShizukuHelper.executeCommand(command1)
                val result2 = ShizukuHelper.executeCommand(command2)

                val success = result1.success && result2.success
                if (success) {
                    LogUtils.i("ShizukuUtils", "Reading mode disabled successfully")
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to disable reading mode")
                }
                success
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting reading mode: enabled=$enabled", e)
            false
        }
    }

    fun readGameAnimationSpeedValue(): String? {
        return try {
            // getprop prints an empty line for an unset property, so the result is an empty
            // string, not null; null only means no channel succeeded.
            val result = runCommand("getprop debug.game.video.speed")
            result?.trim()
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading debug.game.video.speed", e)
            null
        }
    }

    fun isGameAnimationTripleSpeedEnabled(): Boolean {
        val value = readGameAnimationSpeedValue()
        // A null or empty read gives false; any case of true, such as TRUE, gives true.
        val enabled = value.equals("true", ignoreCase = true)
        LogUtils.d("ShizukuUtils", "debug.game.video.speed=$value, enabled=$enabled")
        return enabled
    }

    /**
     * Splits the comma-separated secure icon_blacklist into a set. The text null, blank output or
     * a failed read all give an empty set, and empty items from stray commas are dropped.
     */
    fun readStatusBarIconBlacklist(): Set<String> {
        return try {
            LogUtils.d("ShizukuUtils", "Reading status bar icon blacklist")
            val result = runCommand("settings get secure icon_blacklist")
            
            val blacklist = if (result.isNullOrBlank() || result.trim() == "null") {
                emptySet()
            } else {
                result.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            }
            
            LogUtils.d("ShizukuUtils", "Status bar icon blacklist: $blacklist")
            blacklist
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading status bar icon blacklist", e)
            emptySet()
        }
    }
    
    /**
     * A failed read or an unset key gives false, meaning not hidden.
     */
    fun readSystemStatusBarIconState(iconSlot: String): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Reading system status bar icon state: $iconSlot")
            val result = runCommand("settings get system status_bar_hide_icon_slot_name")
            
            // Matches whole comma-separated entries, the same way the setter does.
            val isHidden = result?.split(",")?.any { it.trim() == iconSlot } == true
            LogUtils.d("ShizukuUtils", "System status bar icon hidden state: $iconSlot = $isHidden, status_bar_hide_icon_slot_name: $result")
            isHidden
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading system status bar icon state: $iconSlot", e)
            false
        }
    }
    
    fun setSystemStatusBarIconVisibility(iconSlot: String, visible: Boolean): Boolean {
        // The readiness check requires Shizuku, although the read and the write below go through
        // runCommand, which may use either channel.
        if (!ShizukuHelper.isReady().value) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }
        
        return try {
            LogUtils.d("ShizukuUtils", "Setting system status bar icon visibility: $iconSlot = $visible")
            
            val currentValue = runCommand("settings get system status_bar_hide_icon_slot_name")
            LogUtils.d("ShizukuUtils", "Current status_bar_hide_icon_slot_name: $currentValue")
            
            // The text null, which settings get prints for an unset key, is treated as an empty
            // list.
            val iconList = if (currentValue.isNullOrBlank() || currentValue.trim() == "null") {
                mutableSetOf<String>()
            } else {
                currentValue.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableSet()
            }
            
            // The setting lists hidden slots, so a visible icon is removed from it
            val newValue = if (visible) {
                // remove does nothing when the slot is absent, so making an already-visible icon
                // visible rewrites the same list.
                iconList.remove(iconSlot)
                iconList.joinToString(",")
            } else {
                // add does nothing for a slot already present, so no duplicates appear; the set
                // keeps insertion order, so a new slot goes last.
                iconList.add(iconSlot)
                iconList.joinToString(",")
            }
            
            LogUtils.d("ShizukuUtils", "New status_bar_hide_icon_slot_name value: $newValue")
            
            // An empty list deletes the key instead of writing an empty value. Example: wifi,clock
            // with clock made visible writes wifi; then making wifi visible deletes the key.
            // Single quotes keep the list as one argument.
            val command = if (newValue.isBlank()) {
                "settings delete system status_bar_hide_icon_slot_name"
            } else {
                "settings put system status_bar_hide_icon_slot_name '$newValue'"
            }
            
            val success = executeShellCommand(command)
            
            if (success) {
                LogUtils.i("ShizukuUtils", "System status bar icon visibility changed successfully: $iconSlot = $visible")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to change system status bar icon visibility: $iconSlot")
            }
            
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting system status bar icon visibility: $iconSlot = $visible", e)
            false
        }
    }

    fun readUltraDarkModeState(): Boolean {
        // Shizuku only; the output must be exactly 1 once trimmed, and the success flag is not
        // checked.
        if (!ShizukuHelper.isReady().value) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }

        return try {
            LogUtils.i("ShizukuUtils", "Reading ultra dark mode state")
            val result = ShizukuHelper.executeCommand("settings get secure reduce_bright_colors_activated")
            val isEnabled = result.output.trim() == "1"
            LogUtils.d("ShizukuUtils", "Ultra dark mode state: $isEnabled")
            isEnabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading ultra dark mode state", e)
            false
        }
    }

    /**
     * Shizuku only, and the command's success flag is returned directly, with no read-back.
     */
    fun setUltraDarkMode(enabled: Boolean): Boolean {
        if (!ShizukuHelper.isReady().value) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }

        return try {
            LogUtils.i("ShizukuUtils", "Setting ultra dark mode: enabled=$enabled")
            val value = if (enabled) "1" else "0"
            val result = ShizukuHelper.executeCommand(
                "settings put secure reduce_bright_colors_activated $value"
            )

            if (result.success) {
                LogUtils.i("ShizukuUtils", "Ultra dark mode setting changed successfully: enabled=$enabled")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to change ultra dark mode setting")
            }

            result.success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting ultra dark mode: enabled=$enabled", e)
            false
        }
    }
}
