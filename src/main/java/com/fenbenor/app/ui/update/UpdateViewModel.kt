/*
 * Drives the app's update flow. On creation it restores a stored pending update, then runs silent
 * launch checks and manual checks through the use cases, writing each result both to the
 * repository and to a StateFlow of UpdateUiState. One-off UI actions go out on a SharedFlow of
 * UpdateEvent with no replay, so events emitted while nothing collects are lost. The entry
 * configuration is fetched through one shared Deferred and cached in appConfig, which the launch
 * check reuses. Dialog display limits and download URL resolution read and write counters and
 * cached info in the repository.
 */
package com.fenbenor.app.ui.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.AppConfig
import com.fenbenor.app.data.Constants
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.data.repository.UpdateRepository
import com.fenbenor.app.domain.usecase.AutoCheckUpdateUseCase
import com.fenbenor.app.domain.usecase.CheckUpdateUseCase
import com.fenbenor.app.domain.usecase.IgnoreVersionUseCase
import com.fenbenor.app.utils.AppUtils
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateViewModel(
    context: Context,
    private val checkUpdateUseCase: CheckUpdateUseCase,
    private val autoCheckUpdateUseCase: AutoCheckUpdateUseCase,
    ignoreVersionUseCase: IgnoreVersionUseCase,
    private val updateRepository: UpdateRepository
) : ViewModel() {
    /**
     * Every path that sets hasUpdate to true also sets updateInfo and isForceUpdate together, and
     * the matching clears reset all three.
     */
    private val _uiState = MutableStateFlow(UpdateUiState())
    val uiState: StateFlow<UpdateUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until the current collectors take the event, and an
     * event emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<UpdateEvent>()
    val events: SharedFlow<UpdateEvent> = _events.asSharedFlow()

    // 配置缓存与拉取
    private var appConfig: AppConfig? = null
    /**
     * Holds the in-flight fetch so concurrent callers share one request; it is reset to null when
     * that fetch completes.
     */
    private var entryConfigJob: Deferred<AppConfig>? = null
    private fun ensureEntryConfigJob(): Deferred<AppConfig> {
        val existing = entryConfigJob
        // Only an active job is reused; a completed or cancelled one leads to a new fetch, while
        // appConfig keeps the last successful result.
        if (existing != null && existing.isActive) return existing
        val newJob = viewModelScope.async {
            val resolved = autoCheckUpdateUseCase.getEntryConfig(forceSync = false)
            appConfig = resolved
            resolved
        }
        entryConfigJob = newJob
        // The identity check stops an older job that finishes late from clearing a newer job that
        // replaced it while the old one was cancelling.
        newJob.invokeOnCompletion {
            if (entryConfigJob === newJob) entryConfigJob = null
        }
        return newJob
    }

    /**
     * Suspends until the shared fetch finishes; if the fetch failed, await rethrows its exception
     * here.
     */
    suspend fun fetchEntryConfigNow(): AppConfig = ensureEntryConfigJob().await()
    /**
     * Starts or joins the fetch without waiting, so a later await finds it already under way.
     */
    fun prefetchEntryConfig() { ensureEntryConfigJob() }

    init {
        // 初始化时，从存储中恢复状态
        try {
            // Any exception during restore leaves the default empty state in place.
            val hasUpdate = updateRepository.hasUpdate()
            val pendingVersion = updateRepository.getPendingUpdateVersion()
            val cachedInfo = updateRepository.getCachedUpdateInfo()
            // The second value of the pair is compared with versionCode as the installed version.
            val current = AppUtils.getAppVersion(context).second
            // State is restored only when the flag, pending version and cached info all exist, the
            // cached versionCode is above the installed one, and its versionName matches the
            // pending one. For example, a cached code of 120 with 125 installed means the update
            // is already in, so the state is cleared.
            if (hasUpdate && pendingVersion != null && cachedInfo != null) {
                if (cachedInfo.versionCode <= current) {
                    updateRepository.clearUpdateState()
                } else if (cachedInfo.versionName != pendingVersion) {
                    updateRepository.clearUpdateState()
                } else {
                    _uiState.update {
                        it.copy(
                            hasUpdate = true,
                            updateInfo = cachedInfo,
                            isForceUpdate = cachedInfo.isForceUpdate
                        )
                    }
                }
            } else if (hasUpdate) {
                // A flag set without a pending version or cached info cannot be shown, so it is
                // cleared.
                updateRepository.clearUpdateState()
            }
        } catch (e: Exception) {
            // 忽略恢复过程中的异常
        }
    }

    /**
     * 启动时静默检查；入口验证待完成时先开始拉取入口配置（口令）
     */
    fun checkUpdateOnLaunch(entryVerificationPending: Boolean) {
        // The fetch starts before the check so the entry verification and the update check share
        // one request.
        if (entryVerificationPending) prefetchEntryConfig()
        autoCheckForUpdate()
    }

    /**
     * 订阅一次性事件，直到调用方的协程结束
     */
    suspend fun onEvent(handler: suspend (UpdateEvent) -> Unit) {
        // Never returns on its own, because a SharedFlow never completes; cancel the collecting
        // coroutine to stop.
        events.collect { handler(it) }
    }

    /**
     * 自动检查更新（优先使用已缓存的配置，否则等待异步拉取）
     */
    fun autoCheckForUpdate() {
        viewModelScope.launch {
            // A cached config skips the fetch; otherwise this waits for the shared fetch, starting
            // it if needed.
            val currentConfig = appConfig ?: ensureEntryConfigJob().await()
            // A found update is persisted as a flag plus pending version, which init later checks
            // against the cached info; onNoUpdate clears that stored state.
            autoCheckUpdateUseCase(
                appConfig = currentConfig,
                onUpdateAvailable = { updateInfo, _ ->
                    updateRepository.setHasUpdate(true)
                    updateRepository.setPendingUpdateVersion(updateInfo.versionName)
                    _uiState.update {
                        it.copy(
                            hasUpdate = true,
                            updateInfo = updateInfo,
                            isForceUpdate = updateInfo.isForceUpdate
                        )
                    }
                    launch {
                        // Emitted in a child coroutine of this check, so only that child waits
                        // while collectors receive it.
                        _events.emit(UpdateEvent.ShowManualUpdateDialog)
                    }
                },
                onNoUpdate = {
                    updateRepository.clearUpdateState()
                    _uiState.update { it.copy(hasUpdate = false, updateInfo = null, isForceUpdate = false) }
                }
            )
        }
    }

    /**
     * 检查更新（手动触发）
     */
    fun checkForUpdate() {
        viewModelScope.launch {
            // isChecking turns on before the request, and both the Success and Error branches turn
            // it off.
            _uiState.update { it.copy(isChecking = true, error = null) }
            
            // Both arguments are true, the same forceCheck and manualCheck values that
            // forceCheckUpdate passes by name.
            val result = checkUpdateUseCase.checkForUpdate(true, true)
            
            when (result) {
                is Result.Success -> {
                    val updateInfo = result.data
                    if (updateInfo != null) {
                        updateRepository.setHasUpdate(true)
                        updateRepository.setPendingUpdateVersion(updateInfo.versionName)
                        _uiState.update {
                            it.copy(
                                isChecking = false,
                                hasUpdate = true,
                                updateInfo = updateInfo,
                                isForceUpdate = updateInfo.isForceUpdate
                            )
                        }
                        // Emitted after the state update, so a collector reading uiState already
                        // sees the new info.
                        _events.emit(UpdateEvent.ShowManualCheckUpdateDialog(updateInfo))
                    } else {
                        updateRepository.clearUpdateState()
                        _uiState.update {
                            it.copy(
                                isChecking = false,
                                hasUpdate = false,
                                updateInfo = null,
                                isForceUpdate = false
                            )
                        }
                        _events.emit(UpdateEvent.ShowToast("已是最新版本"))
                    }
                }
                is Result.Error -> {
                    _uiState.update {
                        it.copy(
                            isChecking = false,
                            error = result.exception.message ?: "检查更新失败"
                        )
                    }
                    // A failed check also asks for the manual update dialog, with the message left
                    // in uiState.error.
                    _events.emit(UpdateEvent.ShowManualUpdateDialog)
                }
                else -> {}
            }
        }
    }

    /**
     * 手动强制检查：有新版本时更新状态，否则发出 NoUpdateAvailable 或 NetworkError
     */
    fun forceCheckUpdate() {
        viewModelScope.launch {
            _uiState.update { it.copy(isChecking = true, error = null) }
            val result = checkUpdateUseCase.checkForUpdate(forceCheck = true, manualCheck = true)
            // A null here is split by isSuccess below into the no-update case and the failure
            // case.
            val updateInfo = result.getOrNull()
            if (updateInfo != null) {
                updateRepository.setHasUpdate(true)
                updateRepository.setPendingUpdateVersion(updateInfo.versionName)
                _uiState.update {
                    it.copy(isChecking = false, hasUpdate = true, updateInfo = updateInfo, isForceUpdate = updateInfo.isForceUpdate)
                }
            } else if (result.isSuccess) {
                // Clears the stored update state and any error before reporting that no update
                // exists.
                markUpdateCompleted()
                _uiState.update { it.copy(isChecking = false) }
                _events.emit(UpdateEvent.NoUpdateAvailable)
            } else {
                // Falls back to a fixed message when the result carries none.
                val message = result.errorMessage ?: "检查更新失败"
                _uiState.update { it.copy(isChecking = false, error = message) }
                _events.emit(UpdateEvent.NetworkError(message))
            }
        }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun dismissUpdate(): Boolean {
        // Reads a snapshot of the current state; a forced update cannot be dismissed, so this
        // returns false and changes nothing.
        val updateInfo = _uiState.value
        if (updateInfo.isForceUpdate) return false
        _uiState.update { it.copy(error = null) }
        // The event is emitted asynchronously, so the true result returns before any collector
        // sees DismissDialog.
        viewModelScope.launch {
            _events.emit(UpdateEvent.DismissDialog)
        }
        return true
    }

    /**
     * Read from the repository on each access, so it can differ from uiState.updateInfo.
     */
    val cachedUpdateInfo: UpdateInfo?
        get() = updateRepository.getCachedUpdateInfo()

    fun downloadLingdongBlueBox(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.UpdateConfig.LINGDONG_BLUE_BOX_URL))
            // NEW_TASK lets a non-Activity context start the viewer; a failure, such as no app to
            // handle the URL, shows an error toast instead.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ToastUtils.showOperationError(context, "打开灵动蓝盒")
        }
    }

    fun markDialogShown(version: String) {
        // Pairs with shouldShowDialog: a new version starts the count at 1, and the same version
        // adds one.
        val shownVersion = updateRepository.getDialogShownVersion()
        if (shownVersion != version) {
            updateRepository.setDialogShownVersion(version)
            updateRepository.setDialogShownCount(1)
        } else {
            val count = updateRepository.getDialogShownCount()
            updateRepository.setDialogShownCount(count + 1)
        }
    }

    fun shouldShowDialog(version: String): Boolean {
        val shownVersion = updateRepository.getDialogShownVersion()
        // This check also writes: a new version is recorded with count 0, which resets the
        // counter.
        if (shownVersion != version) {
            updateRepository.setDialogShownVersion(version)
            updateRepository.setDialogShownCount(0)
        }
        val count = updateRepository.getDialogShownCount()
        // True while fewer than 3 shows are recorded; after three markDialogShown calls for one
        // version, the count is 3 and this returns false.
        return count < 3
    }

    fun markUpdateCompleted() {
        // Resets every update field in uiState, including error, but leaves isChecking as it is.
        updateRepository.clearUpdateState()
        _uiState.update {
            it.copy(
                hasUpdate = false,
                updateInfo = null,
                isForceUpdate = false,
                error = null
            )
        }
    }

    /**
     * 解析下载地址：优先使用缓存的更新信息，否则重新检查更新；排除 qm.qq.com 链接
     */
    suspend fun resolveDownloadUrl(): String? {
        // Any exception yields null, the same as a missing or rejected URL.
        return try {
            val cached = updateRepository.getCachedUpdateInfo()
            val url = cached?.downloadUrl
            // Blank URLs and any containing qm.qq.com, matched case-insensitively, are rejected.
            if (!url.isNullOrBlank() && !url.contains("qm.qq.com", ignoreCase = true)) {
                return url
            }
            // Reached only when the cached URL is missing or rejected; this checks again with
            // forceCheck true and manualCheck false.
            val fresh = checkUpdateUseCase.checkForUpdate(true, false).getOrNull()
            val freshUrl = fresh?.downloadUrl
            if (!freshUrl.isNullOrBlank() && !freshUrl.contains("qm.qq.com", ignoreCase = true)) {
                return freshUrl
            }
            null
        } catch (_: Exception) {
            null
        }
    }

    companion object
}
