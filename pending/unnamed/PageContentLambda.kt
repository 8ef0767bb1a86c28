/*
 * Draws one of two composable bodies, chosen by which constructor built the object, and is run by
 * the Compose runtime through invoke with a composer and change flags. Kind 0 emits three list
 * items, each followed by a divider, and gives each item a remembered click handler that also
 * receives a dialog state. Kind 1 draws a segmented control inside a BoxWithConstraints scope: an
 * animated rounded Surface slides under the selected segment, and a Row of clickable, centred
 * labels sits above it. The constructor fills the fields once, and invoke only reads them.
 */
package unnamed

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenbenor.app.R
import com.fenbenor.app.ui.AppSelectionFilter
import com.fenbenor.app.ui.`ComposableSingletons$AdvancedPageKt`
import com.fenbenor.app.ui.`ComposableSingletons$InstalledAppSelectorKt`
import com.fenbenor.app.ui.theme.IOSComponentsKt

/**
 * Composable content shared by two screens:
 * kind 0 renders the advanced-page list items, kind 1 renders the app selector's segmented control.
 */
class PageContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the two constructors: 0 for the list items and 1 for the segmented control. In
     * invoke, any value other than 0 takes the segmented-control branch.
     */
    val kind: Int
    /**
     * Holds the click action in kind 0 and the list of filter options in kind 1. Like the other
     * fields, its meaning depends on kind, so it is stored as Any? and cast back in invoke.
     */
    val first: Any?
    val second: Any?
    val third: Boolean
    /**
     * Holds the animation dialog state in kind 0 and the selection callback in kind 1.
     */
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: List<*>,
        second: AppSelectionFilter,
        third: Boolean,
        fourth: (AppSelectionFilter) -> Unit,
        fifth: Map<*, *>
    ) {
        // This is the segmented-control constructor. The options list sets both the number of
        // segments and their order.
        kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The unchecked casts in invoke depend on each field holding the type its constructor stored
     * for the current kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is always the Composer and p3 the change flags. p1 is read only by kind 1, where it
        // is the BoxWithConstraints scope. Both branches return Unit.
        when (kind) {
            0 -> {
                val action = first as () -> Unit
                val lockTimeDialog = second as MutableState<*>
                val animationDialog = fourth as MutableState<*>
                val batteryWizardDialog = fifth as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // When the change flags and the composer allow skipping, the whole body is skipped
                // through skipToGroupEnd. Otherwise it runs in full, with an optional trace
                // section around it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -554051533,
                            changed,
                            -1,
                            "com.fenbenor.app.ui.AdvancedPage.<anonymous>.<anonymous>.<anonymous> (AdvancedPage.kt:1083)"
                        )
                    }
                    val enabled = this.third
                    // The non-short-circuit or makes the composer check both enabled and action on
                    // every pass. This keeps the remembered slots read in the same order each
                    // time. The handler is rebuilt only when one of these two values changes, not
                    // when the dialog state object changes.
                    val lockTimeChanged = composer.changed(enabled) or composer.changed(action)
                    var lockTimeClick = composer.rememberedValue()
                    if (lockTimeChanged || lockTimeClick === Composer.Empty) {
                        // The dialog state and the trailing number are fixed inputs for this item.
                        // The number differs for each of the three items (2, 3, 4).
                        lockTimeClick = AdvancedItemClick(enabled, action, lockTimeDialog, 2)
                        composer.updateRememberedValue(lockTimeClick)
                    }
                    val singletons = `ComposableSingletons$AdvancedPageKt`
                    // The title and subtitle here are literal strings. The trailing icon comes
                    // from a shared singleton lambda.
                    IOSComponentsKt.IOSListItem(
                        "\u5c4f\u5e55\u9501\u5b9a\u65f6\u95f4",
                        "\u4fee\u6539\u5c4f\u5e55\u7684\u9501\u5b9a\u65f6\u95f4\uff0c\u6216\u8bbe\u7f6e\u4e3a\u6c38\u4e0d\u9501\u5b9a",
                        lockTimeClick as () -> Unit, null, true, singletons.`getLambda$_1547256159$app`(),
                        composer, 221238, 8
                    )
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    // Uses the same change check as the first item, in its own remembered slot, so
                    // each item keeps a separate handler.
                    val animationChanged = composer.changed(enabled) or composer.changed(action)
                    var animationClick = composer.rememberedValue()
                    if (animationChanged || animationClick === Composer.Empty) {
                        animationClick = AdvancedItemClick(enabled, action, animationDialog, 3)
                        composer.updateRememberedValue(animationClick)
                    }
                    IOSComponentsKt.IOSListItem(
                        "\u52a8\u753b\u5fae\u64cd\u5927\u5e08",
                        "\u7cbe\u7ec6\u5316\u7684\u8c03\u8282\u52a8\u753b\u901f\u5ea6",
                        animationClick as () -> Unit, null, true, singletons.`getLambda$_550243048$app`(),
                        composer, 221238, 8
                    )
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    // Unlike the first two items, the third item reads its title and description
                    // from string resources, so they follow the device locale.
                    val batteryTitle = StringResources_androidKt.stringResource(R.string.battery_wizard, composer, 0)
                    val batteryDescription =
                        StringResources_androidKt.stringResource(R.string.battery_wizard_desc, composer, 0)
                    val batteryChanged = composer.changed(enabled) or composer.changed(action)
                    var batteryClick = composer.rememberedValue()
                    if (batteryChanged || batteryClick === Composer.Empty) {
                        batteryClick = AdvancedItemClick(enabled, action, batteryWizardDialog, 4)
                        composer.updateRememberedValue(batteryClick)
                    }
                    IOSComponentsKt.IOSListItem(
                        batteryTitle, batteryDescription, batteryClick as () -> Unit, null, true,
                        singletons.`getLambda$_1551298919$app`(), composer, 221184, 8
                    )
                    // A divider also follows the last item, so every item in this group ends with
                    // one.
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val filters = first as List<AppSelectionFilter>
                val selectedFilter = second as AppSelectionFilter
                val onSelect = fourth as (AppSelectionFilter) -> Unit
                val labels = fifth as Map<*, *>
                // p1 is the BoxWithConstraints scope, which supplies the width available to split
                // into segments.
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the caller has not reported whether the scope changed, the flag is computed
                // here: 4 if it changed, 2 if not. For example, changed = 0 becomes 2 when the
                // scope is unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(scope)) 2 else 4)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -459661407,
                            changed,
                            -1,
                            "com.fenbenor.app.ui.AppSegmentedControl.<anonymous> (InstalledAppSelector.kt:399)"
                        )
                    }
                    val foundIndex = filters.indexOf(selectedFilter)
                    // A selection that is not in the list falls back to the first segment. For
                    // example, with options [A, B, C] and B selected, indexOf gives 1. With a
                    // value not in the list, indexOf gives -1, so the index becomes 0.
                    val selectedIndex = if (foundIndex < 0) 0 else foundIndex
                    // Every segment gets the same width. For example, 300.dp across 3 options
                    // gives 100.dp each.
                    val segmentWidth: Dp = scope.maxWidth / filters.size
                    // Animates the indicator's left offset to segmentWidth times selectedIndex
                    // over 220 ms. With the numbers above, choosing C moves the target from 100.dp
                    // to 200.dp, and the Surface slides there instead of jumping.
                    val offsetState: State<Dp> = AnimateAsStateKt.animateDpAsState_AjpBEmI(
                        segmentWidth * selectedIndex,
                        tween(220),
                        "appSelectorSegment",
                        null,
                        composer,
                        432,
                        8
                    )
                    // The indicator is exactly one segment wide and fills the full height. Only
                    // its x offset follows the animation.
                    val indicatorModifier = Modifier.offset(x = offsetState.value)
                        .width(segmentWidth)
                        .fillMaxHeight()
                    if (isTraceInProgress()) {
                        traceEventStart(
                            68649175,
                            0,
                            -1,
                            "com.fenbenor.app.ui.selectorSelectedColor (InstalledAppSelector.kt:445)"
                        )
                    }
                    // Dark backgrounds get a fixed highlight color, others use the surface color
                    val background = MaterialTheme.getColorScheme(composer, 6).background
                    // The colour depends on the theme background. Two specific background values
                    // map to fixed colours, and any other background uses the theme's surface
                    // colour.
                    val selectedColor: Color
                    if (background == Color(4278190080L)) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer can tell the branches apart when the background value changes.
                        // Only the third branch reads composition inside its group.
                        composer.startReplaceGroup(1547351208)
                        composer.endReplaceGroup()
                        selectedColor = Color(4282006076L)
                    } else if (background == Color(4278848010L)) {
                        composer.startReplaceGroup(1547352584)
                        composer.endReplaceGroup()
                        selectedColor = Color(4281997850L)
                    } else {
                        composer.startReplaceGroup(1547354366)
                        selectedColor = MaterialTheme.getColorScheme(composer, 6).surface
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The Surface is emitted before the Row, so it is drawn under the labels. Its
                    // content is a shared singleton lambda.
                    SurfaceKt.Surface_T9BRK9s(
                        indicatorModifier,
                        RoundedCornerShape(8.0f.dp),
                        selectedColor,
                        0L,
                        0.0f,
                        1.0f.dp,
                        null,
                        `ComposableSingletons$InstalledAppSelectorKt`.`getLambda$829992102$app`(),
                        composer,
                        12779520,
                        88
                    )
                    // The Row fills the whole box, so its segments line up with the indicator's
                    // width and offset maths.
                    val rowModifier = Modifier.fillMaxSize()
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    // The composite key hash is captured before the node starts. It is written to
                    // the node only when the node is new or the stored hash differs.
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowNode = ComposeUiNode.Companion
                    val rowConstructor = rowNode.Constructor
                    // Emitting a layout node requires an applier, and invalidApplier is called
                    // when none is present.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition, a new Row node is created. On later passes, the
                    // existing node is reused, and its measure policy, composition locals, key
                    // hash and modifier are set again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val rowHashSetter =
                        LayoutNodeSetup.setPolicyAndLocals(rowNode, rowComposer, rowPolicy, rowComposer, rowLocals)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(rowHashSetter, rowKeyHash, rowComposer, rowKeyHash)
                    }
                    Updater.set_impl_2(rowComposer, rowMaterialized, rowNode.SetModifier)
                    val rowScope = RowScopeInstance
                    // The replace group around the loop lets the composer handle a change in the
                    // number of options as a single group.
                    composer.startReplaceGroup(1516410547)
                    for (option in filters) {
                        // Weight 1 gives each segment an equal share of the Row, which matches the
                        // segmentWidth used for the indicator. The clip rounds the click ripple to
                        // the same 8.dp corners.
                        val segmentModifier = with(rowScope) { Modifier.weight(1.0f) }
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(8.0f.dp))
                        // The click handler is remembered per option. It is rebuilt only when
                        // onSelect or the option's ordinal changes, so recomposition does not
                        // allocate new lambdas.
                        val clickChanged = composer.changed(onSelect) or composer.changed(option.ordinal)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = SegmentClick(0, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        // The enabled flag is shared: when it is false, every segment ignores
                        // taps, while the control is still drawn.
                        val clickableModifier = segmentModifier.clickable(
                            enabled = this.third,
                            onClick = onClick as () -> Unit
                        )
                        // Each segment is a Box that centres its label. It is emitted with the
                        // same node sequence as the Row.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materializeModifier(clickableModifier)
                        val boxNode = ComposeUiNode.Companion
                        val boxConstructor = boxNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        val boxComposer = Updater.constructor_impl(composer)
                        val boxHashSetter =
                            LayoutNodeSetup.setPolicyAndLocals(boxNode, boxComposer, boxPolicy, boxComposer, boxLocals)
                        if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
                            LayoutNodeSetup.setCompositeKeyHash(boxHashSetter, boxKeyHash, boxComposer, boxKeyHash)
                        }
                        Updater.set_impl_2(boxComposer, boxMaterialized, boxNode.SetModifier)
                        // Each option's label is looked up in the labels map and cast to String.
                        val label = MapLookup.getRequired(option, labels) as String
                        val bodySmall = MaterialTheme.getTypography(composer, 6).bodySmall
                        // The selected option's label uses medium weight and all other labels use
                        // normal weight. All labels use the theme's bodySmall style.
                        TextKt.Text_Nvy7gAk(
                            label, null, 0L, null, 0L, null,
                            if (selectedFilter == option) FontWeight.Medium else FontWeight.Normal,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodySmall, composer, 0, 0, 131006
                        )
                        // Closes the segment's Box node. The endNode after the loop closes the
                        // Row.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * This is the list-items constructor. The flag and the action are shared by all three items,
     * and each of the three states belongs to one item.
     */
    constructor(
        third: Boolean,
        first: () -> Unit,
        second: MutableState<*>,
        fourth: MutableState<*>,
        fifth: MutableState<*>
    ) {
        kind = 0
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }
}
