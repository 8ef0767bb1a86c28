package com.fenbenor.app.domain.util

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.data.source.remote.UpdateRemoteDataSource

/**
 * 更新源管理器
 */
class UpdateSourceManager(
    private val remoteDataSource: UpdateRemoteDataSource
) {

    /**
     * 获取主更新源
     */
    fun getPrimarySource(): String {
        return "https://updates.example/app/version.json"
    }

    /**
     * 测试主更新源连接
     */
    suspend fun testPrimarySource(): Boolean {
        // Any exception from the connection test is logged and reported as false, so callers only
        // ever get a Boolean.
        return try {
            remoteDataSource.testSourceConnection(
                getPrimarySource()
            )
        } catch (e: Exception) {
            LogUtils.w("UpdateSourceManager", "Failed to test primary source", e)
            false
        }
    }
}
