/*
 * Fetches app update metadata over the network and keeps it, with sync and check times, ignored
 * versions, dialog state and the update config, in the local data source. Remote reads go through
 * fetchFromSources, which races a primary source against a fallback URL, and hand each successful
 * fetch to a transform that may turn it into an error. checkForUpdate uses a fresh cache when it
 * can, stores each fetched result with its sync time, and falls back to the cache when a fetch
 * fails or throws, unless a refresh was forced. Every override that only touches local storage
 * catches exceptions, logs them and returns a default instead.
 */
package com.fenbenor.app.data.repository

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.UpdateConfig
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.data.source.local.UpdateLocalDataSource
import com.fenbenor.app.data.source.remote.UpdateRemoteDataSource
import com.fenbenor.app.domain.util.UpdateSourceManager
import com.fenbenor.app.domain.validator.UpdateValidator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.selects.select

/**
 * 更新仓库实现类
 * 协调远程数据源和本地数据源，提供完整的更新管理功能
 * 提供错误处理和日志记录
 *
 * 使用分离模块化设计：
 * - 远程数据源 (UpdateRemoteDataSource): 负责网络操作
 * - 本地数据源 (UpdateLocalDataSource): 负责本地存储操作
 * - 仓库层 (UpdateRepository): 负责业务逻辑协调和错误处理
 */
