/*
 * Packs many unrelated three-argument callbacks into one class. The constructor stores an owner
 * object and a kind number, and invoke switches on the kind, casts the owner and the three
 * arguments to the types that branch expects, and then either forwards them to another function or
 * runs an inline body. Several branches are Compose content bodies: they take a Composer and
 * changed-flags as the second and third arguments and emit settings-style rows, a tool list, a
 * loading box or a port input field. Other branches run a cancellation callback, release a lock or
 * dispose a handle. Because the kind is fixed at construction, an instance always runs the same
 * branch, and a wrong owner or argument type for that branch fails with a ClassCastException only
 * when invoke is called.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextFieldSizeKt
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContentKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.fenbenor.app.MainActivityKt
import com.fenbenor.app.Tool
import com.fenbenor.app.ui.components.LoadingComponentsKt
import com.fenbenor.app.ui.notification.NotificationViewModel
import com.fenbenor.app.ui.pages.`ComposableSingletons$DialSecretCodePageKt`
import com.fenbenor.app.ui.pages.`ComposableSingletons$NotificationManagerPageKt`
import com.fenbenor.app.ui.pages.`ComposableSingletons$WirelessDebugPageKt`
import com.fenbenor.app.ui.theme.IOSComponentsKt

/**
 * Shared three-argument callback; [kind] selects which body runs against [owner].
 */
