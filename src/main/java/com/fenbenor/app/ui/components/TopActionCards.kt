/*
 * Lays out two clickable cards of equal width side by side, with 16 dp of outer padding and 12 dp
 * between them. Each card is filled by ActionCardContent with an icon, a title and a subtitle. The
 * two click handlers are passed straight through from the caller.
 */
package com.fenbenor.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fenbenor.app.R
import com.fenbenor.app.ui.theme.IOSCard
import unnamed.ActionCardContent

/**
 * The two cards at the top of the tools tab: wallpaper management and the announcement.
 */
@Composable
fun TopActionCards(onWallpaperClick: () -> Unit, onAnnouncementClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val shape = RoundedCornerShape(12.dp)
        // clip comes before clickable so the press ripple stays inside the 12 dp rounded corners.
        IOSCard(modifier = Modifier.weight(1f).clip(shape).clickable(onClick = onWallpaperClick)) {
            ActionCardContent(R.mipmap.ic_launcher, "壁纸管理", "随机壁纸与壁纸提取")
        }
        IOSCard(modifier = Modifier.weight(1f).clip(shape).clickable(onClick = onAnnouncementClick)) {
            ActionCardContent(R.drawable.avatar, "应用公告", "查看开发者的最新公告")
        }
    }
}
