/*
 * Shows a page of dialing codes that fades in after its first composition and leaves through the
 * caller's back callback. DialSecretCodePage handles the entry animation and system back.
 * DialSecretCodeContent lays out a back row and a card of four rows. Each row builds a
 * ServiceCodeDialer from an index and one shared selection handler, and invokes it when tapped.
 */
package com.fenbenor.app.ui.pages

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem
import unnamed.CaseLambda
import unnamed.ServiceCodeDialer

@Composable
fun DialSecretCodePage(
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current

    // 页面进入动画的可见状态
    var expanded by remember { mutableStateOf(false) }

    // 返回时关闭页面
    val safeOnBack = remember(onBack) {
        { onBack.invoke() }
    }

    // 首次组合后触发进入动画
    LaunchedEffect(Unit) { expanded = true }

    // System back calls onBack directly rather than hiding the content first.
    BackHandler { safeOnBack() }

    // Both slide offsets are zero, so the content does not move and only the 300 ms fade-in shows
    // on entry.
    AnimatedVisibility(
        visible = expanded,
        enter = slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { 0 },
        ) + fadeIn(animationSpec = tween(300), initialAlpha = 0f),
        exit = slideOutHorizontally(
            animationSpec = tween(200, easing = FastOutLinearInEasing),
            targetOffsetX = { 0 },
        ) + fadeOut(animationSpec = tween(200), targetAlpha = 0f),
    ) {
        DialSecretCodeContent(
            onBack = safeOnBack,
            context = context,
        )
    }
}

/** A lambda of this page's compiled singletons, typed as the composable it is. */
@Suppress("UNCHECKED_CAST")
private fun singleton(lambda: Function2<*, *, *>) = lambda as @Composable () -> Unit

/**
 * The page body: a back row, then one row per secret code. A tap opens the dialer with the code
 * and tells which key to type last.
 */
@Composable
fun DialSecretCodeContent(onBack: () -> Unit, context: Context) {
    // A shared holder whose getters return the icon content lambdas. Each one goes through
    // singleton so it fits the composable slots below.
    val singletons = `ComposableSingletons$DialSecretCodePageKt`.INSTANCE
    // Dials the code and toasts the final key: CaseLambda case 11.
    val onSelect = remember(context) { CaseLambda(context, 11) }
    // The column scrolls vertically so the card stays reachable on short screens.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = singleton(singletons.`getLambda$_2014276151$app`()))
            Text("拨号暗码", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge)
        }
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The dialer is built on each tap, not remembered. The integer picks its entry, and
            // the rows pass 1, 2, 3 and then 0, so the list order is not the index order.
            IOSListItem("快捷查看IMEI", "快速查看手机序列号#", { ServiceCodeDialer(1, onSelect).invoke() },
                trailingIcon = singleton(singletons.`getLambda$_1461270269$app`()))
            IOSDivider()
            IOSListItem("抓取日志", "抓取系统日志，可以用来反馈bug", { ServiceCodeDialer(2, onSelect).invoke() },
                trailingIcon = singleton(singletons.`getLambda$_1905296390$app`()))
            IOSDivider()
            IOSListItem("手机测试", "就是手机测试的意思", { ServiceCodeDialer(3, onSelect).invoke() },
                trailingIcon = singleton(singletons.`getLambda$324590843$app`()))
            IOSDivider()
            IOSListItem("5G网络开关", "开启后，移动网络设置，里面会出现5G网络的开关*", { ServiceCodeDialer(0, onSelect).invoke() },
                trailingIcon = singleton(singletons.`getLambda$_1740489220$app`()))
        }
    }
}
