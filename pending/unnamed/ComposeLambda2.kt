/*
 * Packs many small callbacks into one three-argument function object: the integer kind picks a
 * branch, and the two captured values arg1 and arg2 give that branch its context. Several branches
 * are composable bodies that receive a scope, a Composer and a change mask. They skip work when
 * the composer allows it, and otherwise emit buttons, list items, switches and dividers,
 * remembering click lambdas keyed on their captured inputs. The other branches cast their inputs
 * and forward them, in order, to another function and return its result. Every branch casts
 * without checks, so each kind must be paired with values of the exact types its branch expects.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.fenbenor.app.`ComposableSingletons$MainActivityKt`
import com.fenbenor.app.notification.NotificationItem
import com.fenbenor.app.ui.StatusBarIconsDialogKt
import com.fenbenor.app.ui.notification.NotificationViewModel
import com.fenbenor.app.ui.pages.`ComposableSingletons$ConnectionStatusBarKt`
import com.fenbenor.app.ui.theme.IOSComponentsKt
import com.fenbenor.app.ui.update.UpdateViewModel

/**
 * Fields are set once at construction and only read by invoke. The expected types of arg1 and arg2
 * depend on kind: kind 4 needs an UpdateViewModel and a Context, while kind 5 needs a List of
 * NotificationItem and a NotificationViewModel.
 */
