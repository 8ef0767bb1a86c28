/*
 * Compose helpers that run a callback once after a delay or ignore repeat clicks within a time
 * window, plus a reader for this app's installed version.
 */
package com.fenbenor.app.utils

import android.content.Context
import android.os.SystemClock
import androidx.core.content.pm.PackageInfoCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * 延迟执行辅助函数
 * @param delayMs 延迟毫秒数
 * @param action 要执行的回调
 */
@Composable
fun rememberDelayedAction(
    delayMs: Long,
    action: () -> Unit
) {
    // Keyed on Unit, the delay starts once when the call enters composition and is cancelled if it
    // leaves first.
    LaunchedEffect(Unit) {
        delay(delayMs)
        action()
    }
}

/**
 * 防抖点击辅助函数
 * @param debounceMs 防抖延迟毫秒数
 * @param onClick 要执行的回调
 */
@Composable
fun rememberDebounceClick(
    debounceMs: Long = 500, onClick: () -> Unit
): () -> Unit {
    val lastClickTime = remember { mutableStateOf(0L) }
    return remember(debounceMs, onClick) {
        {
            val now = SystemClock.elapsedRealtime()
            // The check is strictly greater: with 500 ms, clicks at 1000 and 1400 run only the
            // first, while a click at 1600 runs (600 > 500).
            if (now - lastClickTime.value > debounceMs) {
                lastClickTime.value = now
                onClick()
            }
        }
    }
}

object AppUtils {
    /**
     * 已安装版本：(versionName, versionCode)
     */
    fun getAppVersion(context: Context): Pair<String, Long> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return Pair(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
    }
}
