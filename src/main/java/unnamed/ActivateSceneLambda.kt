/*
 * Changes one status bar icon's visibility through ShizukuUtils inside a coroutine, then launches
 * the UI follow-up with the outcome.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.ui.StatusBarIconConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Shows or hides one status bar icon on the phone (kind 1): no_sim and airplane through the system
 * setting status_bar_hide_icon_slot_name, the others through SystemUI's secure icon_blacklist. The
 * outcome goes to StatusBarIconVisibilityCoroutine on the main thread.
 */
class ActivateSceneLambda(
    private val config: StatusBarIconConfig,
    private val visible: Boolean,
    private val states: Map<String, MutableState<Boolean>>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception counts as failure, so the follow-up still runs, with false.
        val success = try {
            if (config.key == "no_sim" || config.key == "airplane") {
                ShizukuUtils.setSystemStatusBarIconVisibility(config.key, visible)
            } else {
                setBlacklisted(config.key, !visible)
            }
        } catch (e: Exception) {
            false
        }
        // The follow-up gets a new main-dispatcher scope, not the caller's, so cancelling the
        // caller's scope after this point does not stop it.
        CoroutineScope(Dispatchers.Main).launch(
            block = StatusBarIconVisibilityCoroutine(success, visible, config, states, context, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Reads the whole list, toggles one slot and writes it back, and the set drops duplicates.
     * E.g. hiding c from a,b writes a,b,c; showing a when the list is just a leaves it empty and
     * deletes the setting.
     */
    private fun setBlacklisted(slot: String, hidden: Boolean): Boolean {
        val slots = ShizukuUtils.readStatusBarIconBlacklist().toMutableSet()
        if (hidden) slots.add(slot) else slots.remove(slot)
        val value = slots.joinToString(",")
        return ShizukuUtils.executeShellCommand(
            if (value.isEmpty()) "settings delete secure icon_blacklist" else "settings put secure icon_blacklist '$value'"
        )
    }
}
