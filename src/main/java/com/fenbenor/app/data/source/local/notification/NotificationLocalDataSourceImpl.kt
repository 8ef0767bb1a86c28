/*
 * Stores per-notification hidden flags and a single show-only-system-apps flag as Boolean entries
 * in one private SharedPreferences file. Each read and write is a suspend function that returns
 * Result. Every method follows the same pattern: log the start, run the preference operation
 * inside a bounded attempt loop, rethrow cancellation, and log each failure. Writes report failure
 * as Result.error. Reads turn failure into Result.success carrying false or an empty map, so
 * callers of the getters never see an error. Notification keys and the setting key share the file,
 * so a notification key equal to show_only_system_apps addresses the setting itself.
 */
package com.fenbenor.app.data.source.local.notification

import android.content.Context
import android.content.SharedPreferences
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 通知设置本地数据源实现
 *
 * 负责通知设置的本地存储操作
 */
class NotificationLocalDataSourceImpl(
    private val context: Context
) : NotificationLocalDataSource {

    companion object {
        private const val TAG = "NotificationRepository"
        /**
         * 用于存储通知隐藏状态的SharedPreferences名称
         */
        private const val PREFS_NAME = "notification_settings"

        /**
         * 仅显示系统应用的设置键
         */
        private const val KEY_SHOW_ONLY_SYSTEM_APPS = "show_only_system_apps"
    }

    /**
     * 获取SharedPreferences实例
     */
    private val prefs: SharedPreferences by lazy {
        // Created on first use by any method, so the file is opened on whatever thread first calls
        // one of the suspend functions. MODE_PRIVATE limits access to this app.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 保存通知隐藏状态
     *
     * @param key 通知键
     * @param isHidden 是否隐藏
     * @return Result<Unit> 操作结果
     */
    override suspend fun saveNotificationHiddenState(key: String, isHidden: Boolean): Result<Unit> {
        val operationName = "保存通知隐藏状态: $key = $isHidden"
        val retryCount = 0
        val retryDelayMillis = 1000L
        LogUtils.d(TAG, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        // With retryCount 0, the check 0 <= 0 admits exactly one attempt. A failure raises attempt
        // to 1, the check 1 <= 0 fails, and the loop ends without reaching delay. Setting
        // retryCount to 2 would allow three attempts spaced retryDelayMillis apart.
        while (attempt <= retryCount) {
            try {
                // apply() updates the in-memory values at once and writes the file in the
                // background. Success here therefore does not mean the value is on disk, and a
                // later disk write failure is not caught by this block.
                prefs.edit().putBoolean(key, isHidden).apply()
                LogUtils.d(TAG, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(Unit)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= retryCount) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        // Reached only after every attempt failed. The last caught exception is wrapped, and a
        // generic one is used if none was recorded.
        return Result.error(lastException ?: Exception("未知错误"))
    }

    /**
     * 获取通知隐藏状态
     *
     * @param key 通知键
     * @return Result<Boolean> 通知是否隐藏，失败时返回默认值 false
     */
    override suspend fun getNotificationHiddenState(key: String): Result<Boolean> {
        val operationName = "获取通知隐藏状态: $key"
        val fallbackValue = false
        val retryCount = 0
        val retryDelayMillis = 1000L
        LogUtils.d(TAG, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= retryCount) {
            try {
                // A missing key yields false directly. getBoolean throws ClassCastException if the
                // key holds a non-Boolean value; that exception lands in the Exception clause and
                // ends as the fallback false, as does any other failure.
                val hidden = prefs.getBoolean(key, false)
                LogUtils.d(TAG, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(hidden)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= retryCount) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        // The failure is logged but still returned as success, so a caller cannot tell a read
        // error from a key that is simply not hidden.
        LogUtils.w(TAG, "使用默认值: $operationName")
        return Result.success(fallbackValue)
    }

    /**
     * 获取所有通知的隐藏状态
     *
     * @return Result<Map<String, Boolean>> 所有通知的隐藏状态，失败时返回空表
     */
    override suspend fun getAllHiddenStates(): Result<Map<String, Boolean>> {
        val operationName = "获取所有隐藏状态"
        val fallbackValue = emptyMap<String, Boolean>()
        val retryCount = 0
        val retryDelayMillis = 1000L
        LogUtils.d(TAG, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= retryCount) {
            try {
                // This returns every entry in the notification_settings file. That includes
                // show_only_system_apps, which is also a Boolean, so it is skipped below.
                val allPrefs = prefs.all
                // Example: entries {a=true, show_only_system_apps=true, b="x"} become {a=true}.
                // The cast in mapValues cannot fail, because filter kept only Boolean values.
                val hiddenStates = allPrefs.filter { it.key != KEY_SHOW_ONLY_SYSTEM_APPS && it.value is Boolean }
                    .mapValues { it.value as Boolean }
                LogUtils.d(TAG, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(hiddenStates)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= retryCount) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        // On any failure the caller receives an empty map as a success, which is the same result
        // as a file with no notification entries.
        LogUtils.w(TAG, "使用默认值: $operationName")
        return Result.success(fallbackValue)
    }

    /**
     * 移除通知隐藏状态
     *
     * @param key 通知键
     * @return Result<Unit> 操作结果
     */
    override suspend fun removeNotificationHiddenState(key: String): Result<Unit> {
        val operationName = "移除通知隐藏状态: $key"
        val retryCount = 0
        val retryDelayMillis = 1000L
        LogUtils.d(TAG, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= retryCount) {
            try {
                // Removing a key that is absent is not treated as an error; the edit still applies
                // and the method returns success. A key equal to show_only_system_apps would clear
                // the setting here.
                prefs.edit().remove(key).apply()
                LogUtils.d(TAG, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(Unit)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= retryCount) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        // Same error path as the save method: the last exception is returned as Result.error.
        return Result.error(lastException ?: Exception("未知错误"))
    }

    /**
     * 设置是否仅显示系统应用通知
     *
     * @param showOnlySystemApps 是否仅显示系统应用通知
     * @return Result<Unit> 操作结果
     */
    override suspend fun setShowOnlySystemApps(showOnlySystemApps: Boolean): Result<Unit> {
        val operationName = "设置仅显示系统应用: $showOnlySystemApps"
        val retryCount = 0
        val retryDelayMillis = 1000L
        LogUtils.d(TAG, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= retryCount) {
            try {
                // Written to the same file as the notification keys, which is why
                // getAllHiddenStates filters this key out.
                prefs.edit().putBoolean(KEY_SHOW_ONLY_SYSTEM_APPS, showOnlySystemApps).apply()
                LogUtils.d(TAG, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(Unit)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= retryCount) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        return Result.error(lastException ?: Exception("未知错误"))
    }

    /**
     * 获取是否仅显示系统应用通知
     *
     * @return Result<Boolean> 是否仅显示系统应用通知，失败时返回默认值 false
     */
    override suspend fun getShowOnlySystemApps(): Result<Boolean> {
        val operationName = "获取仅显示系统应用设置"
        val fallbackValue = false
        val retryCount = 0
        val retryDelayMillis = 1000L
        LogUtils.d(TAG, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= retryCount) {
            try {
                // Defaults to false when the setting was never written. A non-Boolean stored
                // value, or any other failure, also ends in false through the fallback path below.
                val showOnlySystemApps = prefs.getBoolean(KEY_SHOW_ONLY_SYSTEM_APPS, false)
                LogUtils.d(TAG, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(showOnlySystemApps)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= retryCount) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        LogUtils.w(TAG, "使用默认值: $operationName")
        // As with the other getters, the fallback is wrapped in success, so this call never
        // returns Result.error.
        return Result.success(fallbackValue)
    }
}
