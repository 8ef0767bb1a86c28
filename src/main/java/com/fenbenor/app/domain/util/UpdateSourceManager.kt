/*
 * Reads the update URL from the local update settings and asks the remote source whether it can be
 * reached, turning any thrown error into false.
 */
package com.fenbenor.app.domain.util

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.data.source.local.UpdateLocalDataSource
import com.fenbenor.app.data.source.remote.UpdateRemoteDataSource

/**
 * 更新源管理器
 */
class UpdateSourceManager(
    private val remoteDataSource: UpdateRemoteDataSource,
    private val localDataSource: UpdateLocalDataSource
) {

    /**
     * 获取主更新源：更新设置（update_prefs）里的 updateUrl，默认 https://updates.example/app/version.json
     */
    fun getPrimarySource(): String {
        return localDataSource.getUpdateConfig().updateUrl
    }

    /**
     * 测试主更新源连接
     */
    suspend fun testPrimarySource(): Boolean {
        // An error thrown while reading the settings or during the remote call is logged as a
        // warning and reported as an unreachable source.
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
