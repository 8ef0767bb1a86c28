/*
 * A quick settings tile that reads and sets ultra dark mode through ShizukuUtils. The flag behind
 * getCurrentState and setCurrentState is refreshed from the system by syncSystemStateImpl and
 * updated by toggleFeatureImpl. Both save it with AdvancedFeatureStateManager.
 */
package com.fenbenor.app.service

import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.utils.AdvancedFeatureStateManager

/**
 * 极暗模式磁贴：通过 Shizuku 切换系统的极暗模式（reduce_bright_colors_activated）
 */
class UltraDarkModeTileService : BaseTileService() {

    /**
     * False until the first sync or toggle sets it.
     */
    private var isUltraDarkModeEnabled = false

    override fun getServiceTag(): String = TAG

    override fun getTileLabel(): String = "极暗模式"

    override fun getCurrentState(): Boolean = isUltraDarkModeEnabled

    override fun setCurrentState(value: Boolean) {
        isUltraDarkModeEnabled = value
    }

    override suspend fun syncSystemStateImpl() {
        isUltraDarkModeEnabled = ShizukuUtils.readUltraDarkModeState()
        AdvancedFeatureStateManager.saveUltraDarkModeState(applicationContext, isUltraDarkModeEnabled)
    }

    override suspend fun toggleFeatureImpl(newState: Boolean) {
        if (ShizukuUtils.setUltraDarkMode(newState)) {
            isUltraDarkModeEnabled = newState
            AdvancedFeatureStateManager.saveUltraDarkModeState(applicationContext, newState)
            LogUtils.i(TAG, "极暗模式切换成功: $newState")
            // Read back after a reported success; on a mismatch only the flag is corrected, and
            // the saved state keeps newState.
            val actual = ShizukuUtils.readUltraDarkModeState()
            if (actual != newState) {
                LogUtils.w(TAG, "极暗模式最终状态不匹配，修正UI: expected=$newState, actual=$actual")
                isUltraDarkModeEnabled = actual
            }
        } else {
            // On failure the flag and the saved state are left unchanged.
            LogUtils.w(TAG, "极暗模式切换失败")
        }
    }

    companion object {
        private const val TAG = "UltraDarkModeTileService"
    }
}
