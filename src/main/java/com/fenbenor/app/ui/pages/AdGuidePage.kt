/*
 * Shows a full-screen page that slides in from the right and out again, plus a card button that
 * opens an app by deep link and falls back to a web page. AdGuidePage starts hidden and becomes
 * visible in a LaunchedEffect, so the enter animation runs. Back press and the arrow button only
 * set visible to false. onDismiss fires from a DisposableEffect inside AnimatedVisibility once the
 * exit animation has removed the content. AdButton is independent of the page and needs a Context
 * that can start activities.
 */
package com.fenbenor.app.ui.pages

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * If the caller removes this page while visible is still true, the DisposableEffect is disposed
 * with visible true and onDismiss is not called.
 */
@Composable
fun AdGuidePage(onDismiss: () -> Unit) {
    // Starting at false gives AnimatedVisibility a false-to-true change to animate on the first
    // frame.
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { visible = true }

    // Back only hides the page; dismissal waits until the exit animation finishes.
    val handleBack: () -> Unit = { visible = false }
    // While this page is composed, back presses go to handleBack instead of the default handling.
    BackHandler { handleBack() }

    // The page enters from one full content width to the right over 300 ms and exits back to that
    // offset over a shorter 200 ms, with a fade on both.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { w -> w }
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutHorizontally(
            animationSpec = tween(200, easing = FastOutLinearInEasing),
            targetOffsetX = { w -> w }
        ) + fadeOut(animationSpec = tween(200))
    ) {
        // The content is disposed after the exit finishes. The visible check keeps onDismiss from
        // firing if the content leaves composition while still shown.
        DisposableEffect(Unit) { onDispose { if (!visible) onDismiss() } }
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                // The arrow reuses handleBack, so it behaves exactly like system back.
                IconButton(onClick = handleBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun AdButton(context: Context, title: String, packageName: String, deepLink: String, webUrl: String) {
    val cs = MaterialTheme.colorScheme
    val bg = cs.surface
    // Hairline border at 20% of the outline colour; both elevations are zero, so the border alone
    // sets the card apart.
    val stroke = BorderStroke(0.5.dp, cs.outline.copy(alpha = 0.2f))
    Surface(
        onClick = {
            // Prefer the installed app, fall back to the web page
            val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(appIntent)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        },
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(14.dp), color = bg,
        tonalElevation = 0.dp, shadowElevation = 0.dp, border = stroke
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = title)
        }
    }
}