class ComposeContentLambda2(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Invokable3
{
    // Cancellation handler for a lock: always uses body 8.
    constructor(lock: OwnedLock?, waiter: LockWaiter?) : this(lock, 8)

    // Returns Unit for every inline branch and returns whatever the callee returns for the
    // forwarding branches. Every Composable branch follows one pattern. It runs its body only when
    // shouldExecute allows it, and wraps the body in trace start and end calls while a trace is
    // being recorded. Otherwise it calls skipToGroupEnd, so the output from the last composition
    // of this group stays in place.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared return value for branches that have no result of their own.
        val unit = UnitValue.INSTANCE
        return when (kind) {
            // Kinds 0, 1, 3, 5, 7, 11, 13, 14, 15 and 16 only cast the owner and the three
            // arguments to the callee's parameter types and return the callee's result unchanged.
            // In each of them the owner becomes the callee's first argument.
            0 -> AppBarKt.b(
                owner as BottomAppBarScrollBehavior,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints,
            )

            1 -> BasicTextFieldKt.i(owner as TextLayoutState, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)

            2 -> {
                val cancelBlock = owner as ThrowableCallback
                // The throwable may be null, so the cast is to a nullable type and the callback
                // receives null as is.
                val throwable = p1 as Throwable?
                cancelBlock.invoke(throwable)
                unit
            }

            3 -> CoreTextFieldSemanticsModifierNode.d(
                owner as CoreTextFieldSemanticsModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean,
            )

            4 -> {
                val onSelect = owner as Invokable2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // The first argument is true when the flags masked with 0x11 differ from 16, and
                // the low bit is passed as the second argument. For example, changedFlags 16 gives
                // 16 and 0x11 = 16, so the first argument is false and the composer may skip.
                // changedFlags 17 gives 17, so the first argument is true and the low bit is 1.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -573331051,
                            changedFlags,
                            -1,
                            "com.fenbenor.app.ui.pages.DialSecretCodePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DialSecretCodePage.kt:152)"
                        )
                    }
                    // Each row's click handler is kept in the composition slot. It is rebuilt only
                    // when onSelect compares as changed or when nothing has been stored yet, so
                    // recomposing with the same onSelect hands IOSListItem the same handler
                    // object.
                    val changed = composer.changed(onSelect)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // The number passed along with onSelect differs per row. The four rows use
                        // 1, 2, 3 and 0 in that order, so the last row, not the first, gets 0.
                        onClick = ServiceCodeDialer(1, onSelect)
                        composer.updateRememberedValue(onClick)
                    }
                    val singletons = `ComposableSingletons$DialSecretCodePageKt`.INSTANCE
                    // First of four rows, about quick IMEI viewing, each with a title, a subtitle
                    // and an icon lambda taken from the page's singletons holder; the trailing
                    // integers go to IOSListItem unchanged.
                    IOSComponentsKt.IOSListItem(
                        "快捷查看IMEI",
                        "快速查看手机序列号#",
                        onClick as Invokable0,
                        null,
                        false,
                        singletons.`getLambda$_1461270269$app`(),
                        composer,
                        196662,
                        24,
                    )
                    // Dividers go only between neighbouring rows, so four rows get three dividers
                    // and nothing follows the last row.
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    val changed2 = composer.changed(onSelect)
                    var onClick2 = composer.rememberedValue()
                    if (changed2 || onClick2 === Composer.Empty) {
                        onClick2 = ServiceCodeDialer(2, onSelect)
                        composer.updateRememberedValue(onClick2)
                    }
                    // Row for capturing system logs; its handler is remembered against onSelect
                    // the same way as the first row's.
                    IOSComponentsKt.IOSListItem(
                        "抓取日志",
                        "抓取系统日志，可以用来反馈bug",
                        onClick2 as Invokable0,
                        null,
                        false,
                        singletons.`getLambda$_1905296390$app`(),
                        composer,
                        196662,
                        24,
                    )
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    val changed3 = composer.changed(onSelect)
                    var onClick3 = composer.rememberedValue()
                    if (changed3 || onClick3 === Composer.Empty) {
                        onClick3 = ServiceCodeDialer(3, onSelect)
                        composer.updateRememberedValue(onClick3)
                    }
                    // Row for the phone test; same remember pattern, with 3 passed to the handler.
                    IOSComponentsKt.IOSListItem(
                        "手机测试",
                        "就是手机测试的意思",
                        onClick3 as Invokable0,
                        null,
                        false,
                        singletons.`getLambda$324590843$app`(),
                        composer,
                        196662,
                        24,
                    )
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    val changed4 = composer.changed(onSelect)
                    var onClick4 = composer.rememberedValue()
                    if (changed4 || onClick4 === Composer.Empty) {
                        onClick4 = ServiceCodeDialer(0, onSelect)
                        composer.updateRememberedValue(onClick4)
                    }
                    // Row for the 5G network switch; its handler is the one built with 0.
                    IOSComponentsKt.IOSListItem(
                        "5G网络开关",
                        "开启后，移动网络设置，里面会出现5G网络的开关*",
                        onClick4 as Invokable0,
                        null,
                        false,
                        singletons.`getLambda$_1740489220$app`(),
                        composer,
                        196662,
                        24,
                    )
                    // Ends the trace only when tracing is active, matching the guard on the start
                    // call.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }

            5 -> DragGestureDetectorKt.o(
                owner as Invokable1,
                p1 as PointerInputChange,
                p2 as PointerInputChange,
                p3 as Offset,
            )

            6 -> {
                // The owner must be a list whose elements are all Tool; any other element type
                // fails at the cast inside the loop.
                val tools = owner as List<*>
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1618441721,
                            changedFlags,
                            -1,
                            "com.fenbenor.app.MainToolsContent.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:845)"
                        )
                    }
                    // Each tool gets a ToolItem, and every tool except the first is preceded by a
                    // divider. With three tools the output is item, divider, item, divider, item.
                    // An empty list emits nothing.
                    for ((index, item) in tools.withIndex()) {
                        val tool = item as Tool
                        if (index > 0) {
                            // Both branches open a replace group with its own key, even the empty
                            // one for the first tool. This lets the composer tell the divider case
                            // from the no-divider case at each position and replace that group's
                            // content when a tool moves between the two cases.
                            composer.startReplaceGroup(1584042148)
                            IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1584107496)
                            composer.endReplaceGroup()
                        }
                        // ToolItem sits after the replace group, outside it, in both cases.
                        MainActivityKt.ToolItem(tool, composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }

            7 -> MovableContentKt.h(owner as Invokable3, p1, p2 as Composer, p3 as Int)

            // Instances made with the (lock, waiter) constructor reach this branch, and that
            // constructor passes only the lock on as the owner.
            8 -> {
                // Clears the lock owner and unlocks it.
                val lock = owner as OwnedLock
                // OWNER is used as a field accessor on this lock instance. The field is cleared
                // before unlock is called, and unlock also receives null as its owner.
                OwnedLock.OWNER.set(lock, null)
                lock.unlock(null)
                unit
            }

            9 -> {
                val model = owner as NotificationViewModel
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1769544019,
                            changedFlags,
                            -1,
                            "com.fenbenor.app.ui.pages.NotificationManagerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationManagerPage.kt:470)"
                        )
                    }
                    // changedInstance compares by identity, so the reload handler is rebuilt only
                    // when a different view model object is passed in, not when the same object's
                    // contents change.
                    val changedInstance = composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        // The handler captures the view model together with the number 0, and the
                        // remembered slot keeps it across recompositions.
                        onClick = NotificationReloadAction(model, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // A single row tells the user there are no notifications and that tapping
                    // reloads them.
                    IOSComponentsKt.IOSListItem(
                        "暂无通知",
                        "当前没有可管理的通知，点击重新加载",
                        onClick as Invokable0,
                        null,
                        false,
                        `ComposableSingletons$NotificationManagerPageKt`.INSTANCE.`getLambda$1490249499$app`(),
                        composer,
                        196662,
                        24,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }

            10 -> {
                val checkingPermission = owner as MutableState<*>
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2071216629,
                            changedFlags,
                            -1,
                            "com.fenbenor.app.ui.pages.NotificationManagerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationManagerPage.kt:374)"
                        )
                    }
                    // The box spans the full width, has 24 dp padding on every side and centres
                    // its one child.
                    val modifier = Modifier.fillMaxWidth().padding(Dp(24.0f))
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The composite key hash identifies this position in the composition; it is
                    // written to the node below only when the node is new or the hash differs.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // Emitting a layout node needs an applier; without one, invalidApplier is
                    // called before any node work.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition a new layout node is created from the constructor; on
                    // recomposition the node already at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = Updater.constructor_impl(composer)
                    // Sets the measure policy and the composition locals on the node through the
                    // updater. The returned value is then passed on to the key-hash setter.
                    val setKeyHash = LayoutNodeSetup.setMeasurePolicyAndLocals(
                        nodeCompanion,
                        boxComposer,
                        policy,
                        boxComposer,
                        localMap,
                    )
                    // The key hash is written when the node is being inserted or when the value
                    // held in the slot differs from the current hash, so an unchanged hash costs
                    // no write.
                    if (boxComposer.inserting || !RuntimeChecks.areEqual(boxComposer.rememberedValue(), keyHash)) {
                        LayoutNodeSetup.setCompositeKeyHash(setKeyHash, keyHash, boxComposer, keyHash)
                    }
                    // The materialized modifier is applied after the policy, the locals and the
                    // key hash.
                    Updater.set_impl_2(boxComposer, materialized, nodeCompanion.SetModifier)
                    // Reading checkingPermission.value here subscribes this body to that state.
                    // When the value flips, the indicator text switches between the
                    // permission-check message and the message about connecting to the
                    // notification service. A value that is not a Boolean fails at the cast.
                    LoadingComponentsKt.LoadingIndicator(
                        if (checkingPermission.value as Boolean) "正在检查权限..." else "正在连接通知服务...",
                        null,
                        composer,
                        0,
                        2,
                    )
                    // Closes the box node opened by startReusableNode, which makes the loading
                    // indicator its only child.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }

            11 -> SelectionManager_androidKt.d(
                owner as SelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )

            12 -> {
                val handle = owner as DisposableRef
                // Disposes the captured handle no matter what arguments are passed in.
                handle.dispose()
                unit
            }

            13 -> TextFieldDecoratorModifierNode.j(
                owner as TextFieldDecoratorModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean,
            )

            14 -> TextFieldImplKt.j(owner as Invokable0, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)

            15 -> TextFieldSelectionManager_androidKt.c(
                owner as TextFieldSelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )

            16 -> TextFieldSizeKt.b(
                owner as TextStyle,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )

            else -> {
                // Any kind not matched above lands here, including negative kinds and kinds above
                // 16, and renders a port editor. The owner must be a State holding a Number.
                val port = owner as State<*>
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -316881834,
                            changedFlags,
                            -1,
                            "com.fenbenor.app.ui.pages.WirelessDebugPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WirelessDebugPage.kt:451)"
                        )
                    }
                    // The outer column has no modifier and lays out its children from the top and
                    // start; it holds a divider and the padded inner column.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, Modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    val setKeyHash = LayoutNodeSetup.setMeasurePolicyAndLocals(
                        nodeCompanion,
                        columnComposer,
                        policy,
                        columnComposer,
                        localMap,
                    )
                    if (columnComposer.inserting || !RuntimeChecks.areEqual(columnComposer.rememberedValue(), keyHash)) {
                        LayoutNodeSetup.setCompositeKeyHash(setKeyHash, keyHash, columnComposer, keyHash)
                    }
                    Updater.set_impl_2(columnComposer, materialized, nodeCompanion.SetModifier)
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                    // The inner column adds 16 dp padding on every side around the text field. It
                    // becomes a child of the outer column because the outer endNode has not run
                    // yet.
                    val paddedModifier = Modifier.padding(Dp(16.0f))
                    val innerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val innerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = ComposedModifierKt.materializeModifier(composer, paddedModifier)
                    val innerConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(innerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val innerComposer = Updater.constructor_impl(composer)
                    val innerSetKeyHash = LayoutNodeSetup.setMeasurePolicyAndLocals(
                        nodeCompanion,
                        innerComposer,
                        innerPolicy,
                        innerComposer,
                        innerLocalMap,
                    )
                    if (innerComposer.inserting || !RuntimeChecks.areEqual(innerComposer.rememberedValue(), innerKeyHash)) {
                        LayoutNodeSetup.setCompositeKeyHash(innerSetKeyHash, innerKeyHash, innerComposer, innerKeyHash)
                    }
                    Updater.set_impl_2(innerComposer, innerMaterialized, nodeCompanion.SetModifier)
                    // The text state is remembered against the port as an Int. When the port
                    // changes, a fresh state holding the new port's digits replaces any edited
                    // text; while the port stays the same, user edits survive recomposition. For
                    // example, port 5555 starts the field at "5555". If the user then types "55",
                    // the field keeps "55" until the port becomes, say, 5556, which resets it to
                    // "5556".
                    val changed = composer.changed((port.value as Number).toInt())
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        // Both Int and Long port values work, since each is converted through
                        // Number.toInt before being turned into a string.
                        remembered = mutableStateOf((port.value as Number).toInt().toString())
                        composer.updateRememberedValue(remembered)
                    }
                    val text = remembered as MutableState<*>
                    val value = text.value as String
                    // The Number keyboard type is only a hint to the input method for a numeric
                    // keypad; the field itself still accepts whatever text the change handler
                    // writes.
                    val options = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val fieldModifier = Modifier.fillMaxWidth()
                    // The change handler depends on the text state object. It is therefore rebuilt
                    // exactly when a new state was created above, which happens only when the port
                    // changes.
                    val changed1 = composer.changed(text)
                    var onValueChange = composer.rememberedValue()
                    if (changed1 || onValueChange === Composer.Empty) {
                        // The handler writes edits back into the remembered text state; 28 is
                        // passed to it as is.
                        onValueChange = TextChangeHandler(text, 28)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Shows the current text with a lambda from the page's singletons holder and
                    // the numeric keyboard options; the remaining null, false and integer
                    // arguments are passed to OutlinedTextField unchanged.
                    OutlinedTextFieldKt.OutlinedTextField(
                        value,
                        onValueChange as Invokable1,
                        fieldModifier,
                        false,
                        false,
                        null,
                        `ComposableSingletons$WirelessDebugPageKt`.INSTANCE.`getLambda$_200173348$app`(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        options,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        1573248,
                        12779520,
                        0,
                        8224696,
                    )
                    // The first endNode closes the inner padded column and the second closes the
                    // outer column. They must stay in the reverse order of the two
                    // startReusableNode calls.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps both columns and the field from the last composition in
                    // place; the remembered text state is left untouched.
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
