/*
 * Shows a dialog that turns system-update blocking on or off. SystemUpdateBlockDialog needs a
 * connected Shizuku service; without one it hands off to permissionToastSuspendLambda. Otherwise
 * it reads the block status once and holds the status, the checking flag and the running toggle
 * job. It renders them through SystemUpdateBlockCustomDialog, which frames
 * SystemUpdateBlockContent. Taps travel from WineUISwitch or SystemUpdateBlockSwitchItem up
 * through onToggle to a SystemUpdateBlockOperation. That operation writes the new status back into
 * the dialog's state, which recomposes the switch.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.provider.DocumentsContract
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.manager.SystemUpdateBlockManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionToastSuspendLambda
import unnamed.SystemUpdateBlockOperation

/**
 * Shows a spinner while the status is being checked, and the switch with its explanation once it
 * is known. The folder and done buttons show in both states.
 */
@Composable
fun SystemUpdateBlockContent(
    status: SystemUpdateBlockManager.BlockStatus,
    checking: Boolean,
    onToggle: (Boolean) -> Unit,
    onDone: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Set just before the coroutine calls onToggle and cleared after onToggle returns. While it is
    // true, both the row and the switch ignore input.
    var isLoading by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (checking) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(12.dp))
                Text("检查状态中...", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            // Both ENABLED and PATH_CONFLICT show the switch as on. Every other status, UNKNOWN
            // included, shows it as off.
            val checked = status == SystemUpdateBlockManager.BlockStatus.ENABLED || 
                          status == SystemUpdateBlockManager.BlockStatus.PATH_CONFLICT
            
            SystemUpdateBlockSwitchItem(
                checked = checked,
                onCheckedChange = { newValue ->
                    isLoading = true
                    scope.launch {
                        onToggle(newValue)
                        isLoading = false
                    }
                },
                enabled = !isLoading
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "系统更新会把更新文件下载到Download目录下的downloaded_rom文件夹，通过在Download文件夹内创建一个同名的占位文件，就可以阻止系统更新功能正常运行。",
                style = MaterialTheme.typography.bodySmall.copy(lineHeight = 18.sp, fontSize = 13.sp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Text(
                text = "注意：请确认你的downloaded_rom文件夹中没有其他重要文件。",
                style = MaterialTheme.typography.bodySmall.copy(lineHeight = 18.sp, fontSize = 13.sp, fontWeight = FontWeight.Medium),
                color = Color(0xFF2196F3),
                modifier = Modifier.padding(bottom = 18.dp)
            )
        }
        
        Spacer(modifier = Modifier.height(18.dp))
        
        // View Folder Button
        WineUIButton(
            text = "查看文件夹",
            onClick = {
                // Open the Download folder in the system file manager
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Points at the Download directory of primary external storage through the
                    // external storage documents provider. The directory MIME type asks for a
                    // folder view rather than a file viewer.
                    setDataAndType(
                        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download"),
                        DocumentsContract.Document.MIME_TYPE_DIR
                    )
                    // LocalContext may not be an Activity, and starting an activity from a
                    // non-Activity context needs NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                runCatching { context.startActivity(intent) }
            },
            modifier = Modifier.fillMaxWidth(),
            used = true
        )
        
        Spacer(modifier = Modifier.height(20.dp))
        
        // Done Button
        WineUIButton(
            text = "完成",
            onClick = onDone,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Full-screen dialog with its own dimmed backdrop and a card sized from the screen width. The
 * content lambda receives the dismiss action, so it can close the dialog itself.
 */
@Composable
fun SystemUpdateBlockCustomDialog(
    title: String,
    onDismiss: () -> Unit,
    content: @Composable (onDismiss: () -> Unit) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Computed but not read anywhere in this function.
    val isTablet = configuration.screenWidthDp > 600 || configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    
    // The card width is 92% of the screen width. For a 400dp screen that is 368dp, and the 12dp
    // padding lies inside it, leaving a 344dp card.
    val dialogWidth = screenWidth * 0.92f
    
    var visible by remember { mutableStateOf(false) }
    // visible starts false and flips to true after the first composition, so the backdrop animates
    // in instead of appearing at full strength.
    LaunchedEffect(Unit) { visible = true }

    // Shared by back press, an outside tap and the content's own buttons, so every close path
    // clears visible and notifies the caller the same way.
    val dismiss = {
        visible = false
        onDismiss()
    }

    // usePlatformDefaultWidth is off so the card can use the computed width instead of the
    // platform's dialog width.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { dismiss() },
        properties = androidx.compose.ui.window.DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        val fastTween = tween<Float>(durationMillis = 150)

        val animatedAlpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = fastTween
        )
        
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(0.4f * animatedAlpha)),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                modifier = Modifier.width(dialogWidth).padding(12.dp),
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                tonalElevation = 6.dp,
                shadowElevation = 6.dp
            ) {
                Column {
                    // Header
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, start = 24.dp, end = 24.dp)
                    ) {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }

                    // Content
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 8.dp)
                    ) {
                        content(dismiss)
                    }
                }
            }
        }
    }
}

