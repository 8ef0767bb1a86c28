package com.fenbenor.app

import android.content.pm.PackageInfo
import android.os.Looper
import com.fenbenor.app.shizuku.ShizukuHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ShizukuStandIn

/** Shizuku started and granted, as the Advanced tab finds it when the activation path is ready. */
fun startShizuku(server: ShizukuStandIn) {
    ShizukuHelper.initialize()
    server.start()
    idle()
    ShizukuHelper.requestPermission()
    idle()
    assertTrue(ShizukuHelper.isReady().value)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds: the jobs hop between the IO threads and the main thread. */
fun await(done: () -> Boolean) {
    repeat(1500) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

fun install(packageName: String) =
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

/** A test on the Robolectric phone with a Shizuku server that each test may start. */
abstract class StandInTest {
    protected val context = RuntimeEnvironment.getApplication()
    protected val resolver = context.contentResolver
    protected val server = ShizukuStandIn(context)

    @After
    fun stopShizuku() {
        server.stop()
        ShizukuHelper.destroy()
        // Compose's pending apply notification must run before the looper is reset, or later tests never recompose
        idle()
    }
}
