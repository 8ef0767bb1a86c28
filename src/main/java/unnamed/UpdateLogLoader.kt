/*
 * Loads the update log into the view model, choosing a cached or remote fetch by fromCache and
 * writing the text to _updateLog.
 */
package unnamed

import com.fenbenor.app.common.Result
import com.fenbenor.app.ui.update.UpdateLogViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateLogLoader(
  val viewModel: UpdateLogViewModel,
  val fromCache: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    if (fromCache) {
      // On failure, fall back to loading from remote.
      when (val result = viewModel.getUpdateLogUseCase(true)) {
        is Result.Success -> {
          viewModel._updateLog.value = result.data
        }
        is Result.Error -> {
          viewModel.loadUpdateLogFromRemote()
        }
        else -> {}
      }
    } else {
      // Only the non-cache path sets the loading flag; the cached path leaves it untouched.
      viewModel._isLoading.value = true
      when (val result = viewModel.getUpdateLogUseCase(false)) {
        is Result.Success -> {
          viewModel._updateLog.value = result.data
        }
        is Result.Error -> {
          // A failed remote fetch shows a fixed error message as the log text; results other than
          // Success or Error leave the log unchanged.
          viewModel._updateLog.value =
            "❌ 获取更新日志失败\n\n请检查网络连接后重试"
        }
        else -> {}
      }
      viewModel._isLoading.value = false
    }
  }
}