/**
 * Entry point: checks the Shizuku connection, loads the status once and wires toggles to
 * SystemUpdateBlockOperation.
 */
@Composable
fun SystemUpdateBlockDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    
    // Returning here skips all the state below, so nothing reads or changes the block status
    // without a connected service.
    if (!ShizukuUtils.isServiceConnected()) {
        LaunchedEffect(Unit) {
            permissionToastSuspendLambda(context, onDismiss)
        }
        return
    }

    var status by remember { mutableStateOf(SystemUpdateBlockManager.BlockStatus.UNKNOWN) }
    var checking by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // Handed only to SystemUpdateBlockOperation; nothing else in this file reads it.
    val loading = remember { mutableStateOf(false) }
    // Holds the last launched toggle, so a new toggle can be refused while an earlier one is still
    // running.
    val toggleJob = remember { mutableStateOf<Job?>(null) }

    // Runs once when the dialog enters composition. checking stays true, and the spinner stays up,
    // until checkBlockStatus returns.
    LaunchedEffect(Unit) {
        status = SystemUpdateBlockManager.checkBlockStatus()
        checking = false
    }

    SystemUpdateBlockCustomDialog(
        title = "阻止系统更新",
        onDismiss = onDismiss,
        content = { dismiss ->
            SystemUpdateBlockContent(
                status = status,
                checking = checking,
                onToggle = { enable -> if (toggleJob.value?.isActive != true) toggleJob.value = scope.launch { SystemUpdateBlockOperation({ status = it }, enable, context, loading).run() } },
                onDone = dismiss
            )
        }
    )
}

/**
 * A full-width row in which tapping the label anywhere flips the switch, using the same callback
 * as the switch itself.
 */
@Composable
fun SystemUpdateBlockSwitchItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Remembered so the clickable keeps one interaction source across recompositions. With
    // indication set to null, row taps show no ripple.
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled
            ) {
                // Sends the opposite of the displayed state, matching what a tap on the switch
                // reports.
                onCheckedChange(!checked)
            }
            .padding(horizontal = 0.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "阻止系统更新",
            modifier = Modifier.weight(1f).padding(horizontal = 0.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Normal, // Regular weight
                fontSize = 17.sp
            ),
            color = MaterialTheme.colorScheme.onSurface
        )

        Spacer(modifier = Modifier.width(12.dp))
        
        WineUISwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled
        )
    }
}

/**
 * Material 3 switch restyled with a blue active track and white thumbs. The modifier parameter is
 * not passed on to the Switch.
 */
@Composable
fun WineUISwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val isDarkTheme = isSystemInDarkTheme()
    
    // WineUI-style vibrant blue
    val activeColor = Color(0xFF007AFF)
    // The inactive track follows the system dark-theme setting, not the MaterialTheme colour
    // scheme.
    val inactiveTrackColor = if (isDarkTheme) Color(0xFF39393D) else Color(0xFFE5E5E7)
    val thumbColor = Color.White
    
    // Transparent borders drop the outline Material 3 draws around the track, so only the fill
    // colours show.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = thumbColor,
        checkedTrackColor = activeColor,
        checkedBorderColor = Color.Transparent,
        uncheckedThumbColor = thumbColor,
        uncheckedTrackColor = inactiveTrackColor,
        uncheckedBorderColor = Color.Transparent
    )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = switchColors
    )
}

// Without an activation path the dialogs only say so and close
@Suppress("UNCHECKED_CAST")
suspend fun permissionToastSuspendLambda(context: Context, onDismiss: () -> Unit) =
    withContext(Dispatchers.Main, PermissionToastSuspendLambda(context, onDismiss, null, 0) as suspend CoroutineScope.() -> Unit)
