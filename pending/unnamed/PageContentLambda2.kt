/*
 * Supplies content for a column-scoped composable slot, with the branch fixed by the constructor's
 * type value: zero draws a profile card and any other value draws a single settings-style list
 * item. The card stacks an avatar row, a centred row of tappable icon tiles built from a fixed
 * list of icon, label and link triples, and a centred caption. Each tile's click goes to an
 * ActionCallback that receives the stored Context plus that tile's link and label. The other
 * branch hands the same Context to a PermissionClickHandler as the item's click action.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenor.app.R
import com.fenbenor.app.ui.theme.IOSListItem

/**
 * Because the class implements the composable receiver function type itself, an instance can be
 * passed wherever a ColumnScope content lambda is expected. Context and type are fixed per
 * instance, so switching branches needs a new instance.
 */
class PageContentLambda2(
    private val context: Context,
    private val type: Int
) : @Composable ColumnScope.() -> Unit {

    // type 0: author card with social links; otherwise: the USB debugging list item
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only exactly 0 selects the card; every other integer, negative ones included, falls
        // through to the list item.
        when (type) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The avatar and the text column share this row with a 16dp gap between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val avatarPainter: Painter = painterResource(R.drawable.avatar)
                        // A 30dp corner radius on a 60dp square is half the side, so the clip
                        // renders the avatar as a circle.
                        Image(
                            painter = avatarPainter,
                            contentDescription = "王小明",
                            modifier = Modifier
                                .size(60.dp)
                                .clip(RoundedCornerShape(30.dp))
                        )
                        // weight(1f) comes from the enclosing Row scope and gives this column all
                        // the width left after the 60dp avatar and the 16dp gap. Long subtitle
                        // text therefore wraps here instead of widening the row.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // titleLarge is copied with only weight, size and a slightly negative
                            // letter spacing overridden, so its other attributes still follow the
                            // theme.
                            Text(
                                text = "王小明",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleLarge.copy(
                                    fontWeight = FontWeight.SemiBold,
                                    fontSize = 18.sp,
                                    letterSpacing = (-0.2).sp
                                )
                            )
                            // 6.dp.value unwraps the Dp back to the plain float 6f, so the helper
                            // receives a bare number rather than a Dp.
                            VectorHelpers.spacerHeight(6.dp.value, Modifier)
                            Text(
                                text = "专注于玩机技巧分享的数码博主",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                lineHeight = 20.sp,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontSize = 14.sp,
                                    letterSpacing = 0.1.sp
                                )
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // One size shared by every tile keeps all four icon tiles the same 40dp
                    // square.
                    val iconSize = 40.dp
                    // icon, platform name, profile link
                    val items = listOf(
                        Triple(
                            R.drawable.ic_douyin,
                            "抖音",
                            "https://douyin.example/user/example-user"
                        ),
                        Triple(
                            R.drawable.ic_kuaishou,
                            "快手",
                            "https://kuaishou.example/example-user"
                        ),
                        Triple(
                            R.drawable.ic_xiaohongshu,
                            "小红书",
                            "https://xiaohongshu.example/user/profile/example-user"
                        ),
                        Triple(
                            R.drawable.ic_bilibili,
                            "B站",
                            "https://bilibili.example/example-user"
                        )
                    )
                    // spacedBy with CenterHorizontally centres the group as a whole. Four 40dp
                    // tiles plus three 16dp gaps make a 208dp block, with equal free space on both
                    // sides when the row is wider.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each triple is read by position. first is the drawable for the tile
                        // content, second is the label given to both the click callback and the
                        // content, and third is the link passed only to the click callback. The
                        // surface colour's 0.6 alpha lets the background show through each tile.
                        items.forEach { item ->
                            Surface(
                                modifier = Modifier
                                    .size(iconSize)
                                    .clickable(
                                        onClick =
                                            ActionCallback(
                                                context = context,
                                                url = item.third,
                                                label = item.second
                                            )
                                    ),
                                shape = RoundedCornerShape(12.dp),
                                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f),
                                tonalElevation = 1.dp,
                                shadowElevation = 0.dp,
                                content = ComposeLambda3(
                                    drawableRes = item.first,
                                    label = item.second
                                )
                            )
                        }
                    }
                    // As with the 6dp gap above, the Dp is unwrapped to 12f before it is passed.
                    VectorHelpers.spacerHeight(12.dp.value, Modifier)
                    // The caption spans the full width and is centred, with its colour set to 0.8
                    // alpha of onSurfaceVariant so it reads quieter than the subtitle above.
                    Text(
                        text = "⬆️点击关注，后续版本更新第一时间在视频平台发布（有教学视频）",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            letterSpacing = 0.1.sp
                        )
                    )
                }
            }

            else -> {
                val title = "开启USB调试和USB调试（安全设置）"
                val sub = "点击跳转开发者选项后手动开启该项"
                // Typing the handler as () -> Unit lets it go straight in as the list item's click
                // action; the 7 is forwarded unchanged.
                val onClick: () -> Unit = PermissionClickHandler(context, 7)

                // The trailing lambda supplies the Settings icon, and its null content description
                // marks the icon as decorative for accessibility services.
                IOSListItem(title, sub, onClick) {
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
