package com.fenbenor.app.data.repository

import com.fenbenor.app.common.Result
import com.fenbenor.app.data.UpdateConfig
import com.fenbenor.app.data.UpdateInfo

/**
 * 更新信息仓库接口
 * 定义更新信息相关的数据操作
 */
interface UpdateRepository {
    
    /**
     * 检查更新
     * @param forceRefresh 是否强制刷新
     * @return 更新信息结果
     */
    suspend fun checkForUpdate(forceRefresh: Boolean = false): Result<UpdateInfo>
    
    /**
     * 获取更新配置
     */
    fun getUpdateConfig(): UpdateConfig
    
    /**
     * 保存更新配置
     */
    fun saveUpdateConfig(config: UpdateConfig)
    
    /**
     * 是否应该自动检查更新
     */
    fun shouldAutoCheck(): Boolean
    
    /**
     * 更新最后检查时间
     */
    fun updateLastCheckTime()
    
    /**
     * 获取最后检查时间
     */
    fun getLastCheckTime(): Long
    
    /**
     * 忽略指定版本
     */
    fun ignoreVersion(versionName: String)
    
    /**
     * 检查版本是否被忽略
     */
    fun isVersionIgnored(versionName: String): Boolean
    
    /**
     * 获取所有被忽略的版本
     */
    fun getIgnoredVersions(): Set<String>
    
    /**
     * 清空所有被忽略的版本
     */
    fun clearIgnoredVersions()
    
    /**
     * 获取待处理的更新版本号
     */
    fun getPendingUpdateVersion(): String?
    
    /**
     * 保存待处理的更新版本号
     */
    fun setPendingUpdateVersion(versionName: String?)
    
    /**
     * 获取缓存的版本更新信息
     */
    fun getCachedUpdateInfo(): UpdateInfo?
    
    /**
     * 获取是否有更新
     */
    fun hasUpdate(): Boolean
    
    /**
     * 设置是否有更新
     */
    fun setHasUpdate(hasUpdate: Boolean)
    
    /**
     * 获取更新日志
     */
    suspend fun getUpdateLog(): Result<String>
    
    /**
     * 获取缓存的更新日志
     */
    fun getCachedUpdateLog(): String?
    
    /**
     * 获取已弹出对话框的更新版本号
     */
    fun getDialogShownVersion(): String?
    
    /**
     * 保存已弹出对话框的更新版本号
     */
    fun setDialogShownVersion(versionName: String?)
    
    /**
     * 获取当前版本已弹出对话框的次数
     */
    fun getDialogShownCount(): Int
    
    /**
     * 保存弹出对话框次数
     */
    fun setDialogShownCount(count: Int)
    
    /**
     * 清除缓存
     */
    fun clearCache()
    
    /**
     * 清除更新相关状态
     */
    fun clearUpdateState()
}
