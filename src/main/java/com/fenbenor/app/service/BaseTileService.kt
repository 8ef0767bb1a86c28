/*
 * Base quick-settings tile that keeps its tile in step with a feature flag that subclasses expose
 * through getCurrentState, setCurrentState and two suspend hooks. A click shows the flipped state
 * in the tile right away and then launches the toggle work on serviceScope; starting to listen
 * launches a sync the same way. toggleFeature and syncSystemState run their work under
 * Dispatchers.IO and then redraw the tile from getCurrentState whether that work succeeds or
 * throws, so the optimistic display is replaced by whatever the subclass then reports. The scope
 * lives until onDestroy cancels it.
 */
package com.fenbenor.app.service

import android.app.PendingIntent
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.common.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TileSyncCoroutine
import unnamed.TileToggleCoroutine

/**
 * 磁贴服务基类
 * 提供通用的磁贴功能实现
 */
abstract class BaseTileService : TileService() {
    
    /**
     * SupervisorJob keeps one failed tile coroutine from cancelling the others, and the Main
     * dispatcher brings coroutines back to the main thread where the tile is redrawn.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * 获取服务标签，用于日志
     */
    abstract fun getServiceTag(): String
    
    /**
     * 获取磁贴标签
     */
    abstract fun getTileLabel(): String
    
    /**
     * 获取当前功能状态
     */
    abstract fun getCurrentState(): Boolean
    
    /**
     * 设置功能状态
     */
    abstract fun setCurrentState(value: Boolean)
    
    /**
     * 执行具体的功能切换操作
     */
    abstract suspend fun toggleFeatureImpl(newState: Boolean)
    
    /**
     * 同步具体功能的系统状态
     */
    abstract suspend fun syncSystemStateImpl()
    
    /**
     * 检查Shizuku权限
     */
    open fun checkShizukuPermission(): Boolean {
        return try {
            // The command's own Boolean result is returned; any exception counts as no access and
            // is logged.
            ShizukuUtils.executeShellCommand("echo test")
        } catch (e: Exception) {
            LogUtils.w(getServiceTag(), "Shizuku检查失败", e)
            false
        }
    }
    
    /**
     * 获取内容描述
     */
    open fun getContentDescription(isEnabled: Boolean): String {
        // Describes the action a tap would perform, so an enabled tile labelled X reads "关闭X".
        return if (isEnabled) "关闭${getTileLabel()}" else "开启${getTileLabel()}"
    }
    
    /**
     * 打开主应用
     */
    open fun openMainApp() {
        try {
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            // If the package has no launch intent, nothing is started and no error is logged.
            intent?.let { launchIntent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From Android 14 the activity must be passed as a PendingIntent, created
                    // immutable with request code 0.
                    startActivityAndCollapse(
                        PendingIntent.getActivity(
                            this,
                            0,
                            launchIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    startActivityAndCollapse(launchIntent)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(getServiceTag(), "打开主应用失败", e)
        }
    }
    
    override fun onStartListening() {
        super.onStartListening()
        LogUtils.d(getServiceTag(), "${getTileLabel()}磁贴开始监听")
        
        serviceScope.launch(block = TileSyncCoroutine(this, 0))
    }
    
    override fun onClick() {
        super.onClick()
        LogUtils.d(getServiceTag(), "${getTileLabel()}磁贴被点击")
        
        // 立即更新UI以提供即时反馈
        val newState = !getCurrentState()
        // The new value is computed and drawn before any background work, so the tile shows it
        // even if the toggle later fails, until the next redraw.
        updateTileStateImmediate(newState)
        
        // 然后在后台执行实际操作
        serviceScope.launch(block = TileToggleCoroutine(this, newState, 0))
    }
    
    override fun onStopListening() {
        super.onStopListening()
        LogUtils.d(getServiceTag(), "${getTileLabel()}磁贴停止监听")
    }
    
    override fun onDestroy() {
        // Cancelling before super stops pending sync or toggle coroutines from touching the tile
        // after the service is destroyed.
        serviceScope.cancel()
        super.onDestroy()
    }
    
    /**
     * 同步功能状态（通用实现）
     */
    suspend fun syncSystemState() {
        try {
            withContext(Dispatchers.IO, TileSyncCoroutine(this, 1))
            updateTileState()
            LogUtils.d(getServiceTag(), "${getTileLabel()}状态同步完成: ${getCurrentState()}")
        } catch (e: Exception) {
            LogUtils.e(getServiceTag(), "同步${getTileLabel()}状态失败", e)
            // The tile is redrawn on failure too, so it does not keep a value from before the
            // failed sync.
            updateTileState()
        }
    }
    
    /**
     * 切换功能（通用实现）
     */
    suspend fun toggleFeature(newState: Boolean) {
        try {
            LogUtils.d(getServiceTag(), "切换${getTileLabel()}: ${getCurrentState()} -> $newState")
            
            withContext(Dispatchers.IO, TileToggleCoroutine(this, newState, 1))
            
            // The tile is redrawn from getCurrentState rather than from newState, so it shows
            // whatever state the subclass reports after the toggle.
            updateTileState()
        } catch (e: Exception) {
            LogUtils.e(getServiceTag(), "切换${getTileLabel()}时出错", e)
            updateTileState()
        }
    }
    
    /**
     * 更新磁贴UI状态（通用实现）
     */
    open fun updateTileState() {
        val isEnabled = getCurrentState()
        val tile = qsTile
        
        // qsTile is null while no tile is bound, in which case only the log line runs.
        tile?.apply {
            label = getTileLabel()
            contentDescription = getContentDescription(isEnabled)
            state = if (isEnabled) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            
            try {
                updateTile()
            } catch (e: Exception) {
                LogUtils.e(getServiceTag(), "更新磁贴UI失败", e)
            }
        }
        
        LogUtils.d(getServiceTag(), "磁贴状态更新: enabled=$isEnabled")
    }
    
    /**
     * 立即更新磁贴UI状态（用于快速反馈）
     */
    open fun updateTileStateImmediate(isEnabled: Boolean) {
        // Unlike updateTileState, the passed value is drawn as is, without reading
        // getCurrentState.
        val tile = qsTile
        
        tile?.apply {
            label = getTileLabel()
            contentDescription = getContentDescription(isEnabled)
            state = if (isEnabled) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            
            try {
                updateTile()
            } catch (e: Exception) {
                LogUtils.e(getServiceTag(), "立即更新磁贴UI失败", e)
            }
        }
        
        LogUtils.d(getServiceTag(), "磁贴状态立即更新: enabled=$isEnabled")
    }
}
