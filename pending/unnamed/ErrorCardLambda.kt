/*
 * Packs five composable bodies into one Function3, and caseIndex picks which one runs. The fields
 * ctx1 to ctx4 hold captured values, and each case casts them to its own types. Every call passes
 * a scope or receiver as p1, the Composer as p2 and the changed bit flags as p3. Cases 0 and 3
 * emit UI directly: case 0 builds two list items and case 3 builds a clickable rounded card. The
 * other cases cast their values and forward them, so each instance must hold its captures in the
 * order its case reads them.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.b
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.`ComposableSingletons$AdvancedPageKt`
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem
import com.fenbenor.app.ui.theme.callIOSErrorCardContent

// Several composable content lambdas sharing one class; caseIndex selects the body.
@Suppress("UNCHECKED_CAST")
public class ErrorCardLambda(
    public val ctx1: Any?,
    public val ctx2: Any?,
    public val ctx3: Any?,
    public val ctx4: Any?,
    public val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores itemProviderState in ctx2, modifier in ctx3 and measurePolicy in ctx4, and fixes
     * caseIndex at 2; case 2 reverses this order when it casts the values back.
     */
    public constructor(
        prefetchState: LazyLayoutPrefetchState,
        modifier: Modifier,
        measurePolicy: LazyLayoutMeasurePolicy,
        itemProviderState: State<*>
    ) : this(prefetchState, itemProviderState, modifier, measurePolicy, 2)

    /**
     * Every cast uses as, so a capture or argument of the wrong type throws instead of being
     * skipped, and so does a null cast to a non-null type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = ctx1 as Context
                val shizukuConnected = ctx2 as State<Boolean>
                val connectionState = ctx3 as State<WirelessDebuggingManager.ConnectionState>
                val showActivationOptions = ctx4 as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when changed has bit 4 set and bit 0 clear. For
                // example, 16 and 0x11 is 16, which gives false, while 17 and 0x11 is 17, which
                // gives true. Bit 0 goes in as the second argument. A false result skips to the
                // group end.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The trace opened here is closed by the matching check after both items, and
                    // only while a trace is in progress.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            945526338, changed, -1,
                            "com.fenbenor.app.ui.AdvancedPage.<anonymous>.<anonymous> (AdvancedPage.kt:446)"
                        )
                    }
                    // The branches are tested in order, so the check for both states connected
                    // must come first, or a single-connection branch would catch that case. An
                    // Error state shows its own message, and any other state falls through to the
                    // last literal.
                    val subtitle = if (shizukuConnected.value
                        && connectionState.value is WirelessDebuggingManager.ConnectionState.Connected
                    ) {
                        "Shizuku\u5df2\u8fde\u63a5\uff08\u65e0\u7ebf\u8c03\u8bd5\u4e5f\u5df2\u8fde\u63a5\uff09"
                    } else if (shizukuConnected.value) {
                        "Shizuku\u5df2\u8fde\u63a5"
                    } else if (connectionState.value is WirelessDebuggingManager.ConnectionState.Connected) {
                        "\u65e0\u7ebf\u8c03\u8bd5\u5df2\u8fde\u63a5"
                    } else if (connectionState.value is WirelessDebuggingManager.ConnectionState.Connecting) {
                        "\u65e0\u7ebf\u8c03\u8bd5\u8fde\u63a5\u4e2d..."
                    } else if (connectionState.value is WirelessDebuggingManager.ConnectionState.Error) {
                        (connectionState.value as WirelessDebuggingManager.ConnectionState.Error).message
                    } else {
                        "\u70b9\u51fb\u9009\u62e9\u6fc0\u6d3b\u65b9\u5f0f"
                    }
                    // This value is remembered with no key, so the StateClickAction is built only
                    // on the first composition and keeps the showActivationOptions instance seen
                    // then. Composer.Empty marks a slot that has never been filled.
                    var onSelectModeClick = composer.rememberedValue()
                    if (onSelectModeClick === Composer.Empty) {
                        onSelectModeClick = StateClickAction(showActivationOptions, 2)
                        composer.updateRememberedValue(onSelectModeClick)
                    }
                    // The trailing content is a remembered composable lambda built from
                    // ConnectionStatusContent, which receives the same two states.
                    IOSListItem(
                        "\u8bf7\u9009\u62e9\u6fc0\u6d3b\u65b9\u5f0f", subtitle, onSelectModeClick as () -> Unit, null,
                        true,
                        rememberComposableLambda(
                            807680816, true, ConnectionStatusContent(0, shizukuConnected, connectionState),
                            composer, 54
                        ),
                        composer, 221574, 8
                    )
                    IOSDivider(null, false, composer, 0, 3)
                    // Unlike the first handler, this one is rebuilt whenever the Context instance
                    // differs from the previous composition, so the ContextClickAction holds the
                    // current Context.
                    val contextChanged = composer.changedInstance(context)
                    var onFollowClick = composer.rememberedValue()
                    if (contextChanged || onFollowClick === Composer.Empty) {
                        onFollowClick = ContextClickAction(context, 0)
                        composer.updateRememberedValue(onFollowClick)
                    }
                    // The content is a shared singleton lambda rather than one remembered here.
                    IOSListItem(
                        "\u5173\u6ce8\u5f00\u53d1\u8005",
                        "\u5982\u679c\u8f6f\u4ef6\u5bf9\u4f60\u6709\u7528\u7684\u8bdd\uff0c\u5e0c\u671b\u53ef\u4ee5\u5f97\u5230\u4f60\u7684\u5173\u6ce8",
                        onFollowClick as () -> Unit, null, false,
                        `ComposableSingletons$AdvancedPageKt`.INSTANCE.`getLambda$_1172422425$app`(), composer,
                        196662, 24
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards all four captures plus the ColumnScope receiver, and returns whatever
            // callIOSErrorCardContent returns.
            1 -> return callIOSErrorCardContent(
                ctx1 as String, ctx2 as String, ctx3 as () -> Unit, ctx4 as () -> Unit,
                p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            // Passes ctx3, ctx4 and then ctx2, which restores the order the secondary constructor
            // changed.
            2 -> return a(
                ctx1 as LazyLayoutPrefetchState, ctx3 as Modifier, ctx4 as LazyLayoutMeasurePolicy, ctx2 as State<*>,
                p1 as SaveableStateHolder, p2 as Composer, p3 as Int
            )
            // Builds a full-width column that is clipped to the given shape, made clickable and
            // padded, and that holds a title and a description.
            3 -> {
                val shape = ctx1 as RoundedCornerShape
                val onClick = ctx2 as () -> Unit
                val title = ctx3 as String
                val description = ctx4 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                // Uses the same skip test as case 0, so changed = 16 skips the whole card and
                // changed = 17 draws it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2132676874, changed, -1,
                            "com.fenbenor.app.EnhancedFeatureCard.<anonymous> (MainActivity.kt:523)"
                        )
                    }
                    // The clip comes before clickable and padding, so the click area follows the
                    // rounded shape and the 16 dp padding sits inside it.
                    val modifier = Modifier.fillMaxWidth().clip(shape)
                    // The handler is rebuilt whenever onClick differs from the previous
                    // composition, so a click calls the latest callback.
                    val onClickChanged = composer.changed(onClick)
                    var clickHandler = composer.rememberedValue()
                    if (onClickChanged || clickHandler === Composer.Empty) {
                        clickHandler = CallbackAction(22, onClick)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val modifier1 = modifier.clickable(onClick = clickHandler as () -> Unit).padding(16.dp)
                    // Places the title and description start-aligned, with 8 dp between them.
                    val policy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier1)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // Emitting a node needs an applier, and a missing one is reported before any
                    // node is started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // The first composition creates a new layout node, and later compositions
                    // reuse the node already in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    // Applies the measure policy and the locals to the node, and returns the
                    // setter that the key-hash step below uses.
                    val setCompositeKeyHash =
                        LayoutNodeHelpers.setMeasurePolicyAndLocals(companion, composer, policy, composer, localMap)
                    // The hash is written on insertion, or when the remembered value no longer
                    // equals the current hash, so it is not rewritten on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(setCompositeKeyHash, hashCode, composer, hashCode)
                    }
                    updater.set(modifier2, companion.SetModifier)
                    val theme = MaterialTheme
                    val titleMedium = theme.getTypography(composer, 6).titleMedium
                    val medium = FontWeight.Medium
                    // The title keeps the titleMedium style but is set to 16 sp Medium, and Text
                    // receives a 20 sp line height.
                    val style = titleMedium.copy(fontSize = 16.sp, fontWeight = medium)
                    Text(
                        title, null, theme.getColorScheme(composer, 6).onSurface, null, 0L,
                        null, null, null, 0L, null, null, 20.sp, 0, false, 0, 0, null, style,
                        composer, 0, 48, 129018
                    )
                    // The description uses bodySmall at 12 sp, with a 16 sp line height and the
                    // onSurfaceVariant color.
                    val style1 = theme.getTypography(composer, 6).bodySmall.copy(fontSize = 12.sp)
                    Text(
                        description, null, theme.getColorScheme(composer, 6).onSurfaceVariant,
                        null, 0L, null, null, null, 0L, null, null, 16.sp, 0, false, 0, 0, null,
                        style1, composer, 0, 48, 129018
                    )
                    // Closes the node opened by startReusableNode, and everything the column emits
                    // must come between these two calls.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> return b(
                ctx1 as Brush, ctx2 as LegacyTextFieldState, ctx3 as TextFieldValue, ctx4 as OffsetMapping,
                p1 as Modifier, p2 as Composer, p3 as Int
            )
        }
    }
}