class ComposeLambda2(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // 两个捕获值按相反顺序传入，布尔参数只用于区分重载
    constructor(kind: Int, arg2: Any?, marker: Boolean, arg1: Any?) : this(kind, arg1, arg2)

    /**
     * Dispatches on kind, and p1, p2 and p3 mean different things in each branch. A value of the
     * wrong type fails with a ClassCastException at the first cast. Composable branches return
     * Unit, and forwarding branches return whatever the called function returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // text is a State, so reading text.value during composition below makes this body
                // recompose when the color changes.
                val onDisconnect = arg1 as () -> Unit
                val text = arg2 as State<Color>

                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // hasInvalid is false only when bit 0 is clear and bit 4 is set. For example,
                // changed = 16 gives 16 and so false, while 17 or 0 gives true.
                val hasInvalid = (changed and 0b10001) != 0b00010000

                // When shouldExecute returns false, skipToGroupEnd in the else branch keeps the
                // output of the previous run, so nothing below runs.
                if (composer.shouldExecute(hasInvalid, changed and 1)) {
                    // Trace start and end sit behind the same check, so they stay paired within
                    // one run of the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            846300095, changed, -1,
                            "com.fenbenor.app.ui.pages.ConnectionStatusBar.<anonymous>.<anonymous>.<anonymous> (ConnectionStatusBar.kt:98)"
                        )
                    }

                    // The container is white at 20% opacity, and the content color follows the
                    // state read above.
                    val buttonColors: ButtonColors = ButtonDefaults.textButtonColors(
                        containerColor = Color.White.copy(alpha = 0.2f),
                        contentColor = text.value,
                    )

                    // onDisconnect is passed through unchanged, so it needs no remembered wrapper.
                    // The button content is a fixed lambda held outside this class.
                    TextButton(
                        onClick = onDisconnect,
                        modifier = Modifier.padding(start = 8.dp),
                        colors = buttonColors,
                        content = `ComposableSingletons$ConnectionStatusBarKt`.`lambda$2069371132`
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Reached when the composer allows skipping. Earlier emitted content stays as
                    // it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val state = arg1 as Function1<Any?, Any?>
                val colors = arg2 as ContextMenuColors

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer?
                val changedInt = p3 as Int

                // Forwards the two captured values, then the scope, composer and mask, in that
                // order, and returns the callee's result unchanged.
                return ContextMenuUiKt.e(state, colors, columnScope, composer, changedInt)
            }

            2 -> {
                val default = arg1 as Indication
                val newInstance = arg2 as InteractionSource
                val modifier = p1 as Modifier
                val composer = p2 as Composer?
                val changedInt = p3 as Int

                // Same forwarding pattern: the two captured values come first, then the three call
                // arguments.
                return IndicationKt.b(default, newInstance, modifier, composer, changedInt)
            }

            3 -> {
                val callback = arg1 as Function1<Any?, Any?>
                val mutableState = arg2 as MutableState<Any?>

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val hasInvalid = (changed and 0b10001) != 0b00010000

                if (composer.shouldExecute(hasInvalid, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            889353700,
                            changed,
                            -1,
                            "com.fenbenor.app.AuthorPage.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1172)"
                        )
                    }

                    // Only callback is checked for change. The remembered lambda is rebuilt when
                    // callback differs from the last composition or when the slot is still empty
                    // on first run.
                    val restartingP: Boolean = composer.changed(callback)
                    var rememberedValue = composer.rememberedValue()
                    if (restartingP || rememberedValue == Composer.Empty) {
                        // The lambda is built from callback and mutableState with selector 2 and
                        // stored in the slot so later runs reuse the same instance.
                        rememberedValue = StateCallbackLambda(callback, mutableState, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit

                    // The click handler comes from the remembered slot, so the list item receives
                    // the same instance across recompositions unless callback changed.
                    IOSComponentsKt.IOSListItem(
                        "开源许可",
                        "查看本应用使用的开源组件及许可证",
                        onClick,
                        null,
                        false,
                        `ComposableSingletons$MainActivityKt`.`lambda$1633545654`,
                        composer,
                        196662,
                        24
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val updateViewModel = arg1 as UpdateViewModel
                val context = arg2 as Context

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val hasInvalid = (changed and 0b10001) != 0b00010000

                if (composer.shouldExecute(hasInvalid, changed and 1)) {
                    var rememberedValue: Any?
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1680444775,
                            changed,
                            -1,
                            "com.fenbenor.app.AuthorPage.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1356)"
                        )
                    }

                    // The non-short-circuit or makes both changedInstance calls run every time.
                    // Each call records its value in the composer's slots, so skipping the second
                    // would shift later slot reads.
                    val restartingP1 = composer.changedInstance(updateViewModel)
                    val restartingP2 = composer.changedInstance(context)
                    rememberedValue = composer.rememberedValue()
                    if (restartingP1 or restartingP2 || rememberedValue == Composer.Empty) {
                        // Selector 0 marks the first of five actions. The five items below use
                        // selectors 0 to 4 in the same order.
                        rememberedValue = ViewModelContextLambda(updateViewModel, context, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    // Remembered slots are read by position. The five remember blocks must keep
                    // this fixed order with no conditional between them, or each would read
                    // another item's lambda.
                    val onClick = rememberedValue as () -> Unit

                    IOSComponentsKt.IOSListItem(
                        "欢太工具箱",
                        "一款专门为OPPO、一加、真我定制的工具箱",
                        onClick,
                        null,
                        false,
                        `ComposableSingletons$MainActivityKt`.`lambda$_1870330567`,
                        composer,
                        196662,
                        24
                    )

                    // Dividers sit only between items, so five items get four dividers.
                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)

                    // Same keying as the first item. A new UpdateViewModel or Context instance
                    // rebuilds this lambda with selector 1.
                    val restartingP3 = composer.changedInstance(updateViewModel)
                    val restartingP4 = composer.changedInstance(context)
                    rememberedValue = composer.rememberedValue()
                    if (restartingP3 or restartingP4 || rememberedValue == Composer.Empty) {
                        rememberedValue = ViewModelContextLambda(updateViewModel, context, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    val onClick2 = rememberedValue as () -> Unit

                    IOSComponentsKt.IOSListItem(
                        "蓝河工具箱",
                        "一款专门为vivo、iQOO定制的工具箱",
                        onClick2,
                        null,
                        false,
                        `ComposableSingletons$MainActivityKt`.`lambda$_907536926`,
                        composer,
                        196662,
                        24
                    )

                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)

                    // Third item, using selector 2 and the same two keys.
                    val restartingP5 = composer.changedInstance(updateViewModel)
                    val restartingP6 = composer.changedInstance(context)
                    rememberedValue = composer.rememberedValue()
                    if (restartingP5 or restartingP6 || rememberedValue == Composer.Empty) {
                        rememberedValue = ViewModelContextLambda(updateViewModel, context, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    val onClick3 = rememberedValue as () -> Unit

                    IOSComponentsKt.IOSListItem(
                        "游戏蓝盒",
                        "一个可以在屏幕上显示焦点、线条、圆形辅助线的工具",
                        onClick3,
                        null,
                        false,
                        `ComposableSingletons$MainActivityKt`.`lambda$2052056641`,
                        composer,
                        196662,
                        24
                    )

                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)

                    // Fourth item, using selector 3 and the same two keys.
                    val restartingP7 = composer.changedInstance(updateViewModel)
                    val restartingP8 = composer.changedInstance(context)
                    rememberedValue = composer.rememberedValue()
                    if (restartingP7 or restartingP8 || rememberedValue == Composer.Empty) {
                        rememberedValue = ViewModelContextLambda(updateViewModel, context, 3)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    val onClick4 = rememberedValue as () -> Unit

                    IOSComponentsKt.IOSListItem(
                        "灵动蓝盒",
                        "一个灵动岛增强的大宝贝，可以让第三方通知上岛、灵动岛常驻等。",
                        onClick4,
                        null,
                        false,
                        `ComposableSingletons$MainActivityKt`.`lambda$716682912`,
                        composer,
                        196662,
                        24
                    )

                    IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)

                    // Fifth and last item, using selector 4. No divider follows it.
                    val restartingP9 = composer.changedInstance(updateViewModel)
                    val restartingP10 = composer.changedInstance(context)
                    rememberedValue = composer.rememberedValue()
                    if (restartingP9 or restartingP10 || rememberedValue == Composer.Empty) {
                        rememberedValue = ViewModelContextLambda(updateViewModel, context, 4)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    val onClick5 = rememberedValue as () -> Unit

                    IOSComponentsKt.IOSListItem(
                        "壁纸蓝盒",
                        "一个视频壁纸的软件，主打图集、视频光栅。",
                        onClick5,
                        null,
                        false,
                        `ComposableSingletons$MainActivityKt`.`lambda$_618690817`,
                        composer,
                        196662,
                        24
                    )

                    // Closes the trace only after all five items and their dividers have been
                    // emitted.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // The list is used in the given order. An empty list emits nothing between the
                // trace calls.
                val sortedNotifications = arg1 as List<NotificationItem>
                val viewModel = arg2 as NotificationViewModel

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val hasInvalid = (changed and 0b10001) != 0b00010000

                if (composer.shouldExecute(hasInvalid, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -529752244,
                            changed,
                            -1,
                            "com.fenbenor.app.ui.pages.NotificationManagerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationManagerPage.kt:493)"
                        )
                    }

                    // For a notification with a blank title and text "hi", the title becomes
                    // appName and the subtitle becomes "hi". With a non-blank title "X", the title
                    // is "X" and the subtitle is appName. If both title and text are blank, the
                    // subtitle falls back to packageName.
                    sortedNotifications.forEachIndexed { index, notification ->
                        val title =
                            if (!notification.title.isBlank()) notification.title else notification.appName
                        val subtitle =
                            if (!notification.title.isBlank()) notification.appName else (if (!notification.text.isBlank()
                            ) notification.text else notification.packageName)
                        // This value goes in the same argument slot that the last branch fills
                        // with its checked state. It is true for notifications that are not
                        // hidden, and hidden ones are also drawn at 70% opacity.
                        val hoverEnabled = !notification.isHidden
                        val switchModifier =
                            if (notification.isHidden) Modifier.alpha(0.7f) else Modifier
                        // Each loop pass takes the next remembered slot by position. Keying on the
                        // notification instance means that when the list reorders or changes, a
                        // slot now holding a different item gets a new lambda.
                        val restartingP1 = composer.changedInstance(viewModel)
                        val restartingP2 = composer.changedInstance(notification)
                        var rememberedValue = composer.rememberedValue()
                        if (restartingP1 or restartingP2 || rememberedValue == Composer.Empty) {
                            // The toggle handler is built from viewModel and this notification
                            // with selector 10 and cast below to a Boolean callback.
                            rememberedValue = SwitchLambda2(10, viewModel, notification)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        IOSComponentsKt.IOSSwitchItem(
                            title,
                            subtitle,
                            hoverEnabled,
                            rememberedValue as (Boolean) -> Unit,
                            switchModifier,
                            true,
                            composer,
                            196608,
                            0
                        )
                        // 最后一项之后不画分隔线
                        if (index < sortedNotifications.size - 1) {
                            // The two branches use different group keys, so the composer can tell
                            // them apart when an item stops or starts being last. With three
                            // items, dividers follow index 0 and 1 but not index 2.
                            composer.startReplaceGroup(-471488775)
                            IOSComponentsKt.IOSDivider(null, false, composer, 0, 3)
                            composer.endReplaceGroup()
                        } else {
                            // An empty group still occupies a place in the composition, so both
                            // branches leave the same group structure.
                            composer.startReplaceGroup(-471392675)
                            composer.endReplaceGroup()
                        }
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val state = arg1 as Function1<Any?, Any?>
                val resolver = arg2 as RequestDisallowInterceptTouchEvent

                val modifier2 = p1 as Modifier
                val composer = p2 as Composer?
                val changedInt = p3 as Int

                // Forwards the captured values and call arguments unchanged and returns the
                // callee's result.
                return PointerInteropFilter_androidKt.b(state, resolver, modifier2, composer, changedInt)
            }

            7 -> {
                val measureScopeProvider = arg1 as Density
                val wrappedCallback = arg2 as Animatable<*, *>
                val align = p1 as Path
                val tabPositions = p2 as Size
                val layoutDirection = p3 as LayoutDirection

                // This call takes no composer or mask: two captured values and three plain
                // arguments are passed straight through.
                return SearchBarKt.m(
                    measureScopeProvider,
                    wrappedCallback,
                    align,
                    tabPositions,
                    layoutDirection
                )
            }

            8 -> {
                val computeSnapshot = arg1 as Function0<Any?>
                val state = arg2 as Function1<Any?, Any?>

                val modifier2 = p1 as Modifier
                val composer = p2 as Composer?
                val changedInt = p3 as Int

                // Same forwarding pattern, with the two captured functions passed first.
                return SelectionMagnifierKt.a(computeSnapshot, state, modifier2, composer, changedInt)
            }

            9 -> {
                val spannable = arg1 as Spannable
                val block = arg2 as Function4<Any?, Any?, Any?, Any?, Any?>
                val spanStyle = p1 as SpanStyle
                val a2 = p2 as Int
                val b2 = p3 as Int

                // Forwards the spannable and block, then the span style and the two integers in
                // the order received.
                return SpannableExtensions_androidKt.a(spannable, block, spanStyle, a2, b2)
            }

            10 -> {
                // Unlike most branches, the list comes from arg2 and the callback from arg1.
                // Swapping them at construction fails at these casts.
                val notificationIcons = arg2 as List<String>
                val onDismiss = arg1 as () -> Unit

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val hasInvalid = (changed and 0b10001) != 0b00010000

                if (composer.shouldExecute(hasInvalid, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1109896177,
                            changed,
                            -1,
                            "com.fenbenor.app.ui.StatusBarIconsDialog.<anonymous> (StatusBarIconsDialog.kt:103)"
                        )
                    }

                    // The mask passed is 0, so no change information from this scope is handed on
                    // to the content.
                    StatusBarIconsDialogKt.StatusBarIconsContent(
                        notificationIcons,
                        onDismiss,
                        composer,
                        0
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val measureBlock = arg1 as Function4<Any?, Any?, Any?, Any?, Any?>
                val indicatorScope = arg2 as `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`

                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints

                // Forwards the measure block, scope object and the three measure inputs, returning
                // the callee's result.
                return `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`.a(
                    measureBlock,
                    indicatorScope,
                    measureScope,
                    measurable,
                    constraints
                )
            }

            12 -> {
                val measureBlock = arg1 as Function4<Any?, Any?, Any?, Any?, Any?>
                val indicatorScope = arg2 as `TabRowKt$TabRowImpl$1$scope$1$1`

                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints

                // Same as kind 11 but for the other tab row scope type. The two branches differ
                // only in the scope class cast and called.
                return `TabRowKt$TabRowImpl$1$scope$1$1`.a(
                    measureBlock,
                    indicatorScope,
                    measureScope,
                    measurable,
                    constraints
                )
            }

            13 -> {
                val wrappedCallback = arg1 as Function1<Any?, Any?>
                val touchReceiver = arg2 as MutableInteractionSource

                val modifier2 = p1 as Modifier
                val composer = p2 as Composer?
                val changedInt = p3 as Int

                // Forwards both captured values, then the modifier, composer and mask, returning
                // the callee's result.
                return TextFieldPressGestureFilterKt.b(wrappedCallback, touchReceiver, modifier2, composer, changedInt)
            }

            else -> {
                // Any kind outside 0 to 13, negative values included, ends up in this branch.
                val showGamePortInput = arg2 as State<Boolean>
                val gamePortState = arg1 as State<Any?>

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // If bits 1 and 2 are both clear, nothing is yet known about columnScope, so the
                // composer is asked directly. The bits become 4 if it changed and 2 if it is the
                // same.
                if ((changed and 0x6) == 0) {
                    changed =
                        changed or (if (composer.changed(columnScope)) 4 else 2)
                }
                // For example, an incoming changed of 16 with an unchanged scope becomes 18
                // (0x12), so hasInvalid is false and the body may be skipped. A changed scope
                // gives 20 (0x14), and the body runs.
                val hasInvalid = (changed and 0x13) != 0x12
                if (composer.shouldExecute(hasInvalid, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1665331582,
                            changed,
                            -1,
                            "com.fenbenor.app.ui.pages.WirelessDebugPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WirelessDebugPage.kt:442)"
                        )
                    }

                    // showGamePortInput is read here for the switch and again as the visible flag
                    // of the AnimatedVisibility section below, so one state value drives both.
                    // That section gets columnScope, a remembered content lambda built from
                    // gamePortState, and a mask keeping bits 1 to 3 of changed, which hold the
                    // columnScope bits set above.
                    val checked = showGamePortInput.value
                    var rememberedValue: Any?

                    // --- 无WiFi自动激活 ---
                    rememberedValue = composer.rememberedValue()
                    // There are no keys, so the toggle lambda is created once on first composition
                    // and reused afterward, since it captures nothing from this branch.
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = ToggleOnLambda(27)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The switch position follows showGamePortInput. The remembered lambda is the
                    // only change handler, so flipping the switch shows the section only if that
                    // handler updates this state.
                    IOSComponentsKt.IOSSwitchItem(
                        "无 WiFi 自动激活",
                        "允许应用在没有 WiFi 的情况下自动激活（需设备重启后至少成功连接过一次）。开启后将尝试锁定使用固定端口。",
                        checked,
                        rememberedValue as (Boolean) -> Unit,
                        null,
                        true,
                        composer,
                        199734,
                        16
                    )

                    // --- 开关打开时显示的内容（AnimatedVisibility）---
                    AnimatedVisibilityKt.AnimatedVisibility(
                        columnScope,
                        showGamePortInput.value,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -316881834,
                            true,
                            ColumnContent(gamePortState, 17),
                            composer,
                            54
                        ),
                        composer,
                        changed and 0xe or 0x180000,
                        30
                    )

                    // Closes the trace after both the switch and the animated section have been
                    // emitted.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
