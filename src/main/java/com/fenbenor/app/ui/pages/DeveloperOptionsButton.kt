package com.fenbenor.app.ui.pages

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenbenor.app.ui.theme.IOSListItem
import unnamed.PermissionClickHandler

/**
 * Step one of the wireless debugging page: the row that opens developer options for "USB
 * debugging (security settings)". It is the second layout of unnamed/PageContentLambda2, which
 * waits in pending/ with the Mine tab's author card.
 */
@Composable
fun ColumnScope.DeveloperOptionsButton(context: Context) {
    IOSListItem(
        "开启USB调试和USB调试（安全设置）",
        "点击跳转开发者选项后手动开启该项",
        remember(context) { { PermissionClickHandler(context, 7).invoke(); Unit } },
    ) {
        Icon(imageVector = Icons.Default.Settings, contentDescription = null)
    }
}
