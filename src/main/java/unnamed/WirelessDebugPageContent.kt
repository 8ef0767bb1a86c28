/*
 * Renders the wireless-debugging activation screen as one scrolling column: a status card, an
 * instruction text with a tappable link, then three numbered step cards and an advanced-settings
 * card. Each composition reads the notification permission, the app-wide notification switch and
 * the app's notification channel, and combines them into `finalEnabled`. That flag, together with
 * `notificationPromptShown`, picks how step three of the instructions reads and is passed to
 * `WirelessPairingColumn`. The caller owns all the state it passes in. Only `showConfirmDialog` is
 * written here, by the credits line to open `LicenseDialog` and by the dialog to close it.
 */
package unnamed

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.pages.AdvancedSettingsContent
import com.fenbenor.app.ui.pages.`ComposableSingletons$WirelessDebugPageKt`
import com.fenbenor.app.ui.pages.DeveloperOptionsButton
import com.fenbenor.app.ui.pages.WirelessCardContent
import com.fenbenor.app.ui.pages.findNotificationChannel
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSSectionHeader

/**
 * 无线调试激活页面的主体内容
 */
class WirelessDebugPageContent(
    private val onBackClick: () -> Unit,
    private val context: android.content.Context,
    private val debugState: State<*>,
    private val notificationPromptShown: MutableState<Boolean>,
    private val connectionState: State<*>,
    private val serviceController: ManagedActivityResultLauncher<String, Boolean>,
    private val pairingCodeFocus: FocusRequester,
    private val pairingCodeInput: MutableState<String>,
    private val showConfirmDialog: MutableState<Boolean>
) {

    /**
     * 构建页面内容
     *
     * @param scope 作用域
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The outer Box fills the screen with the theme background. The license dialog is emitted
        // after this Box, so it draws on top of the page.
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // The whole page scrolls as one column, so the cards stay reachable on short screens.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 返回按钮和页面标题
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back button does nothing itself. It forwards to the caller's
                    // `onBackClick`, and its icon comes from a shared composable.
                    IconButton(onClick = onBackClick, content = `ComposableSingletons$WirelessDebugPageKt`.wirelessDebugLambda1 as @Composable () -> Unit)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "无线调试激活",
                        style = MaterialTheme.typography.headlineLarge,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                }

                // 步骤化引导（激活 -> 配对 -> 启动）
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 状态卡片
                    IOSCard(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // This is the same composable as the step-three card, but with the third
                        // argument `false`. The step-three card passes `true`.
                        WirelessCardContent(context, debugState, false)
                    }

                    // 卡片之间的间距
                    Spacer(modifier = Modifier.height(16.dp))

                    // 检查通知权限、通知总开关和通知渠道是否可用
                    val notificationsGranted: Boolean
                    // The POST_NOTIFICATIONS runtime permission exists only from API 33
                    // (Tiramisu). On older releases it is treated as granted.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        val permRes = ContextCompat.checkSelfPermission(
                            context,
                            android.Manifest.permission.POST_NOTIFICATIONS
                        )
                        notificationsGranted = (permRes == PackageManager.PERMISSION_GRANTED)
                    } else {
                        notificationsGranted = true
                    }

                    // If no NotificationManager can be obtained, `nm` is null and the master
                    // switch counts as enabled.
                    val nm =
                        context.getSystemService(NotificationManager::class.java)
                    val notificationsEnabled = nm?.areNotificationsEnabled() ?: true
                    // Notification channels exist only from API 26. A channel that is not found
                    // counts as usable, and only a channel set to IMPORTANCE_NONE (blocked by the
                    // user) counts as disabled.
                    val channelEnabled: Boolean = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val channel = nm?.let { findNotificationChannel(it) }
                        channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
                    } else {
                        true
                    }

                    // All three checks must pass. For example, if the permission is granted and
                    // the app switch is on but the channel is blocked, the result is false, so
                    // `shouldHidePrompt` becomes true.
                    val finalEnabled = notificationsGranted && notificationsEnabled && channelEnabled

                    // 已提示过或通知不可用时，改为在当前页面输入配对码
                    val shouldHidePrompt = notificationPromptShown.value || !finalEnabled
                    // The instruction text is rebuilt on every composition, so step three follows
                    // `shouldHidePrompt` as soon as it changes.
                    val plainAnnotated = buildAnnotatedString {
                        append("此功能使用 Android 无线调试协议来激活高级功能，教程可以到")
                        val urlTag = "https://author.example/"
                        // The "URL" annotation covers only the text appended before the matching
                        // `pop()`, so only the styled link words carry it. The click handler below
                        // finds the link by this annotation.
                        pushStringAnnotation(tag = "URL", annotation = urlTag)
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF1890FF),
                                textDecoration = TextDecoration.Underline
                            )
                        ) { append("作者主页查看") }
                        // `pop()` must end the annotation here. Without it, the numbered steps
                        // would also carry the annotation and open the link when tapped.
                        pop()
                        append("。\n")
                        append("1. 点击下方「开启 USB 调试（安全设置）」并在开发者选项中打开该开关\n")
                        append("2. 点击搜索配对服务，跳转开发者选项-无线调试-把玄戒工具箱小窗，和无线调试页面在一个页面\n")
                        // When the notification prompt was already shown or notifications are
                        // unusable, step three tells the user to enter the code on this page.
                        // Otherwise it points to the notification.
                        if (shouldHidePrompt) {
                            append("3. 使用配对码配对设备，在当前页面输入配对码\n")
                        } else {
                            append("3. 在通知中心输入配对码（也可在当前页面输入）\n")
                        }
                        append("4. 返回玄戒工具箱启动服务")
                    }

                    // 点击链接
                    androidx.compose.foundation.text.ClickableText(
                        text = plainAnnotated,
                        modifier = Modifier.padding(horizontal = 8.dp).padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 8.dp
                        ).pointerHoverIcon(PointerIcon.Hand),
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                        onClick = remember(plainAnnotated, context) { { offset ->
                            plainAnnotated.getStringAnnotations(offset, offset)
                                .firstOrNull()?.let { ann ->
                                    try {
                                        // The tapped character offset is matched against the
                                        // string annotations. Only the link range carries one, so
                                        // taps elsewhere give an empty list and do nothing. Any
                                        // exception from starting the view activity, such as no
                                        // app to handle the URI, is caught and ignored. The
                                        // callback is remembered with the text as a key, so a new
                                        // lambda is made only when the text's content differs.
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                android.net.Uri.parse(ann.item)
                                            )
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                        } }
                    )

                    // Fixed gaps of 16dp separate the blocks, with larger gaps further down.
                    Spacer(modifier = Modifier.height(16.dp))

                    // 第一步：介绍如何开 USB 调试
                    IOSSectionHeader(title = "第一步：开启USB调试和USB调试（安全设置）")

                    // Step one holds only the developer-options button, which gets the context.
                    IOSCard {
                        DeveloperOptionsButton(context)
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // 第二步：配对设备
                    IOSSectionHeader(title = "第二步：配对设备")

                    // A fresh `WirelessPairingColumn` is built on each composition, and
                    // `Content()` is called inside it. It gets both the combined `finalEnabled`
                    // flag and the permission-only `notificationsGranted` flag, plus the launcher,
                    // focus requester and input state it may use for the pairing code.
                    IOSCard {
                        with(WirelessPairingColumn(
                            shouldHidePrompt,
                            connectionState as State<WirelessDebuggingManager.PairingState>,
                            context,
                            finalEnabled,
                            notificationsGranted,
                            serviceController,
                            notificationPromptShown,
                            pairingCodeFocus,
                            pairingCodeInput
                        )) { Content() }
                    }

                    // This spacer separates the pairing card from the step-three header.
                    Spacer(modifier = Modifier.height(16.dp))

                    // 第三步：启动服务
                    IOSSectionHeader(title = "第三步：启动服务")

                    IOSCard {
                        // This is the step-three card, using the same content as the top status
                        // card but with the flag set to `true`.
                        WirelessCardContent(context, debugState, true)
                    }

                    // 卡片之间的间距
                    Spacer(modifier = Modifier.height(16.dp))

                    // This card holds a fixed shared composable with no parameters from this
                    // class.
                    IOSCard {
                        (`ComposableSingletons$WirelessDebugPageKt`.wirelessDebugLambda2 as @Composable () -> Unit)()
                    }

                    // A wider 32dp gap sets the advanced settings apart from the steps above.
                    Spacer(modifier = Modifier.height(32.dp))

                    // 高级设置模块
                    val portPreservationEnabled =
                        WirelessDebuggingManager.portPreservationEnabled.collectAsState()
                    // Both manager values are collected into Compose state. When the manager
                    // updates them, the advanced-settings card recomposes without this class
                    // holding a copy.
                    val customPort = WirelessDebuggingManager.customPortState.collectAsState()

                    // The advanced settings come after the three steps and are not part of the
                    // numbered flow.
                    IOSSectionHeader(title = "高级设置")

                    IOSCard {
                        // The collected states are passed in as they are, with a `false` middle
                        // argument.
                        AdvancedSettingsContent(portPreservationEnabled, false, customPort)
                    }

                    // This gap separates the settings card from the credits line.
                    Spacer(modifier = Modifier.height(24.dp))

                    // 致谢部分
                    Box(
                        modifier = Modifier.align(Alignment.CenterHorizontally).clickable(
                            onClick = remember { { showConfirmDialog.value = true } }
                        ).padding(8.dp)
                    ) {
                        // Tapping the Box around this text sets `showConfirmDialog` to true. The
                        // click lambda is remembered, so the same instance is reused across
                        // recompositions.
                        Text(
                            text = "部分代码来自 Shizuku，点击查看开源许可，向开源致敬",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                            textDecoration = TextDecoration.Underline
                        )
                    }

                    // This bottom spacer keeps the credits line clear of the screen edge when
                    // scrolled to the end.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }

        // 开源许可弹窗
        if (showConfirmDialog.value) {
            // The dialog is shown only while the flag is true, and it clears the flag itself when
            // closed.
            LicenseDialog(
                showConfirmDialog,
            )
        }
    }

}

/**
 * 展示开源许可信息的弹窗
 * @param showConfirmDialog 是否显示弹窗的状态
 */
@Composable
private fun LicenseDialog(
    showConfirmDialog: MutableState<Boolean>,
) {
    // Both dismissing the dialog and pressing the confirm button set the flag back to false, which
    // removes the dialog on the next composition. The title and body come from shared composables.
    AlertDialog(
        onDismissRequest = remember { { showConfirmDialog.value = false } },
        confirmButton = { TextButton(onClick = { showConfirmDialog.value = false }) { Text("确定") } },
        title = `ComposableSingletons$WirelessDebugPageKt`.wirelessDebugLambda9 as @Composable () -> Unit,
        text = `ComposableSingletons$WirelessDebugPageKt`.wirelessDebugLambda10 as @Composable () -> Unit
    )
}
