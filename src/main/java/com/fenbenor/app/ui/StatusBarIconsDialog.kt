/*
 * Shows a dialog of status bar icon switches, and opens it only while the Shizuku service is
 * connected. StatusBarIconsDialog builds a fixed list of four icons and hands it to WineUIDialog,
 * whose content is StatusBarIconsContent. That content loads each switch's starting value and
 * draws one WineUIOriginalSwitchItem per icon. For wifi and mobile the value is read from and
 * saved to the "statusbar_icons" preferences, while for no_sim and airplane it is read through
 * ShizukuUtils and never saved locally. Each toggle updates the shared state map first, then
 * passes that map to ActivateSceneLambda, launched on the IO dispatcher.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fenbenor.app.ShizukuUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivateSceneLambda

/**
 * Returns without drawing anything when Shizuku is disconnected, so the icon list and dialog below
 * are only built while a connection exists.
 */
@Composable
fun StatusBarIconsDialog(onDismiss: () -> Unit = {}) {
    val context = LocalContext.current
    if (!ShizukuUtils.isServiceConnected()) {
        // Shizuku is required to change status bar icons: notify and close
        LaunchedEffect(Unit) {
            // Because the LaunchedEffect is keyed on Unit, the toast and onDismiss fire once while
            // this branch stays in composition, not on every recomposition.
            Toast.makeText(context, "Shizuku 未连接", Toast.LENGTH_SHORT).show()
            onDismiss()
        }
        return
    }

    // Remembered so the list keeps its identity across recompositions. StatusBarIconsContent keys
    // its state map by these key strings, so they must stay unique, because associate keeps only
    // the last entry for a repeated key.
    val icons = remember {
        listOf(
            StatusBarIconConfig(
                key = "wifi",
                displayName = "WiFi",
                defaultValue = true
            ),
            StatusBarIconConfig(
                key = "mobile",
                displayName = "移动数据",
                defaultValue = true
            ),
            StatusBarIconConfig(
                key = "no_sim",
                displayName = "未插入SIM卡",
                defaultValue = true
            ),
            StatusBarIconConfig(
                key = "airplane",
                displayName = "飞行模式",
                defaultValue = true
            ),
        )
    }

    WineUIDialog (title = "状态栏图标显示自定义", onDismiss = onDismiss) {
            StatusBarIconsContent(icons = icons, onDismiss = onDismiss)
    }
}


/**
 * With used set, the button takes the neutral surfaceVariant look with onSurface text; otherwise
 * it uses a fixed blue with white text. Pressed state comes from the interaction source that is
 * shared with clickable.
 */
@Composable
fun WineUIButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    used: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val surfaceVariantColor = MaterialTheme.colorScheme.surfaceVariant
    // The pressed shade is the same surface colour at 80% alpha.
    val surfaceVariantPressedColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f)

    val primaryColorDefault = Color(0xFF007AFF)
    val primaryPressedColorDefault = Color(0xFF0056CC)

    val backgroundColor = if(used) {
        if (isPressed) {
            surfaceVariantPressedColor
        } else {
            surfaceVariantColor
        }
    }else{
        if (isPressed) {
            primaryPressedColorDefault
        } else {
            primaryColorDefault
        }
    }

    // Animates between the plain and pressed colours over 100 ms, and is the only press feedback
    // because the clickable below passes indication = null.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor,
        animationSpec = tween(100),
        label = "backgroundColor"
    )

    // 按钮内容颜色
    val contentColor = if (used) {
        MaterialTheme.colorScheme.onSurface
    } else {
        Color.White
    }

    Surface(
        modifier = modifier
            .height(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        shape = RoundedCornerShape(12.dp),
        color = animatedBackgroundColor
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = contentColor,
            )
        }
    }
}

