package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.fenbenor.app.ui.AppSelectionFilter

/**
 * 按 curryArity 分派的合并 lambda。
 */
class ClickableLambda(
    private val curryArity: Int,
    private val curryArg0: Any?,
    private val curryArg1: Any?,
) : Function1<Any?, Any?> {
    /**
     * The curried values and p1 arrive untyped. Each branch casts them to the types it expects, so
     * pairing a curryArity with the wrong arguments throws ClassCastException on invoke, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // curryArity selects exactly one branch. Any value without its own branch falls through to
        // the app-filter branch at the end.
        return when (curryArity) {
            4 -> {
                val ctx = curryArg0 as Context
                val pm = curryArg1 as PackageManager
                val info = p1 as ApplicationInfo
                // Keeps an app only if it is enabled, is not this app's own package, and has a
                // launch intent. The && short-circuits, so the PackageManager lookup runs only
                // after both cheaper checks pass.
                info.enabled && info.packageName != ctx.packageName && pm.getLaunchIntentForPackage(info.packageName) != null
            }
            23 -> {
                // "核对口令": the verify action gets the passphrase dialog and the code typed into it.
                val dialog = curryArg0 as TouchDispatchLayout
                (curryArg1 as (Any?, Any?) -> Any?)(dialog, dialog.contentView.text.toString())
            }
            else -> {
                val filter = curryArg0 as AppSelectionFilter
                val selectedPkgs = curryArg1 as Function1<Any?, Any?>
                val app = p1 as com.fenbenor.app.ui.AppInfo
                // ALL keeps every app, and USER and SYSTEM split on isSystemApp. SELECTED defers
                // to selectedPkgs, whose result must be a Boolean or the cast throws.
                when (filter) {
                    AppSelectionFilter.ALL -> true
                    AppSelectionFilter.SELECTED -> selectedPkgs(app) as Boolean
                    AppSelectionFilter.USER -> !app.isSystemApp
                    AppSelectionFilter.SYSTEM -> app.isSystemApp
                }
            }
        }
    }
}
