/*
 * Returns update log text as a Result, either by checking the cached update info first or by
 * asking the repository for the remote log first. The cache-first path falls through to the remote
 * path when there is no cached info, when the formatted log is empty or contains the "暂无更新日志"
 * placeholder, or when reading throws. The remote path falls back to the cached formatted log, or
 * to a fixed network-error message, when the repository reports failure or throws. Both paths
 * reach data only through UpdateRepository.
 */
package com.fenbenor.app.domain.usecase

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.repository.UpdateRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * 获取更新日志用例
 *
 * 负责获取更新日志信息，支持缓存和远程获取。
 * 处理日志获取、失败时的缓存回退等。
 */
class GetUpdateLogUseCase(
    private val updateRepository: UpdateRepository
) {

    /**
     * 获取更新日志
     *
     * @param useCache 是否优先使用缓存
     * @return 更新日志文本
     */
    suspend operator fun invoke(useCache: Boolean = true): Result<String> {
        // With the default true, a plain invoke() reads the cache first; passing false goes remote
        // first, which can still end up returning cached text.
        return if (useCache) {
            getCachedUpdateLog()
        } else {
            getRemoteUpdateLog()
        }
    }

    /**
     * 从缓存获取更新日志
     */
    private suspend fun getCachedUpdateLog(): Result<String> {
        return try {
            // 首先尝试使用缓存信息
            val cachedUpdateInfo = updateRepository.getCachedUpdateInfo()
            if (cachedUpdateInfo != null) {
                val fullLog = cachedUpdateInfo.getFormattedFullUpdateLog()
                // The placeholder check is a case-sensitive substring match, so any cached log
                // containing that text anywhere is treated like an empty one and triggers a remote
                // fetch.
                if (fullLog.isNotEmpty() && !fullLog.contains("暂无更新日志", ignoreCase = false)) {
                    LogUtils.d(TAG, "使用缓存的更新日志")
                    Result.success(fullLog)
                } else {
                    LogUtils.d(TAG, "缓存的更新日志为空，尝试从远程获取")
                    getRemoteUpdateLog()
                }
            } else {
                LogUtils.d(TAG, "没有缓存的更新信息，尝试从远程获取")
                getRemoteUpdateLog()
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取缓存更新日志失败", e)
            // An exception from anything in the try block leads to another remote attempt,
            // including one thrown from the nested remote calls.
            getRemoteUpdateLog()
        }
    }

    /**
     * 从远程获取更新日志
     */
    private suspend fun getRemoteUpdateLog(): Result<String> {
        LogUtils.d(TAG, "开始执行: 从远程获取更新日志")

        val operationName = "从远程获取更新日志"

        return try {
            // 首先尝试获取远程日志；失败时保留失败结果
            // A failed repository result is kept as is, so the success check below takes the
            // cache fallback branch.
            val remoteResult = updateRepository.getUpdateLog()

            if (remoteResult.isSuccess()) {
                LogUtils.d(TAG, "主要操作成功: $operationName")
                remoteResult
            } else {
                LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $operationName")

                // 主要操作失败，尝试使用缓存
                val cachedUpdateInfo = updateRepository.getCachedUpdateInfo()
                // A failed repository call still yields a success result here. Example: the remote
                // call fails and there is no cached info, so the caller gets Result.success with
                // the fixed network-error text.
                val fallbackContent = cachedUpdateInfo?.getFormattedFullUpdateLog()
                    ?.takeIf { it.isNotEmpty() }
                    ?: "❌ 获取更新日志失败\n\n请检查网络连接后重试"

                if (fallbackContent != null) {
                    LogUtils.d(TAG, "使用缓存成功: $operationName")
                    Result.success(fallbackContent)
                } else {
                    LogUtils.e(TAG, "缓存也不可用: $operationName")
                    remoteResult
                }
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $operationName", e)

            // 异常时尝试使用缓存
            try {
                // This uses the same fallback as the failure branch, but the cache read has its
                // own guard. If that read throws, the original exception e is returned, not
                // cacheException.
                val fallbackContent = updateRepository.getCachedUpdateInfo()
                    ?.getFormattedFullUpdateLog()
                    ?.takeIf { it.isNotEmpty() }
                    ?: "❌ 获取更新日志失败\n\n请检查网络连接后重试"

                if (fallbackContent != null) {
                    LogUtils.d(TAG, "异常后使用缓存成功: $operationName")
                    Result.success(fallbackContent)
                } else {
                    LogUtils.e(TAG, "异常后缓存也不可用: $operationName")
                    Result.error(e)
                }
            } catch (cacheException: Exception) {
                LogUtils.e(TAG, "缓存操作也失败: $operationName", cacheException)
                Result.error(e)
            }
        }
    }

    companion object {
        /**
         * This tag labels every log line written by this class.
         */
        private const val TAG = "GetUpdateLogUseCase"
    }
}
