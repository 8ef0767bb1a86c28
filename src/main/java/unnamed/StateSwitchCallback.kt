package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.AppNetworkBlockManager

/** The network block page's "显示系统应用" switch (kind 4): lists system apps or not, and keeps the choice. */
@Suppress("UNUSED_PARAMETER")
class StateSwitchCallback(
    private val context: Context,
    loading: MutableState<*>,
    private val showSystemApps: MutableState<Boolean>,
    selectedApps: MutableState<*>,
    apps: MutableState<*>,
    kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        showSystemApps.value = checked
        AppNetworkBlockManager.saveShowSystemApps(context, checked)
    }
}