class UpdateRepositoryImpl(
    private val remoteDataSource: UpdateRemoteDataSource,
    private val localDataSource: UpdateLocalDataSource,
    private val sourceManager: UpdateSourceManager,
    private val validator: UpdateValidator
) : UpdateRepository {

    companion object {
        private const val TAG = "UpdateRepository"
        /**
         * How long the primary source runs alone before the fallback is started; 5_000 ms matches
         * the five seconds named in the log text.
         */
        private const val FALLBACK_START_DELAY_MS = 5_000L
    }

    /**
     * Keeps the result together with its source, so that after a select the winner can be
     * identified and the other deferred chosen.
     */
    data class SourceResult(
        val source: UpdateSource,
        val result: Result<UpdateInfo>
    )

    /**
     * The name is used both in log text and to tell sources apart in fetchFromSources, so the
     * primary and fallback names must differ.
     */
    data class UpdateSource(
        val name: String,
        val url: String
    )

    /**
     * Passes every success through unchanged, with no validation; only getUpdateLog uses it.
     */
    private suspend fun fetchFromRemote(): Result<UpdateInfo> = fetchFromSources { info, _ ->
        Result.success(info)
    }

    /**
     * A fetched UpdateInfo that fails validation becomes an error result, so the race treats it as
     * a failed source and the other source still gets its chance.
     */
    private suspend fun fetchValidatedFromRemote(): Result<UpdateInfo> = fetchFromSources { info, sourceName ->
        when (val validationResult = validator.validateUpdateInfo(info)) {
            is UpdateValidator.ValidationResult.Success -> Result.success(info)
            is UpdateValidator.ValidationResult.Error -> {
                LogUtils.w(TAG, "$sourceName 更新信息验证失败: ${validationResult.errors}")
                Result.error(validationResult.formattedErrorMessage)
            }
        }
    }

    /**
     * Only a successful raw result goes through transformSuccess; a failed fetch is returned as it
     * is, inside a SourceResult tagged with its source.
     */
    suspend fun fetchFromSource(
        source: UpdateSource,
        transformSuccess: (UpdateInfo, String) -> Result<UpdateInfo>
    ): SourceResult {
        LogUtils.d(TAG, "尝试从${source.name} 获取更新信息")
        val rawResult = remoteDataSource.getUpdateInfo(source.url)
        val result = if (rawResult.isSuccess) {
            transformSuccess(rawResult.getOrThrow(), source.name)
        } else {
            rawResult
        }
        return SourceResult(source, result)
    }

    // 主源 5 秒内未返回时启动备用源，两者竞速取先返回的结果
    private suspend fun fetchFromSources(
        transformSuccess: (UpdateInfo, String) -> Result<UpdateInfo>
    ): Result<UpdateInfo> = coroutineScope {
        val primarySource = UpdateSource("主源", sourceManager.getPrimarySource())
        val fallbackUrl = "https://repo.example/team/app/-/git/raw/main/version.json".trim()
        // With an empty fallback URL, only the primary source is queried and its result is
        // returned as is, with no timeout or race.
        if (fallbackUrl.isEmpty()) {
            return@coroutineScope fetchFromSource(primarySource, transformSuccess).result
        }

        val fallbackSource = UpdateSource("备用源", fallbackUrl)

        // The primary fetch starts as a child of coroutineScope, so it keeps running even if the
        // timed wait below gives up.
        val primaryDeferred = async { fetchFromSource(primarySource, transformSuccess) }
        // A timeout cancels only this await, not primaryDeferred. Null here means the primary has
        // not finished within FALLBACK_START_DELAY_MS.
        val earlyPrimaryResult = withTimeoutOrNull(FALLBACK_START_DELAY_MS) {
            primaryDeferred.await()
        }
        // If the primary answered in time, a success is returned at once. A failure runs the
        // fallback in sequence, not as a race. For example, if the primary fails after 2 s, the
        // fallback is fetched straight away and its result is returned whether it succeeds or
        // fails.
        if (earlyPrimaryResult != null) {
            if (earlyPrimaryResult.result.isSuccess) {
                return@coroutineScope earlyPrimaryResult.result
            }

            LogUtils.w(
                TAG,
                "主源获取更新信息失败: ${earlyPrimaryResult.result.getErrorMessage()}"
            )
            LogUtils.w(TAG, "主源已失败，立即切换备用源")

            val fallbackResult = fetchFromSource(fallbackSource, transformSuccess)
            if (fallbackResult.result.isSuccess) {
                LogUtils.w(TAG, "已使用备用源更新信息")
            } else {
                LogUtils.w(TAG, "备用源获取更新信息失败: ${fallbackResult.result.getErrorMessage()}")
            }
            return@coroutineScope fallbackResult.result
        }

        // From here on both sources run at the same time, and select resumes with whichever
        // deferred completes first.
        LogUtils.w(TAG, "主源 5 秒未返回，启动备用源竞速")
        val fallbackDeferred = async { fetchFromSource(fallbackSource, transformSuccess) }
        val firstResult = select<SourceResult> {
            primaryDeferred.onAwait { it }
            fallbackDeferred.onAwait { it }
        }

        if (firstResult.result.isSuccess) {
            if (firstResult.source.name != primarySource.name) {
                LogUtils.w(TAG, "已使用${firstResult.source.name}更新信息")
            }
            // Cancelling both lets coroutineScope return without waiting for the slower fetch.
            // Cancelling the one that already completed has no effect.
            primaryDeferred.cancel()
            fallbackDeferred.cancel()
            return@coroutineScope firstResult.result
        }

        LogUtils.w(TAG, "${firstResult.source.name} 获取更新信息失败: ${firstResult.result.getErrorMessage()}")
        // After the first finisher fails, the other deferred's result is returned whether it
        // succeeds or not. For example, if the fallback fails at 6 s, the code waits for the
        // primary and returns its eventual outcome.
        val remainingDeferred = if (firstResult.source.name == primarySource.name) fallbackDeferred else primaryDeferred
        val secondResult = remainingDeferred.await()
        if (secondResult.result.isSuccess) {
            if (secondResult.source.name != primarySource.name) {
                LogUtils.w(TAG, "已使用${secondResult.source.name}更新信息")
            }
        } else {
            LogUtils.w(TAG, "${secondResult.source.name} 获取更新信息失败: ${secondResult.result.getErrorMessage()}")
        }
        secondResult.result
    }

    /**
     * 检查缓存是否有效
     * 缓存有效期为检查间隔的一半时间
     *
     * @return 缓存是否有效
     */
    private fun isCacheValid(): Boolean {
        // The validity window is measured from the last successful sync, not from the last check
        // time.
        val lastSyncTime = localDataSource.getLastSyncTime()
        val currentTime = System.currentTimeMillis()
        val config = getUpdateConfig()
        // Example: a checkInterval of 86_400_000 ms keeps the cache fresh for 43_200_000 ms after
        // a sync. With a checkInterval of 0, the cache is never fresh unless the clock has moved
        // backwards.
        return (currentTime - lastSyncTime) < (config.checkInterval / 2)
    }

    override suspend fun checkForUpdate(forceRefresh: Boolean): Result<UpdateInfo> {
        val operation = "检查更新，强制刷新: $forceRefresh"
        LogUtils.d(TAG, "开始执行: $operation")

        return try {
            // The value is set inside the let lambda, so it has to be a var. Null means the remote
            // fetch below must run.
            var cachedResult: Result<UpdateInfo>? = null
            if (!forceRefresh) {
                // The cache is used only when an entry exists and isCacheValid holds; a stale
                // entry falls through to the network.
                localDataSource.getCachedUpdateInfo()?.let { cachedInfo ->
                    if (isCacheValid()) {
                        LogUtils.d(TAG, "使用缓存的更新信息")
                        cachedResult = Result.success(cachedInfo)
                    }
                }
            }

            // A validated success is cached and the sync time is updated, which restarts the
            // freshness window isCacheValid checks. A failure is passed on untouched.
            val primaryResult = cachedResult ?: fetchValidatedFromRemote().let { fetchedResult ->
                if (fetchedResult.isSuccess) {
                    val updateInfo = fetchedResult.getOrNull()!!
                    localDataSource.cacheUpdateInfo(updateInfo)
                    localDataSource.updateLastSyncTime()
                    LogUtils.d(TAG, "更新信息获取并缓存成功: ${updateInfo.versionName}")
                    Result.success(updateInfo)
                } else {
                    fetchedResult
                }
            }

            if (primaryResult.isSuccess) {
                LogUtils.d(TAG, "主要操作成功: $operation")
                primaryResult
            } else {
                LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $operation")

                // This fallback ignores freshness, so stale cached data can be returned. A forced
                // refresh skips it and reports the remote error instead.
                val cachedInfo = if (!forceRefresh) localDataSource.getCachedUpdateInfo() else null
                cachedInfo?.let {
                    LogUtils.d(TAG, "使用缓存成功: $operation")
                    return Result.success(it)
                }

                LogUtils.e(TAG, "缓存也不可用: $operation")
                primaryResult
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $operation", e)

            // Nested so that a failing cache read still gives an error result that carries the
            // original exception e rather than the cache exception.
            try {
                val cachedInfo = if (!forceRefresh) localDataSource.getCachedUpdateInfo() else null
                cachedInfo?.let {
                    LogUtils.d(TAG, "异常后使用缓存成功: $operation")
                    return Result.success(it)
                }

                LogUtils.e(TAG, "异常后缓存也不可用: $operation")
                Result.error(e)
            } catch (cacheException: Exception) {
                LogUtils.e(TAG, "缓存操作也失败: $operation", cacheException)
                Result.error(e)
            }
        }
    }

    /**
     * Uses the unvalidated fetch and never writes to the cache. The cache fallback ignores
     * freshness, and there is no forceRefresh to turn it off.
     */
    override suspend fun getUpdateLog(): Result<String> {
        val operation = "获取更新日志"
        LogUtils.d(TAG, "开始执行: $operation")

        return try {
            val fetchedResult = fetchFromRemote()
            val remoteResult: Result<String> = if (fetchedResult.isSuccess) {
                val updateInfo = fetchedResult.getOrNull()!!
                Result.success(updateInfo.getFormattedFullUpdateLog())
            } else {
                // Any fetch failure is replaced by this fixed message, so the original error text
                // is lost.
                Result.error("无法获取更新日志")
            }

            if (remoteResult.isSuccess) {
                LogUtils.d(TAG, "主要操作成功: $operation")
                remoteResult
            } else {
                LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $operation")

                val cachedInfo = localDataSource.getCachedUpdateInfo()
                val cachedUpdateLog = cachedInfo?.getFormattedFullUpdateLog()
                // An empty formatted log counts as unavailable, the same as having no cached info.
                if (!cachedUpdateLog.isNullOrEmpty()) {
                    LogUtils.d(TAG, "使用缓存成功: $operation")
                    return Result.success(cachedUpdateLog)
                }

                LogUtils.e(TAG, "缓存也不可用: $operation")
                remoteResult
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $operation", e)

            try {
                val cachedInfo = localDataSource.getCachedUpdateInfo()
                val cachedUpdateLog = cachedInfo?.getFormattedFullUpdateLog()
                if (!cachedUpdateLog.isNullOrEmpty()) {
                    LogUtils.d(TAG, "异常后使用缓存成功: $operation")
                    return Result.success(cachedUpdateLog)
                }

                LogUtils.e(TAG, "异常后缓存也不可用: $operation")
                Result.error(e)
            } catch (cacheException: Exception) {
                LogUtils.e(TAG, "缓存操作也失败: $operation", cacheException)
                Result.error(e)
            }
        }
    }

    override fun getCachedUpdateInfo(): UpdateInfo? {
        return try {
            localDataSource.getCachedUpdateInfo()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取缓存更新信息失败", e)
            null
        }
    }

    /**
     * Stricter than the getUpdateLog fallback: a log that contains the "暂无更新日志" (no update log)
     * placeholder is also reported as null.
     */
    override fun getCachedUpdateLog(): String? {
        return try {
            val cachedInfo = localDataSource.getCachedUpdateInfo()
            if (cachedInfo != null) {
                val updateLog = cachedInfo.getFormattedFullUpdateLog()
                if (updateLog.isNotEmpty() && !updateLog.contains("暂无更新日志")) {
                    LogUtils.d(TAG, "获取缓存的更新日志成功")
                    updateLog
                } else {
                    LogUtils.d(TAG, "缓存的更新日志为空")
                    null
                }
            } else {
                LogUtils.d(TAG, "没有缓存的更新信息")
                null
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取缓存更新日志失败", e)
            null
        }
    }

    override fun shouldAutoCheck(): Boolean {
        return try {
            val config = getUpdateConfig()
            // Auto check needs both the config flag and the separately stored local flag; if
            // either is off, the interval is not consulted.
            if (!config.autoCheck || !localDataSource.isAutoCheckEnabled()) {
                return false
            }

            val currentTime = System.currentTimeMillis()
            val lastCheckTime = localDataSource.getLastCheckTime()
            // Strictly greater than: with a 3_600_000 ms interval, a check exactly 3_600_000 ms
            // ago gives false and one at 3_600_001 ms gives true. checkForUpdate only updates the
            // sync time, so callers must call updateLastCheckTime for this interval to take
            // effect.
            currentTime - lastCheckTime > config.checkInterval
        } catch (e: Exception) {
            LogUtils.e(TAG, "检查是否应该自动检查失败", e)
            false
        }
    }

    override fun updateLastCheckTime() {
        try {
            localDataSource.updateLastCheckTime()
        } catch (e: Exception) {
            LogUtils.e(TAG, "更新最后检查时间失败", e)
        }
    }

    override fun saveUpdateConfig(config: UpdateConfig) {
        try {
            LogUtils.d(TAG, "保存更新配置")
            localDataSource.saveUpdateConfig(config)
        } catch (e: Exception) {
            LogUtils.e(TAG, "保存更新配置失败", e)
        }
    }

    /**
     * On failure, a default UpdateConfig() is returned, so isCacheValid and shouldAutoCheck keep
     * working with default values.
     */
    override fun getUpdateConfig(): UpdateConfig {
        return try {
            localDataSource.getUpdateConfig()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取更新配置失败", e)
            UpdateConfig()
        }
    }

    /**
     * False on failure, so a storage error reads as no update being available.
     */
    override fun hasUpdate(): Boolean {
        return try {
            localDataSource.hasUpdate()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取更新状态失败", e)
            false
        }
    }

    override fun setHasUpdate(hasUpdate: Boolean) {
        try {
            localDataSource.setHasUpdate(hasUpdate)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置更新状态失败", e)
        }
    }

    override fun isVersionIgnored(version: String): Boolean {
        val operation = "检查版本忽略状态: $version"
        LogUtils.d(TAG, "开始执行: $operation")

        return try {
            // An exact string match against the stored set. On failure the version counts as not
            // ignored, so it may still be offered.
            val result = localDataSource.getIgnoredVersions().contains(version)
            LogUtils.d(TAG, "执行成功: $operation")
            result
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败，使用默认值: $operation", e)
            false
        }
    }

    override fun ignoreVersion(version: String) {
        val operation = "忽略版本: $version"
        LogUtils.d(TAG, "开始执行: $operation")

        try {
            // Failures are only logged. The caller can't tell whether the version was stored, and
            // a later isVersionIgnored may return false.
            localDataSource.ignoreVersion(version)
            LogUtils.d(TAG, "执行成功: $operation")
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败: $operation", e)
        }
    }

    override fun getIgnoredVersions(): Set<String> {
        val operation = "获取忽略版本列表"
        LogUtils.d(TAG, "开始执行: $operation")

        return try {
            val result = localDataSource.getIgnoredVersions()
            LogUtils.d(TAG, "执行成功: $operation")
            result
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败，使用默认值: $operation", e)
            emptySet()
        }
    }

    override fun clearIgnoredVersions() {
        val operation = "清除所有忽略的版本"
        LogUtils.d(TAG, "开始执行: $operation")

        try {
            localDataSource.clearIgnoredVersions()
            LogUtils.d(TAG, "执行成功: $operation")
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败: $operation", e)
        }
    }

    /**
     * Returns 0L on failure, which callers cannot tell apart from a stored value of 0.
     */
    override fun getLastCheckTime(): Long {
        return try {
            localDataSource.getLastCheckTime()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取最后检查时间失败", e)
            0L
        }
    }

    override fun setDialogShownCount(count: Int) {
        try {
            localDataSource.setDialogShownCount(count)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置弹窗显示次数失败", e)
        }
    }

    override fun getDialogShownCount(): Int {
        return try {
            localDataSource.getDialogShownCount()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取弹窗显示次数失败", e)
            // Returns 0 on failure, the same value as a dialog that has never been shown.
            0
        }
    }

    /**
     * Clears through the local data source only; failures are logged and swallowed, so callers get
     * no signal that the clear did not happen.
     */
    override fun clearCache() {
        try {
            LogUtils.d(TAG, "清除所有缓存")
            localDataSource.clearCache()
        } catch (e: Exception) {
            LogUtils.e(TAG, "清除缓存失败", e)
        }
    }

    override fun setPendingUpdateVersion(version: String?) {
        try {
            localDataSource.setPendingUpdateVersion(version)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置待更新版本失败", e)
        }
    }

    /**
     * Null means either that no version is pending or that reading it failed; both cases look the
     * same to the caller.
     */
    override fun getPendingUpdateVersion(): String? {
        return try {
            localDataSource.getPendingUpdateVersion()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取待更新版本失败", e)
            null
        }
    }

    override fun setDialogShownVersion(version: String?) {
        try {
            localDataSource.setDialogShownVersion(version)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置已显示弹窗版本失败", e)
        }
    }

    override fun getDialogShownVersion(): String? {
        return try {
            localDataSource.getDialogShownVersion()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取已显示弹窗版本失败", e)
            null
        }
    }

    /**
     * Like clearCache, this only logs failures, so the stored update state may remain if storage
     * throws.
     */
    override fun clearUpdateState() {
        try {
            LogUtils.d(TAG, "清除更新状态")
            localDataSource.clearUpdateState()
        } catch (e: Exception) {
            LogUtils.e(TAG, "清除更新状态失败", e)
        }
    }
}
