/*
 * Stand-in for the Shizuku service, the privileged server that the Shizuku app starts through adb
 * (uid 2000) or root (uid 0). It implements IShizukuService from Shizuku's served AIDL package and
 * hands itself to the app in process the way the server does: through the app's ShizukuProvider
 * ("sendBinder"). The processes it starts run their commands through PhoneShell with the server's
 * uid, over real pipes (FIFOs) as a remote process's streams are. [allowOnRequest] is the user's
 * answer in the permission dialog that the Shizuku app would show.
 */
package stubs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import moe.shizuku.api.BinderContainer
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuApplication
import moe.shizuku.server.IShizukuService
import moe.shizuku.server.IShizukuServiceConnection
import rikka.shizuku.Shizuku
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ShizukuStandIn(
    private val context: Context,
    private val uid: Int = PhoneShell.SHELL_UID,
    var allowOnRequest: Boolean = true,
) : IShizukuService.Stub() {

    private var permissionGranted = false
    private var application: IShizukuApplication? = null

    /** Starts the server: its binder reaches the app through the app's ShizukuProvider. */
    fun start() {
        val extras = Bundle()
        extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", BinderContainer(this))
        context.contentResolver.call(Uri.parse("content://${context.packageName}.shizuku"), "sendBinder", null, extras)
    }

    /** Stops the server: the app's client gets the binder's death, as linkToDeath would deliver it. */
    fun stop() = Shizuku.onBinderReceived(null, context.packageName)

    override fun attachApplication(application: IShizukuApplication, args: Bundle?) {
        this.application = application
        application.bindApplication(Bundle().apply {
            putInt("shizuku:attach-reply-uid", uid)
            putInt("shizuku:attach-reply-version", VERSION)
            putString("shizuku:attach-reply-secontext", if (uid == PhoneShell.ROOT_UID) "u:r:su:s0" else "u:r:shell:s0")
            putBoolean("shizuku:attach-reply-permission-granted", permissionGranted)
        })
    }

    override fun requestPermission(requestCode: Int) {
        permissionGranted = allowOnRequest
        application?.dispatchRequestPermissionResult(requestCode, Bundle().apply {
            putBoolean("shizuku:request-permission-reply-allowed", allowOnRequest)
        })
    }

    override fun checkSelfPermission() = permissionGranted

    override fun getVersion() = VERSION

    override fun getUid() = uid

    override fun newProcess(cmd: Array<String>, env: Array<String>?, dir: String?): IRemoteProcess {
        check(permissionGranted) { "Permission Denial: newProcess from uid ${android.os.Process.myUid()}" }
        return RemoteProcess(cmd.joinToString(" "))
    }

    /** A process whose stdin, stdout and stderr are FIFOs; it runs once the app closes stdin. */
    private inner class RemoteProcess(private val command: String) : IRemoteProcess.Stub() {
        private val dir = Files.createTempDirectory("shizuku-process").toFile()
        private val stdin = fifo("stdin")
        private val stdout = fifo("stdout")
        private val stderr = fifo("stderr")
        // Opened read-write so that opening never blocks; the app's readers see the end when closed.
        private val outWriter = RandomAccessFile(stdout, "rw")
        private val errWriter = RandomAccessFile(stderr, "rw")
        @Volatile private var exitCode: Int? = null
        @Volatile private var destroyed = false
        // sh has stdin open before the app writes to it; else a write and close could come first and be lost.
        private val stdinOpen = CountDownLatch(1)
        // The process ends only once the app's readers hold stdout and stderr, as they would hold a real pipe;
        // else the app could see the exit, destroy the process and find the FIFOs gone.
        private val readersOpen = CountDownLatch(2)

        init {
            Thread {
                val input = FileInputStream(stdin).use {
                    stdinOpen.countDown()
                    String(it.readBytes())
                }
                if (!destroyed) {
                    val result = PhoneShell(context, uid).run(command, input)
                    runCatching {
                        outWriter.write(result.stdout.toByteArray())
                        errWriter.write(result.stderr.toByteArray())
                    }
                    readersOpen.await(10, TimeUnit.SECONDS)
                    exitCode = result.exitCode
                }
                outWriter.close()
                errWriter.close()
            }.apply { name = "ShizukuStandInProcess" }.start()
        }

        private fun fifo(name: String): File {
            val file = File(dir, name)
            check(ProcessBuilder("mkfifo", file.path).start().waitFor() == 0) { "mkfifo failed" }
            return file
        }

        override fun getOutputStream(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(stdin, ParcelFileDescriptor.MODE_WRITE_ONLY).also { stdinOpen.await() }

        override fun getInputStream(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(stdout, ParcelFileDescriptor.MODE_READ_ONLY).also { readersOpen.countDown() }

        override fun getErrorStream(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(stderr, ParcelFileDescriptor.MODE_READ_ONLY).also { readersOpen.countDown() }

        override fun exitValue() = exitCode ?: throw IllegalThreadStateException("process hasn't exited")

        override fun destroy() {
            destroyed = true
            // Ends a wait for stdin that the app never opened.
            RandomAccessFile(stdin, "rw").close()
            dir.deleteRecursively()
        }

        override fun waitFor(): Int = throw UnsupportedOperationException()
        override fun alive(): Boolean = throw UnsupportedOperationException()
        override fun waitForTimeout(timeout: Long, unit: String?): Boolean = throw UnsupportedOperationException()
    }

    // The app calls none of these.
    override fun checkPermission(permission: String?): Int = throw UnsupportedOperationException()
    override fun getSELinuxContext(): String = throw UnsupportedOperationException()
    override fun getSystemProperty(name: String?, defaultValue: String?): String = throw UnsupportedOperationException()
    override fun setSystemProperty(name: String?, value: String?): Unit = throw UnsupportedOperationException()
    override fun addUserService(conn: IShizukuServiceConnection?, args: Bundle?): Int = throw UnsupportedOperationException()
    override fun removeUserService(conn: IShizukuServiceConnection?, args: Bundle?): Int = throw UnsupportedOperationException()
    override fun shouldShowRequestPermissionRationale() = false
    override fun exit(): Unit = throw UnsupportedOperationException()
    override fun attachUserService(binder: android.os.IBinder?, options: Bundle?): Unit = throw UnsupportedOperationException()
    override fun dispatchPackageChanged(intent: android.content.Intent?): Unit = throw UnsupportedOperationException()
    override fun isHidden(uid: Int): Boolean = throw UnsupportedOperationException()
    override fun dispatchPermissionConfirmationResult(requestUid: Int, requestPid: Int, requestCode: Int, data: Bundle?): Unit =
        throw UnsupportedOperationException()
    override fun getFlagsForUid(uid: Int, mask: Int): Int = throw UnsupportedOperationException()
    override fun updateFlagsForUid(uid: Int, mask: Int, value: Int): Unit = throw UnsupportedOperationException()

    companion object {
        const val VERSION = 13
    }
}
