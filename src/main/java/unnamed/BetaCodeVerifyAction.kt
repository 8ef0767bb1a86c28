/*
 * Checks a user-typed beta passcode against an expected code that VerifyCodeResolver derives from
 * configSource and the cached update config. When no code resolves, or the input does not match,
 * it fetches the entry config from the network and resolves the code again. On a match it runs
 * AppIntegrityVerifier.inspect, stores the beta-verified flag and, on success, clears both dialog
 * states and calls onVerified. The shared verifying state blocks overlapping runs and is reset in
 * finally.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.common.PreferencesManager
import com.fenbenor.app.security.AppIntegrityVerifier
import com.fenbenor.app.ui.update.UpdateViewModel
import com.fenbenor.app.utils.ToastUtils

suspend fun BetaCodeVerifyAction(
    inputCode: String,
    context: Context,
    viewModel: UpdateViewModel,
    requireTrust: Boolean,
    onVerified: () -> Unit,
    verifying: MutableState<Boolean>,
    configSource: Regex,
    verifyDialogShown: MutableState<Boolean>,
    verifyErrorShown: MutableState<Boolean>,
) {
    // Re-entry guard: a second call while a check is still running returns at once, so only one
    // fetch sequence runs per verifying state.
    if (verifying.value) return
    if (inputCode.isEmpty()) {
        ToastUtils.showError(context, "请输入口令")
        return
    }
    verifying.value = true
    try {
        val app = viewModel.cachedUpdateInfo?.appConfig
        var expectedCode = VerifyCodeResolver.resolveCode(configSource, app)
        if (expectedCode == null) {
            ToastUtils.show(context, "正在联网获取验证信息…")
            val networkApp = viewModel.fetchEntryConfigNow()
            expectedCode = VerifyCodeResolver.resolveCode(configSource, networkApp)
        }
        if (expectedCode == null || inputCode != expectedCode) {
            if (expectedCode != null) {
                // The cached code may be stale: re-check against the freshly fetched config
                ToastUtils.show(context, "正在联网核对口令…")
                val fetchedApp = viewModel.fetchEntryConfigNow()
                val refreshedCode = VerifyCodeResolver.resolveCode(configSource, fetchedApp)
                if (refreshedCode != null) {
                    expectedCode = refreshedCode
                }
            }
        }
        // Null here means neither the cache nor any fetch yielded a code, which is reported as a
        // network failure rather than a wrong code.
        if (expectedCode != null) {
            if (inputCode == expectedCode) {
                val verification = AppIntegrityVerifier.inspect(context)
                // With requireTrust false the integrity result is ignored and a matching code
                // alone succeeds.
                if (requireTrust && !verification.trusted) {
                    PreferencesManager.INSTANCE.setBetaVerified(context, false)
                    ToastUtils.showError(context, "包名或签名不正确，请从正规渠道下载安装")
                    return
                } else {
                    PreferencesManager.INSTANCE.setBetaVerified(context, true)
                    verifyDialogShown.value = false
                    verifyErrorShown.value = false
                    onVerified()
                    ToastUtils.show(context, "验证成功，欢迎使用玄戒工具箱")
                }
            } else {
                ToastUtils.showError(context, "口令错误，请获取正确口令后重试")
            }
        } else {
            ToastUtils.showError(context, "网络获取失败，请检查网络连接后重试")
        }
    } finally {
        verifying.value = false
    }
}
