/*
 * Draws the body of a dialog about a stacked-background option for launchers. It shows two notes,
 * a full-width button that opens downloadUrl, and a cancel and confirm row. The caller passes
 * dialogTool, which every button calls to close the dialog. onConfirm runs only from the confirm
 * button, just before dialogTool.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenbenor.app.ui.WineUIButton

/**
 * Holds the context, download link and confirm callback, so the content can be called like a
 * lambda that takes the close callback.
 */
class StackedDialogContentLambda(
    val context: Context,
    val downloadUrl: String,
    val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke(dialogTool: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top, // || 此处是控制文字在对话框区域的竖向排布的
            horizontalAlignment = Alignment.Start, // || 此处是控制文字在对话框区域的横向排布的
        ) {
            // Secondary note, drawn with bodySmall copied at 13 sp size and 18 sp line height.
            Text(
                text = "针对已安装支持堆叠后台的桌面，但未出现堆叠排布的机型，可尝试开启此功能。",
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                ),
            )
            // Uses a fixed blue instead of a theme colour, and leaves 18 dp before the download
            // button.
            Text(
                text = "请确保已经安装支持堆叠后台的桌面，如未安装，请先前往下载安装。",
                modifier = Modifier.padding(bottom = 18.dp),
                color = Color(0xFF2196F3),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp
                ),
            )
            // The click lambda is remembered with the URL, context and dialogTool as keys, so it
            // is rebuilt only when one of them changes; FLAG_ACTIVITY_NEW_TASK lets startActivity
            // run from a non-Activity context.
            WineUIButton(
                "前往下载",
                remember(downloadUrl, context, dialogTool) {
                    {
                        // The launcher's download page, then the dialog closes
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                        // Because runCatching swallows a failed launch, such as when no app
                        // handles the URL, the dialog still closes.
                        dialogTool()
                    }
                },
                Modifier.fillMaxWidth(),
                true,
            )
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Cancel only closes the dialog; weight(1f) on both buttons splits the row evenly
                // after the 15 dp gap.
                WineUIButton(
                    "取消",
                    remember(dialogTool) { { dialogTool() } },
                    Modifier.weight(1f),
                    true,
                )
                // The confirm callback runs before the close callback.
                WineUIButton(
                    "确定",
                    remember(onConfirm, dialogTool) { { onConfirm(); dialogTool() } },
                    Modifier.weight(1f),
                )
            }
        }
    }
}
