/*
 * Stand-in for the phone's shell: /system/bin/sh and the commands the app sends through Shizuku or
 * adb (settings, getprop/setprop, id, su, sh, echo, pm, cmd connectivity, dumpsys package/battery, touch, rm). This machine has no phone, so the commands work on the Robolectric
 * device: its Settings provider, system properties, PackageManager, battery broadcast and shared storage. What
 * Robolectric keeps nowhere (who suspended a package, firewall chain 3, battery overrides) is kept per
 * application in Device. Entry point: PhoneShell(context, uid).run(script).
 */
package stubs

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.SuspendDialogInfo
import android.os.BatteryManager
import android.os.Environment
import android.os.SystemProperties
import android.provider.Settings
import java.io.File
import java.util.WeakHashMap

class PhoneShell @JvmOverloads constructor(private val context: Context, val uid: Int = SHELL_UID) {

    class Result(val exitCode: Int, val stdout: String, val stderr: String)

    /** What the device keeps beyond Robolectric's own state, one per application. */
    class Device {
        val suspendingPackage = mutableMapOf<String, String>()
        var chain3Enabled = false
        val networkingDisabled = mutableSetOf<String>()
        var batteryBeforeOverride: Intent? = null
    }

    private val device = device(context)

    /** Runs a script the way sh does: lines and `;` in order, quotes, `\` escapes and comments. */
    @JvmOverloads
    fun run(script: String, stdin: String = ""): Result {
        val commands = try {
            parse(script)
        } catch (e: IllegalArgumentException) {
            return Result(2, "", "/system/bin/sh: syntax error: ${e.message}\n")
        }
        var exitCode = 0
        val out = StringBuilder()
        val err = StringBuilder()
        for (args in commands) {
            val result = exec(args.map { it.replace("\$?", "$exitCode") }, stdin)
            exitCode = result.exitCode
            out.append(result.stdout)
            err.append(result.stderr)
        }
        return Result(exitCode, out.toString(), err.toString())
    }

    private fun parse(script: String): List<List<String>> {
        val commands = mutableListOf(mutableListOf<String>())
        var word: StringBuilder? = null
        fun word() = word ?: StringBuilder().also { word = it }
        fun endWord() {
            word?.let { commands.last().add(it.toString()) }
            word = null
        }
        var i = 0
        while (i < script.length) {
            val c = script[i]
            when {
                c == '\'' -> {
                    val end = script.indexOf('\'', i + 1)
                    require(end >= 0) { "unterminated quoted string" }
                    word().append(script, i + 1, end)
                    i = end
                }
                c == '"' -> {
                    val w = word()
                    i++
                    while (i < script.length && script[i] != '"') {
                        if (script[i] == '\\' && i + 1 < script.length && script[i + 1] in "\"\\$`") i++
                        w.append(script[i++])
                    }
                    require(i < script.length) { "unterminated quoted string" }
                }
                c == '\\' && i + 1 < script.length -> {
                    if (script[++i] != '\n') word().append(script[i])
                }
                c == ';' || c == '\n' -> {
                    endWord()
                    commands.add(mutableListOf())
                }
                c == '#' && word == null -> while (i + 1 < script.length && script[i + 1] != '\n') i++
                c.isWhitespace() -> endWord()
                else -> word().append(c)
            }
            i++
        }
        endWord()
        return commands.filter { it.isNotEmpty() }
    }

