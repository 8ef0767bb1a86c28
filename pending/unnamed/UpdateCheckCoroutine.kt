/*
 * Works as a suspend function of a coroutine scope, and ignores the scope it is given. The
 * update-check path asks the view model's auto-check use case for a result. It then records that
 * outcome in two places: the update repository and the view model's UI state flow. The config path
 * calls the repository's checkForUpdate with true. It falls back to the view model's cached
 * _appConfig on failure, on a missing or blank-passphrase config, or on any Exception, so the
 * caller gets either the new config or the cached one, which may be null.
 */
package unnamed

import com.fenbenor.app.common.Result
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.ui.update.UpdateUiState
import com.fenbenor.app.ui.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope

// Variant 0 runs the automatic update check; any other variant fetches the app config
class UpdateCheckCoroutine(
    private val viewModel: UpdateViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        if (variant == 0) {
            // A null result changes neither the repository nor the UI state, and the method still
            // returns Unit.
            val result = viewModel.autoCheckUpdateUseCase()
            if (result != null) {
                if (result is Result.Success) {
                    val info = result.data as UpdateInfo?
                    if (info != null) {
                        viewModel.updateRepository.setHasUpdate(true)
                        viewModel.updateRepository.setPendingUpdateVersion(info.versionName)
                        val flow = viewModel._uiState
                        // compareAndSet succeeds only if no other writer changed the value since
                        // it was read, so each pass rebuilds the copy from the latest value.
                        while (true) {
                            val current = flow.value
                            val next = (current as UpdateUiState).copy(hasUpdate = true, updateInfo = info, isForceUpdate = info.isForceUpdate)
                            if (flow.compareAndSet(current, next)) break
                        }
                    } else {
                        viewModel.updateRepository.clearUpdateState()
                    }
                }
                if (result is Result.Error) {
                    val exception = result.exception
                    val flow = viewModel._uiState
                    while (true) {
                        val current = flow.value
                        val next = (current as UpdateUiState).copy(error = null)
                        if (flow.compareAndSet(current, next)) break
                    }
                }
            }
            return Unit
        }
        try {
            val repoResult = viewModel.updateRepository.checkForUpdate(true)
            // When isSuccess is false, checkForUpdate failed without throwing, and the cached
            // config is returned unchanged.
            if (repoResult.isSuccess) {
                val info = repoResult.getOrNull() as UpdateInfo?
                val cfg = info?.appConfig
                val passphrase = cfg?.entryPassphrase
                // only a config with a non-blank passphrase replaces the cached one
                if (passphrase != null && !passphrase.isBlank()) {
                    viewModel._appConfig = cfg
                    return cfg
                }
                return viewModel._appConfig
            }
            return viewModel._appConfig
        } catch (_: Exception) {
            return viewModel._appConfig
        }
    }

}
