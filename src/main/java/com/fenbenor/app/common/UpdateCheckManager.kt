package com.fenbenor.app.common

import android.app.Activity
import com.fenbenor.app.data.repository.UpdateRepository
import com.fenbenor.app.domain.usecase.CheckUpdateUseCase
import com.fenbenor.app.domain.util.VersionComparator
import com.fenbenor.app.ui.showManualUpdateDialog
import com.fenbenor.app.ui.showUpdateDialog
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Checks for a new version from a page and answers in dialogs: the update dialog when one is
 * found, a toast when the installed one is the newest, the manual download dialog when the
 * check fails.
 */
class UpdateCheckManager(private val activity: Activity, private val repository: UpdateRepository) {

    fun checkUpdateIfNeeded(manualCheck: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = CheckUpdateUseCase(activity, repository, VersionComparator())
                .checkForUpdate(forceCheck = manualCheck, manualCheck = manualCheck)
            val updateInfo = result.getOrNull()
            when {
                updateInfo != null -> showUpdateDialog(activity, updateInfo, updateInfo.isForceUpdate)
                result.isSuccess -> ToastUtils.show(activity, "已是最新版本")
                else -> showManualUpdateDialog(activity)
            }
        }
    }
}