    private fun exec(args: List<String>, stdin: String): Result = try {
        when (args[0]) {
            "sh" -> when {
                args.getOrNull(1) == "-c" -> run(args.getOrElse(2) { "" }, stdin)
                args.size > 1 -> {
                    val file = devicePath(args[1])
                    if (file.isFile) run(file.readText(), stdin)
                    else Result(127, "", "sh: ${args[1]}: No such file or directory\n")
                }
                else -> run(stdin)
            }
            "su" -> if (uid != ROOT_UID) {
                notFound("su")
            } else {
                val shell = PhoneShell(context, args.getOrNull(1)?.toInt() ?: ROOT_UID)
                if (args.size > 2) shell.exec(args.drop(2), stdin) else shell.run(stdin)
            }
            "id" -> {
                val name = if (uid == ROOT_UID) "root" else "shell"
                ok(if (args.getOrNull(1) == "-u") "$uid" else "uid=$uid($name) gid=$uid($name) groups=$uid($name)")
            }
            "echo" -> ok(args.drop(1).joinToString(" "))
            "getprop" -> Result(0, SystemProperties.get(args[1]) + "\n", "")
            "setprop" -> {
                SystemProperties.set(args[1], args[2])
                ok()
            }
            "settings" -> settings(args.drop(1))
            "pm" -> pm(args.drop(1).filterIndexed { i, a -> a != "--user" && args.getOrNull(i) != "--user" })
            "cmd" -> cmd(args.drop(1))
            "dumpsys" -> dumpsys(args.drop(1))
            "touch" -> {
                val file = devicePath(args[1])
                if (file.exists()) file.setLastModified(System.currentTimeMillis()) else file.createNewFile()
                ok()
            }
            "rm" -> rm(args.drop(1))
            else -> notFound(args[0])
        }
    } catch (e: IndexOutOfBoundsException) {
        Result(1, "", "${args[0]}: missing argument\n")
    } catch (e: NumberFormatException) {
        Result(1, "", "${args[0]}: bad number: ${e.message}\n")
    }

    private fun settings(args: List<String>): Result {
        val resolver = context.contentResolver
        val (verb, table, key) = Triple(args[0], args[1], args[2])
        val get: (String) -> String? = when (table) {
            "system" -> { k -> Settings.System.getString(resolver, k) }
            "secure" -> { k -> Settings.Secure.getString(resolver, k) }
            "global" -> { k -> Settings.Global.getString(resolver, k) }
            else -> return Result(1, "", "Invalid namespace '$table'\n")
        }
        val put: (String, String?) -> Boolean = when (table) {
            "system" -> { k, v -> Settings.System.putString(resolver, k, v) }
            "secure" -> { k, v -> Settings.Secure.putString(resolver, k, v) }
            else -> { k, v -> Settings.Global.putString(resolver, k, v) }
        }
        return when (verb) {
            "get" -> ok(get(key) ?: "null")
            "put" -> {
                put(key, args[3])
                ok()
            }
            "delete" -> {
                val existed = get(key) != null
                if (existed) put(key, null)
                ok("Deleted ${if (existed) 1 else 0} rows")
            }
            else -> Result(1, "", "Invalid command: $verb\n")
        }
    }

    private fun pm(args: List<String>): Result {
        val pm = context.packageManager
        val pkg = args[1]
        if (!installed(pkg)) return Result(1, "", "Error: package $pkg not found\n")
        return when (args[0]) {
            "path" -> ok("package:" + pm.getApplicationInfo(pkg, 0).sourceDir)
            "suspend", "unsuspend" -> {
                val suspend = args[0] == "suspend"
                pm.setPackagesSuspended(arrayOf(pkg), suspend, null, null, null as SuspendDialogInfo?)
                if (suspend) device.suspendingPackage[pkg] = if (uid == ROOT_UID) "root" else "com.android.shell"
                else device.suspendingPackage.remove(pkg)
                ok("Package $pkg new suspended state: $suspend")
            }
            else -> Result(1, "", "Unknown command: ${args[0]}\n")
        }
    }

    private fun cmd(args: List<String>): Result {
        if (args[0] != "connectivity") return Result(20, "", "cmd: Can't find service: ${args[0]}\n")
        return when (args[1]) {
            "set-chain3-enabled" -> {
                device.chain3Enabled = args[2].toBooleanStrict()
                ok()
            }
            "set-package-networking-enabled" -> {
                val enabled = args[2].toBooleanStrict()
                if (!installed(args[3])) return Result(1, "", "No such package: ${args[3]}\n")
                if (enabled) device.networkingDisabled.remove(args[3]) else device.networkingDisabled.add(args[3])
                ok()
            }
            else -> Result(1, "", "Unknown command: ${args[1]}\n")
        }
    }

    private fun dumpsys(args: List<String>): Result = when (args.getOrNull(0)) {
        "package" -> dumpPackage(args[1])
        "battery" -> battery(args.drop(1))
        else -> Result(0, "", "Can't find service: ${args.getOrNull(0)}\n")
    }

