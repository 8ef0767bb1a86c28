/*
 * Decides whether the version fetched from UpdateRepository should be offered to the user. It
 * compares the fetched version code with the installed one from AppUtils, applies the user's
 * ignore list only to non-forced automatic checks, and records the check time with the repository.
 * Each outcome comes back as a Result: a non-null UpdateInfo for an update to show, null for none,
 * and an error for a failed fetch or a thrown exception.
 */
package com.fenbenor.app.domain.usecase

import android.content.Context
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.data.repository.UpdateRepository
import com.fenbenor.app.domain.util.VersionComparator
import com.fenbenor.app.utils.AppUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 检查更新UseCase
 * 封装检查更新的业务逻辑
 */
class CheckUpdateUseCase(
    private val context: Context,
    private val updateRepository: UpdateRepository,
    private val versionComparator: VersionComparator
) {
    
    companion object {
        private const val TAG = "CheckUpdateUseCase"
    }
    
    /**
     * 检查更新
     * @param forceCheck 是否强制检查
     * @param manualCheck 是否是手动检查（手动检查时即使版本被忽略也会显示）
     * @return Result<UpdateInfo?> 如果有更新返回UpdateInfo，否则返回null
     */
    suspend fun checkForUpdate(forceCheck: Boolean = false, manualCheck: Boolean = false): Result<UpdateInfo?> {
        return try {
            LogUtils.d(TAG, "开始检查更新，强制检查: $forceCheck")
            
            // 从仓库检查更新
            val updateCheckResult = updateRepository.checkForUpdate(forceCheck)
            
            if (updateCheckResult.isSuccess) {
                // A success carrying a null value would throw here, and that exception is caught
                // below and returned as Result.error.
                val latestVersion = updateCheckResult.getOrNull()!!
                val (currentVersionName, currentVersionCode) = AppUtils.getAppVersion(context)
                
                LogUtils.d(TAG, "当前版本: $currentVersionName (${currentVersionCode.toLong()})")
                LogUtils.d(TAG, "最新版本: ${latestVersion.versionName} (${latestVersion.versionCode})")
                LogUtils.d(TAG, "强制更新: ${latestVersion.isForceUpdate}")
                
                // 使用VersionComparator比较版本
                val hasUpdate = versionComparator.isNewer(latestVersion.versionCode, currentVersionCode.toLong())
                
                if (hasUpdate) {
                    // 检查版本是否被忽略（强制更新和手动检查不受影响）
                    if (!latestVersion.isForceUpdate && !manualCheck && updateRepository.isVersionIgnored(latestVersion.versionName)) {
                        LogUtils.d(TAG, "版本被用户忽略（仅自动检查时生效）")
                        // This early return skips updateLastCheckTime, unlike the update-found and
                        // up-to-date branches.
                        return Result.success(null)
                    }
                    
                    LogUtils.i(TAG, "发现新版本${if (latestVersion.isForceUpdate) "（强制更新）" else if (manualCheck) "（手动检查）" else ""}")
                    updateRepository.updateLastCheckTime()
                    Result.success(latestVersion)
                } else {
                    LogUtils.d(TAG, "已是最新版本")
                    // 即使没有新版本，也要更新最后检查时间
                    updateRepository.updateLastCheckTime()
                    // The block only logs; nothing here stores the config.
                    latestVersion.appConfig?.let {
                        LogUtils.d(TAG, "缓存最新的应用配置")
                    }
                    Result.success(null)
                }
            } else {
                LogUtils.w(TAG, "获取更新信息失败: ${updateCheckResult.errorMessage}")
                // A failed fetch also skips updateLastCheckTime and keeps only the error message,
                // with a fallback text when it is null.
                Result.error(updateCheckResult.errorMessage ?: "未知错误")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other Exception becomes Result.error, so callers get a Result instead of an
            // exception.
            LogUtils.e(TAG, "检查更新失败", e)
            Result.error(e)
        }
    }
}
