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

    // System back is consumed here and passed straight to onBack.
    BackHandler { safeOnBack() }

    // Both offsets are 0, so nothing actually slides. Only the fade is visible: 300 ms in and 200
    // ms out. Entry plays because expanded starts false and flips to true after the first
    // composition.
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
