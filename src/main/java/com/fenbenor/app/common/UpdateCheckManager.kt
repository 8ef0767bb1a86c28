package com.fenbenor.app.common

import android.app.Activity
import com.fenbenor.app.data.repository.UpdateRepository
import com.fenbenor.app.domain.usecase.CheckUpdateUseCase
import com.fenbenor.app.domain.util.VersionComparator
import com.fenbenor.app.ui.showManualUpdateDialog
import com.fenbenor.app.ui.showUpdateDialog
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 本地新版本检查：有新版本时弹出更新弹窗（含更新日志），检测失败时弹出手动更新弹窗
 */
class UpdateCheckManager(
    private val activity: Activity,
    private val repository: UpdateRepository
) {
    /**
     * force 为 false 时遵守自动检查间隔；force 为 true 时强制刷新，且被忽略的版本也会提示
     */
    fun checkUpdateIfNeeded(force: Boolean) {
        if (!force && !repository.shouldAutoCheck()) return
        MainScope().launch {
            val result = CheckUpdateUseCase(activity, repository, VersionComparator()).checkForUpdate(force, force)
            val updateInfo = result.getOrNull()
            when {
                updateInfo != null -> showUpdateDialog(activity, updateInfo, updateInfo.isForceUpdate)
                result.isSuccess -> ToastUtils.show(activity, "已是最新版本")
                else -> showManualUpdateDialog(activity)
            }
        }
    }
}