    private fun dumpPackage(pkg: String): Result {
        if (!installed(pkg)) return ok("Unable to find package: $pkg")
        val pm = context.packageManager
        val info = pm.getPackageInfo(pkg, 0)
        val owner = device.suspendingPackage[pkg]
        return ok(buildString {
            appendLine("Packages:")
            appendLine("  Package [$pkg] (${Integer.toHexString(pkg.hashCode())}):")
            appendLine("    userId=${info.applicationInfo?.uid}")
            appendLine("    versionName=${info.versionName}")
            appendLine("    codePath=${info.applicationInfo?.sourceDir}")
            append("    User 0: installed=true hidden=false suspended=${pm.isPackageSuspended(pkg)}")
            append(" enabled=${pm.getApplicationEnabledSetting(pkg)}")
            if (owner != null) append("\n      suspendingPackage=<0>$owner dialogInfo=null")
        })
    }

    /** `dumpsys battery [set level|usb|ac|status N | reset]`, on the sticky battery broadcast. */
    private fun battery(args: List<String>): Result {
        val current = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: Intent(Intent.ACTION_BATTERY_CHANGED)
        when (args.getOrNull(0)) {
            null -> {
                val plugged = current.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                return ok(buildString {
                    appendLine("Current Battery Service state:")
                    if (device.batteryBeforeOverride != null) appendLine("  (UPDATES STOPPED -- use 'reset' to restart)")
                    appendLine("  AC powered: ${plugged == BatteryManager.BATTERY_PLUGGED_AC}")
                    appendLine("  USB powered: ${plugged == BatteryManager.BATTERY_PLUGGED_USB}")
                    appendLine("  status: ${current.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)}")
                    appendLine("  level: ${current.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)}")
                    append("  scale: ${current.getIntExtra(BatteryManager.EXTRA_SCALE, 100)}")
                })
            }
            "reset" -> device.batteryBeforeOverride?.let {
                device.batteryBeforeOverride = null
                @Suppress("DEPRECATION") context.sendStickyBroadcast(it)
            }
            "set" -> {
                if (device.batteryBeforeOverride == null) device.batteryBeforeOverride = Intent(current)
                val value = args[2].toInt()
                val changed = Intent(current)
                when (args[1]) {
                    "level" -> changed.putExtra(BatteryManager.EXTRA_LEVEL, value)
                    "status" -> changed.putExtra(BatteryManager.EXTRA_STATUS, value)
                    "usb", "ac" -> {
                        val flag = if (args[1] == "usb") BatteryManager.BATTERY_PLUGGED_USB else BatteryManager.BATTERY_PLUGGED_AC
                        val plugged = current.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                        changed.putExtra(BatteryManager.EXTRA_PLUGGED, if (value != 0) plugged or flag else plugged and flag.inv())
                    }
                    else -> return Result(1, "", "Unknown set option: ${args[1]}\n")
                }
                @Suppress("DEPRECATION") context.sendStickyBroadcast(changed)
            }
            else -> return Result(1, "", "Unknown battery command: ${args[0]}\n")
        }
        return ok()
    }

    /** `rm [-f] [-r|-rf] PATH`: a folder needs -r, a missing path is an error unless -f. */
    private fun rm(args: List<String>): Result {
        val flags = args.filter { it.startsWith("-") }.joinToString("")
        val file = devicePath(args.last { !it.startsWith("-") })
        return when {
            !file.exists() -> if ('f' in flags) ok() else Result(1, "", "rm: ${file.path}: No such file or directory\n")
            file.isDirectory && 'r' !in flags -> Result(1, "", "rm: ${file.path}: is a directory\n")
            else -> {
                file.deleteRecursively()
                ok()
            }
        }
    }

    private fun installed(pkg: String) = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The phone's shared storage is Robolectric's external storage directory. */
    private fun devicePath(path: String) =
        File(path.replaceFirst(Regex("^/(storage/emulated/0|sdcard)"), Environment.getExternalStorageDirectory().path))

    private fun ok(out: String = "") = Result(0, if (out.isEmpty()) "" else out + "\n", "")

    private fun notFound(name: String) = Result(127, "", "/system/bin/sh: $name: inaccessible or not found\n")

    companion object {
        const val SHELL_UID = 2000
        const val ROOT_UID = 0
        private val devices = WeakHashMap<Context, Device>()

        /** The device state that Robolectric does not keep, for the application of [context]. */
        @JvmStatic
        fun device(context: Context): Device = devices.getOrPut(context.applicationContext) { Device() }
    }
}
