/*
 * Fetches update information and probes an update source over the network, running each call on
 * the IO dispatcher with a 10-second limit. getUpdateInfo maps a timeout, an unsuccessful HTTP
 * status, an empty body or a thrown exception to Result.error, and returns Result.success only for
 * a successful response that has a body. testSourceConnection reduces the same outcomes to a
 * Boolean that is true only for a timely, successful response.
 */
package com.fenbenor.app.data.source.remote

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.data.source.local.UpdatePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 更新信息远程数据源实现
 * 处理网络请求
 */
class UpdateRemoteDataSourceImpl(
    private val apiService: UpdateApiService,
    @Suppress("UNUSED_PARAMETER") private val preferences: UpdatePreferences
) : UpdateRemoteDataSource {
    
    companion object {
        private const val TAG = "UpdateRemoteDataSource"
    }
    
    override suspend fun getUpdateInfo(url: String): Result<UpdateInfo> {
        return withContext(Dispatchers.IO) {
            try {
                LogUtils.d(TAG, "开始获取更新信息: $url")
            
            // 10 秒超时，超时返回 null
            val response = withTimeoutOrNull(10000L) {
                apiService.getVersionInfo(url)
            }
            
            if (response == null) {
                LogUtils.w(TAG, "网络请求超时")
                Result.error("网络连接超时，请检查网络设置")
            } else if (response.isSuccessful) {
                // A successful status can still carry no parsed body, so a null body is reported
                // as an error rather than as success.
                val updateInfo = response.body()
                if (updateInfo != null) {
                    LogUtils.d(TAG, "获取更新信息成功: ${updateInfo.versionName}")
                    Result.success(updateInfo)
                } else {
                    LogUtils.w(TAG, "更新信息响应体为空")
                    Result.error("更新信息响应体为空")
                }
            } else {
                LogUtils.e(TAG, "获取更新信息失败: ${response.code()} - ${response.message()}")
                Result.error("网络请求失败: ${response.message() ?: "未知错误"}")
            }
            } catch (e: Exception) {
                LogUtils.e(TAG, "获取更新信息异常", e)
                Result.error(e)
            }
        }
    }
    
    override suspend fun testSourceConnection(sourceUrl: String): Boolean {
        return withContext(Dispatchers.IO) {
            val operation = "测试更新源连接: $sourceUrl"
            LogUtils.d(TAG, "开始执行: $operation")
            try {
                // 10 秒超时，超时返回 null
                val response = withTimeoutOrNull(10000L) {
                    apiService.testConnection(sourceUrl)
                }
                
                // The short-circuit means a timed-out (null) response counts as false without
                // calling isSuccessful.
                val result = response != null && response.isSuccessful
                LogUtils.d(TAG, "更新源连接测试结果: $result")
                LogUtils.d(TAG, "执行成功: $operation")
                
                result
            } catch (e: Exception) {
                LogUtils.e(TAG, "执行失败，使用默认值: $operation", e)
                false
            }
        }
    }
}
