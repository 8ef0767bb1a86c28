/*
 * Gates and runs the automatic update check. invoke() first asks the repository whether an
 * automatic check is due, then calls CheckUpdateUseCase.checkForUpdate with forceCheck false
 * inside a retry loop and wraps the outcome in a Result. The callback overload turns that Result
 * into the matching callback. getEntryConfig tries a fresh repository fetch, then the cached
 * update info, then a default AppConfig.
 */
package com.fenbenor.app.domain.usecase

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.AppConfig
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.data.repository.UpdateRepository
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

/**
 * 自动检查更新用例
 */
class AutoCheckUpdateUseCase(
    private val updateRepository: UpdateRepository,
    private val checkUpdateUseCase: CheckUpdateUseCase
) {
    
    companion object {
        private const val TAG = "AutoCheckUpdateUseCase"
    }
    
    /**
     * 获取入口配置（含入口验证口令）。拉取失败时用缓存的配置，都没有时是空配置，口令为 null。
     */
    suspend fun getEntryConfig(forceSync: Boolean): AppConfig {
        return updateRepository.checkForUpdate(forceSync).getOrNull()?.appConfig
            ?: updateRepository.getCachedUpdateInfo()?.appConfig
            ?: AppConfig()
    }

    /**
     * 执行自动检查并回调结果；跳过检查或检查失败时两个回调都不调用
     */
    suspend operator fun invoke(
        appConfig: AppConfig,
        onUpdateAvailable: (UpdateInfo, AppConfig) -> Unit,
        onNoUpdate: () -> Unit
    ) {
        val result = invoke() ?: return
        val updateInfo = result.getOrNull()
        if (updateInfo != null) {
            onUpdateAvailable(updateInfo, appConfig)
        } else if (result.isSuccess) {
            onNoUpdate()
        }
    }

    /**
     * 执行自动检查
     * @return 如果不需要检查，返回null；否则返回检查结果
     */
    suspend fun invoke(): Result<UpdateInfo?>? {
        if (!updateRepository.shouldAutoCheck()) {
            LogUtils.d(TAG, "跳过自动检查更新")
            return null
        }
        
        LogUtils.d(TAG, "开始执行: 自动检查更新")
        val operationName = "自动检查更新"
        // With maxRetries at 0 the loop body runs once: the first failure sets attempt to 1, which
        // exceeds maxRetries, so there is no delay and no second try.
        val maxRetries = 0
        val retryDelayMs = 1000L
        var lastException: Exception? = null
        var attempt = 0
        // 失败后按固定间隔重试，最多重试 maxRetries 次
        while (attempt <= maxRetries) {
            try {
                val result = checkUpdateUseCase.checkForUpdate(forceCheck = false)
                if (result.isSuccess) {
                    val updateInfo = result.getOrNull()
                    if (updateInfo != null) {
                        LogUtils.i(TAG, "自动检查发现新版本: ${updateInfo.versionName}${if (updateInfo.isForceUpdate) "（强制更新）" else ""}")
                    } else {
                        LogUtils.d(TAG, "自动检查：已是最新版本")
                    }
                } else if (result.isError) {
                    LogUtils.w(TAG, "自动检查更新失败: ${result.errorMessage}")
                }
                // Exceptions thrown by the check or by getOrThrow go to the generic catch below
                // and count as a failed attempt.
                val data = result.getOrThrow()
                LogUtils.d(TAG, "执行成功: $operationName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(data)
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt > maxRetries) {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                } else {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMs)
                }
            }
        }
        // Reached once attempt exceeds maxRetries, and returns the last attempt's exception as an
        // error Result.
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