@Composable
fun WineUIDialog(
    title: String,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    //屏幕宽度
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // Wide means over 600 dp or landscape, so a 600 dp portrait screen is not wide. Only wide
    // layouts let the column scroll.
    val isWideScreen = configuration.screenWidthDp > 600 ||
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The width is 92% of the screen width, so 400 dp gives 368 dp. usePlatformDefaultWidth =
    // false below lets this width replace the platform dialog width.
    val dialogWidth = (screenWidthDp * 0.92f).dp

    // Starts false and flips to true in the effect below, so the surface is drawn at alpha 0 on
    // the first frame and opaque afterwards.
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible = true
    }

    // A back press or an outside tap hides the surface first, then calls the caller's onDismiss.
    Dialog(
        onDismissRequest = {
            visible = false
            onDismiss()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
            Surface(
                modifier = Modifier
                    .width(dialogWidth)
                    .alpha(if (visible) 1f else 0f),
                shape = RoundedCornerShape(12.dp),
            ) {
                Column(
                    modifier = if (isWideScreen) Modifier.verticalScroll(rememberScrollState()) else Modifier
                ) {
                    Text(title)
                    content()
                }
            }
    }
}


@Composable
fun StatusBarIconsContent(
    icons: List<StatusBarIconConfig>,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Remembered without keys, so the values are loaded once when this enters composition. Later
    // system or preference changes are not reread while it stays shown.
    val states = remember {
        icons.associate { icon ->
            val state = if (icon.key == "no_sim" || icon.key == "airplane") {
                // The ShizukuUtils reading is inverted before use, so the switch starts on when
                // that call returns false.
                mutableStateOf(!ShizukuUtils.readSystemStatusBarIconState(icon.key))
            } else {
                // The preference key is "statusbar_icon_" plus the icon key, such as
                // statusbar_icon_wifi. It falls back to defaultValue (true for every listed icon)
                // when nothing has been saved yet.
                val sharedPrefs = context.getSharedPreferences("statusbar_icons", Context.MODE_PRIVATE)
                mutableStateOf(sharedPrefs.getBoolean("statusbar_icon_${icon.key}", icon.defaultValue))
            }
            icon.key to state
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The lookup with !! relies on states being built from this same icons list, so every
            // key is present.
            icons.forEach { icon ->
                val state = states[icon.key]!!
                // The switch reads state.value, so writing it in the callback recomposes the
                // switch with the new position straight away.
                WineUIOriginalSwitchItem(
                    text = icon.displayName,
                    checked = state.value,
                    onCheckedChange = { checked ->
                        state.value = checked
                        saveStatusBarIconState(context, icon.key, checked)
                        // Applied on the phone off the main thread; a failure turns the switch back
                        CoroutineScope(Dispatchers.IO).launch(block = ActivateSceneLambda(icon, checked, states, context, null, 1))
                    }
                )
            }
        }
    }
}

/**
 * The whole row toggles by passing !checked to the same callback the switch uses, with no ripple.
 * The modifier parameter is not applied to the Row.
 */
@Composable
fun WineUIOriginalSwitchItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onCheckedChange(!checked) }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.width(16.dp))
        WineUISwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
fun WineUISwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    val primaryColor = Color(0xFF007AFF)

    // The dark track is used only when the background is exactly opaque black. Any other
    // background, including near-black ones, gets the light grey.
    val trackDisabledColor = if (MaterialTheme.colorScheme.background == Color(0xFF000000)) {
        Color(0xFF39393D)
    } else {
        Color(0xFFE5E5E7)
    }

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = primaryColor,
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = trackDisabledColor,
            uncheckedBorderColor = Color.Transparent
        )
    )
}

/**
 * Persists only keys other than no_sim and airplane, matching StatusBarIconsContent, which reads
 * those two through ShizukuUtils rather than from preferences. apply() writes asynchronously and
 * does not report failure.
 */
fun saveStatusBarIconState(context: Context, iconKey: String, visible: Boolean) {
    if (iconKey != "no_sim" && iconKey != "airplane") {
        val sharedPrefs = context.getSharedPreferences("statusbar_icons", Context.MODE_PRIVATE)
        sharedPrefs.edit().putBoolean("statusbar_icon_$iconKey", visible).apply()
    }
}
