/*
 * Builds the main screen: a three-page pager for tools, advanced and author, with an animated
 * bottom bar over it, plus the tools tab's own navigation graph of secondary pages. MainScreen
 * owns the pager, the shared UpdateViewModel and the entry-verification flow. LaunchedEffects
 * keyed on its flags hold back the update dialog and the toasts until verification is done. Child
 * pages report through onSecondaryPageChange and onRootStateChange, which MainScreen turns into
 * bottom-bar visibility and whether the home page may be swiped. Plain helpers at the end open
 * tools and links by intent, find the hosting Activity, and set a random MediaStore image as the
 * wallpaper.
 */
@file:JvmName("MainActivityKt")

package com.fenbenor.app

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.fenbenor.app.common.PreferencesManager
import com.fenbenor.app.data.Constants
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.security.AppIntegrityVerifier
import com.fenbenor.app.ui.AdvancedPage
import com.fenbenor.app.ui.FirstLaunchPassphraseDialogKt
import com.fenbenor.app.ui.components.TopActionCards
import com.fenbenor.app.ui.dialog.WineDialogFactory
import com.fenbenor.app.ui.pages.ApkExtractorPage
import com.fenbenor.app.ui.pages.DialSecretCodePage
import com.fenbenor.app.ui.pages.LiveTextNotificationPage
import com.fenbenor.app.ui.pages.NotificationManagerPage
import com.fenbenor.app.ui.pages.WallpaperExtractorPage
import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt
import com.fenbenor.app.ui.showShareToFriendDialog
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem
import com.fenbenor.app.ui.theme.IOSSectionHeader
import com.fenbenor.app.ui.theme.IOSSwitch
import com.fenbenor.app.ui.update.UpdateEvent
import com.fenbenor.app.ui.update.UpdateViewModel
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import unnamed.BetaCodeVerifyAction
import unnamed.BottomBarLambda
import unnamed.DispatchingCallback
import unnamed.LayerBackdrop
import unnamed.LinkOpener
import unnamed.StoragePermissionRequest
import unnamed.WineDialog
import unnamed.layerBackdrop
import unnamed.rememberLayerBackdrop

/**
 * A full-width row with the label in the primary colour and an icon at the end. With showArrow
 * true, a non-null icon replaces the default arrow and the label becomes the icon's content
 * description. With showArrow false, the default arrow still shows, with "打开" as its description.
 */
@Composable
fun ActionItem(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector? = null,
    showArrow:Boolean = true
) {
    // clickable comes before padding, so the padded area around the label also takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary
        )
        if(showArrow) Icon(
            imageVector = if (icon != null) icon else Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = text,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        else Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "打开",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The "我的" tab: link rows, two ways to check for updates, a licence page and the
 * background-download switch. It sends onSecondaryPageChange(true) when the licence page opens and
 * false when it closes, through either the back key or the page's own button, so the parent can
 * hide and restore its bottom bar.
 */
@Composable
fun AuthorPage(onSecondaryPageChange: (Boolean) -> Unit = {}) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    var showShareDialog by remember { mutableStateOf(false) }
    var showAppreciationDialog by remember { mutableStateOf(false) }
    var showWebView by remember { mutableStateOf(false) }
    var showLicensePage by remember { mutableStateOf(false) }
    // Read from preferences once, when first composed. After that the switch handler writes this
    // state and the preference together, so the two stay in step while this composition lives.
    var hiddenBackgroundEnabled by remember { mutableStateOf(PreferencesManager.INSTANCE.isBackgroundHiddenEnabled(context)) }
    
    // The factory is rebuilt on every recomposition, but viewModel() returns the instance already
    // held by the current ViewModelStoreOwner. Under one owner, MainScreen, ToolsPage and this
    // page share one UpdateViewModel, so a check started here changes the state MainScreen
    // watches.
    val updateViewModelFactory = ViewModelFactory(LocalContext.current)
    val updateViewModel: UpdateViewModel = viewModel(factory = updateViewModelFactory)
    // collectAsState turns the view model's state stream into Compose state. Reading .value below
    // makes this page recompose on each new emission.
    val uiState = updateViewModel.uiState.collectAsState()
    val hasUpdate = uiState.value.hasUpdate
    val isChecking = uiState.value.isChecking
    val updateError = uiState.value.error

    // 许可页面打开时拦截返回键
    BackHandler(enabled = showLicensePage) {
        // Does the same two steps as the licence page's onBack. Back-key and button exits then
        // leave the parent's bottom bar in the same state.
        showLicensePage = false
        onSecondaryPageChange(false)
    }
    
    // The early return swaps the whole tab for the licence page. The remembered flags above were
    // already read, so they keep their values. The dialogs at the end of the Box are not composed
    // while the licence page shows.
    if (showLicensePage) {
        OpenSourceLicensesPage(
            onBack = {
                showLicensePage = false
                onSecondaryPageChange(false)
            }
        )
        return
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding placed after verticalScroll becomes part of the scrolled content. The extra 80dp
        // at the bottom lets the last card scroll clear of the bottom bar MainScreen overlays at
        // the bottom of the pager.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = 16.dp)
                .padding(bottom = 80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "我的",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineLarge
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            IOSSectionHeader("关于作者")
            
            IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                // Shadows the outer context with the same LocalContext value. The link handlers in
                // this card capture this one.
                val context = LocalContext.current
                
                // Link pattern used throughout this page: an ACTION_VIEW intent with
                // FLAG_ACTIVITY_NEW_TASK, started inside try. Any exception from startActivity,
                // for example ActivityNotFoundException when no app handles the link, ends in a
                // short toast instead of a crash.
                ActionItem(
                    text = "Q群：100000000",
                    onClick = {
                        val url = "https://qm.qq.com/q/ExampleGroup"
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            android.widget.Toast.makeText(context, "无法打开QQ群链接", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                )

                // Same open-link pattern as the row above; only the link and the failure text
                // differ.
                ActionItem(
                    text = "Github：example-dev",
                    onClick = {
                        val url = "https://github.com/example-dev"
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            android.widget.Toast.makeText(context, "无法打开GitHub链接", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                )
                
                ActionItem(
                    text = "使用声明",
                    onClick = {
                        val url = "https://www.coolapk.com/feed/10000001"
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            android.widget.Toast.makeText(context, "无法打开使用声明链接", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                )
                
                ActionItem(
                    text = "项目缺陷与规划",
                    onClick = {
                        val url = "https://www.coolapk.com/feed/10000002"
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            android.widget.Toast.makeText(context, "无法打开缺陷与规划链接", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                )
                
                ActionItem(
                    text = "本地隐私声明",
                    onClick = {
                        // No other app can read this app's assets, so the statement shows here.
                        val url = "file:///android_asset/privacy_policy.html"
                        try {
                            WineDialogFactory.createInfoDialog(context, WineDialogFactory.DialogConfig(title = "本地隐私声明"))
                                .apply { addContentView(android.webkit.WebView(context).apply { loadUrl(url) }) }
                                .show()
                        } catch (e: Exception) {
                            android.widget.Toast.makeText(context, "无法打开本地隐私政策", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            IOSSectionHeader("赞赏")

            IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                val context = LocalContext.current
                
                ActionItem(
                    text = "应用公告",
                    onClick = {
                        AnnouncementManager.showAnnouncement(context)
                    }
                )

                // A manual check that bypasses the view model. UpdateCheckManager needs an
                // Activity, so findActivity unwraps the context first; if no Activity turns up, a
                // toast says so. Only exceptions thrown while building the repository or manager,
                // or thrown directly by checkUpdateIfNeeded, reach the catch, and their message
                // goes into the toast.
                ActionItem(
                    text = "本地新版本检查",
                    onClick = {
                        val activity = findActivity(context)
                        if (activity != null) {
                            try {
                                val repository = com.fenbenor.app.data.RepositoryFactory.presentation(context)
                                val updateCheckManager = com.fenbenor.app.common.UpdateCheckManager(activity, repository)
                                updateCheckManager.checkUpdateIfNeeded(true)
                            } catch (e: Exception) {
                                android.widget.Toast.makeText(
                                    context,
                                    "检查更新失败: ${e.message}",
                                    android.widget.Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            android.widget.Toast.makeText(
                                context,
                                "无法获取Activity实例",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                )

                // Only sets the flag. The appreciation dialog itself is raised at the end of the
                // outer Box while the flag is true.
                ActionItem(
                    text = "赞赏作者",
                    onClick = { showAppreciationDialog = true }
                )
                
                ActionItem(
                    text = "免责声明",
                    onClick = {
                        val url = "https://www.coolapk.com/feed/10000003"
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            android.widget.Toast.makeText(context, "无法打开免责声明页面", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            IOSSectionHeader("开源许可")

            IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                // Setting the flag makes the next composition take the early return above. The
                // parent is told in the same click, so its bottom bar hides as the page appears.
                ActionItem(
                    text = "第三方开源许可",
                    onClick = {
                        showLicensePage = true
                        onSecondaryPageChange(true)
                    }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            IOSSectionHeader("隐藏后台")

            IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                val context = LocalContext.current
                
                // Order of the switch's work: update the shown state, persist the preference, then
                // send the new value to LockScreenService. The value goes as an intent with that
                // service's action and extra. The preference is written before the intent goes
                // out.
                ActionSwitchItem(
                    text = "允许后台下载",
                    checked = hiddenBackgroundEnabled,
                    onCheckedChange = { enabled ->
                        hiddenBackgroundEnabled = enabled
                        PreferencesManager.INSTANCE.setBackgroundHiddenEnabled(context, enabled)
                        val intent = Intent(context, com.fenbenor.app.LockScreenService::class.java)
                        intent.action = com.fenbenor.app.LockScreenService.ACTION_UPDATE_HIDDEN_BACKGROUND_SETTING
                        intent.putExtra(com.fenbenor.app.LockScreenService.EXTRA_HIDDEN_BACKGROUND_ENABLED, enabled)
                        context.startService(intent)
                    }
                )
            }
            // 版本检查
            Spacer(modifier = Modifier.height(24.dp))

            IOSSectionHeader("玄戒动态")

            IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                // The status Text is always composed and holds an empty string while no check
                // runs. The button exists only while hasUpdate is false and is disabled while
                // isChecking is true, so this button cannot start a second forceCheckUpdate during
                // a running check.
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // 显示检查状态
                    Text(
                        text = if (isChecking) "正在检查更新..." else "",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    
                    // 更新按钮
                    if (!hasUpdate) {
                        Button(
                            onClick = {
                                updateViewModel.forceCheckUpdate()
                            },
                            enabled = !isChecking,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(if (isChecking) "检查中..." else "检查更新")
                        }
                    }
                    
                    // 显示错误信息
                    if (updateError != null) {
                        // Shown whenever the view model's state carries an error string, whatever
                        // check produced it.
                        Text(
                            text = updateError ?: "",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            IOSSectionHeader("其他作品")

            IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    val context = LocalContext.current
                    
                    // Four buttons using the open-link pattern; all four share the same failure
                    // toast text.
                    Button(
                        onClick = {
                            val url = "https://games.example/"
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // 如果打开链接失败，显示提示
                                android.widget.Toast.makeText(context, "无法打开文档链接", android.widget.Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("小游戏：超兴之作") }
                    
                    Button(
                        onClick = {
                            val url = "https://weather.example"
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // 如果打开链接失败，显示提示
                                android.widget.Toast.makeText(context, "无法打开文档链接", android.widget.Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("U天气：简洁的天气") }
                    
                    Button(
                        onClick = {
                            val url = "https://games.example/docs"
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // 如果打开链接失败，显示提示
                                android.widget.Toast.makeText(context, "无法打开文档链接", android.widget.Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("文档") }
                    
                    Button(
                        onClick = {
                            val url = "https://blog.example/"
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // 如果打开链接失败，显示提示
                                android.widget.Toast.makeText(context, "无法打开文档链接", android.widget.Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("博客") }
                }
            }
            
        }
        
        // 分享对话框
        if (showShareDialog) {
            showShareToFriendDialog(context) {
                showShareDialog = false
            }
        }
        
        // 赞赏对话框
        if (showAppreciationDialog) {
            // Raised while the flag is true; the callback passed in clears it.
            com.fenbenor.app.ui.showAppreciationDialog(context) {
                showAppreciationDialog = false
            }
        }
        
        // 文档网页对话框
        if (showWebView) {
            LaunchedEffect(showWebView) {
                showWebView = false
            }
        }
    }
}

/**
 * 可点击的列表项组件
 */
@Composable
fun ClickableItem(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // Title and description stacked in a column with weight 1f. The column takes all width the
    // arrow leaves, so the arrow stays at the row's end. The arrow is decorative: null description
    // and half-alpha tint.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium
            )
            
            Spacer(modifier = Modifier.height(4.dp))
            
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    }
}

/**
 * Hosts the pager and bottom bar and runs the startup flow. Build trust and beta verification
 * decide whether the passphrase dialog shows. The launch update check starts with that decision,
 * and the update and no-update toasts wait until verification is over. Several LaunchedEffects are
 * keyed on the same flags, so the order in which those flags flip decides what the user sees.
 */
@Composable
fun MainScreen() {
    val context = LocalContext.current
    // 底栏默认显示
    var showBottomBar by remember { mutableStateOf(true) }
    // 首页是否可滑动
    var canScrollHomePage by remember { mutableStateOf(true) }
    // Three pages, matching the three entries of screens and the three branches of the pager's
    // when. Changing the count means changing all three together.
    val pagerState = rememberPagerState(initialPage = 0) { 3 }
    // settledPage changes only after a swipe or a scroll animation has finished. Effects and
    // checks keyed on it do not fire mid-swipe.
    val pagerActivePage = pagerState.settledPage
    val coroutineScope = rememberCoroutineScope()

    val factory = ViewModelFactory(LocalContext.current)
    val updateViewModel: UpdateViewModel = viewModel(factory = factory)
    var showUpdateDialog by remember { mutableStateOf(false) }
    var showNoUpdateDialog by remember { mutableStateOf(false) }

    // 非调试安装包且签名校验不通过时视为不受信任，需要入口验证
    val isReleaseBuild = remember { (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0 }
    // Because of the short-circuit &&, the integrity check runs only on release builds. A
    // debuggable build is never counted as untrusted here.
    val untrustedBuild = remember { isReleaseBuild && !AppIntegrityVerifier.inspect(context).trusted }
    // The dialog starts shown when the build is untrusted or the beta is not yet verified.
    // Example: a debuggable build with isBetaVerified true starts with false, so the update gating
    // below is open from the first frame.
    var showEntryVerificationDialog by remember {
        mutableStateOf(untrustedBuild || !PreferencesManager.INSTANCE.isBetaVerified(context))
    }
    var entryVerificationNotice by remember { mutableStateOf(false) }
    // requiresEntryVerification starts as a copy of the dialog flag and is written again only in
    // the effect below, which clears it once the dialog flag is false.
    var requiresEntryVerification by remember { mutableStateOf(showEntryVerificationDialog) }

    // 在应用打开时静默检查更新
    val uiState = updateViewModel.uiState.collectAsState()
    val hasUpdate = uiState.value.hasUpdate
    val updateInfo = uiState.value.updateInfo
    val forceUpdate = uiState.value.isForceUpdate
    // The Unit key runs this once when MainScreen enters composition. It passes the dialog flag as
    // it stands then; later changes to the flag do not re-run it.
    LaunchedEffect(Unit) {
        updateViewModel.checkUpdateOnLaunch(showEntryVerificationDialog)
    }

    // Re-runs whenever the dialog flag changes. With the flag false it clears
    // requiresEntryVerification and leaves the notice as it was.
    LaunchedEffect(showEntryVerificationDialog) {
        if (!showEntryVerificationDialog) {
            requiresEntryVerification = false
            return@LaunchedEffect
        }

        // Launched in the screen's coroutine scope rather than the effect's own. A restart of this
        // effect does not cancel it, but MainScreen leaving composition does. The notice is set
        // false once the beta is verified, set true on an untrusted release build, and left
        // unchanged otherwise.
        coroutineScope.launch {
            if (PreferencesManager.INSTANCE.isBetaVerified(context)) {
                entryVerificationNotice = false
            } else if (isReleaseBuild && !AppIntegrityVerifier.inspect(context).trusted) {
                entryVerificationNotice = true
            }
            // Reads the flag's current value when the coroutine runs. If verification finished in
            // the meantime, false is written, not the value that started the effect.
            requiresEntryVerification = showEntryVerificationDialog
        }
    }

    // 入口验证：口令对话框一直显示，直到口令与更新服务器下发的口令一致
    val verifying = remember { mutableStateOf(false) }
    val verifyDialogShown = remember { mutableStateOf(false) }
    val verifyErrorShown = remember { mutableStateOf(false) }
    LaunchedEffect(showEntryVerificationDialog) {
        // While verifyDialogShown stays true, a restart of this effect cannot open a second
        // passphrase dialog. The same holder is also passed to BetaCodeVerifyAction.
        if (!showEntryVerificationDialog || verifyDialogShown.value) return@LaunchedEffect
        verifyDialogShown.value = true
        // \s matches any single whitespace character, so replace drops all of them. Example: " ab
        // c\n" becomes "abc". The same Regex object is passed on to the action.
        val passphraseFormat = Regex("\\s")
        // The callback's dialog and code come in untyped and are cast to WineDialog and String.
        // The success lambda dismisses the dialog and clears showEntryVerificationDialog, which
        // re-runs every effect keyed on that flag.
        FirstLaunchPassphraseDialogKt.showFirstLaunchPassphraseDialog(context, LinkOpener(updateViewModel, context, 5)) { dialog, code ->
            coroutineScope.launch {
                BetaCodeVerifyAction(
                    (code as String).replace(passphraseFormat, ""), context, updateViewModel, isReleaseBuild,
                    { (dialog as WineDialog).dismiss(); showEntryVerificationDialog = false },
                    verifying, passphraseFormat, verifyDialogShown, verifyErrorShown,
                )
            }
        }
    }

    // The update dialog opens only after both verification flags are false. Because
    // requiresEntryVerification is cleared one effect pass after the dialog flag, this effect
    // first returns early, then runs again with both false. A null updateInfo makes the
    // isNotReleased test false.
    LaunchedEffect(hasUpdate, updateInfo, showEntryVerificationDialog, requiresEntryVerification) {
        if (showEntryVerificationDialog || requiresEntryVerification) return@LaunchedEffect
        // Example: both flags false, hasUpdate false, updateInfo.isNotReleased true: the dialog
        // flag is still set.
        if (hasUpdate || updateInfo?.isNotReleased == true) {
            showUpdateDialog = true
        }
    }

    // Registered once. NetworkError becomes a short toast with the event's message,
    // NoUpdateAvailable sets a flag whose toast waits for verification, and every other event is
    // ignored here.
    LaunchedEffect(Unit) {
        updateViewModel.onEvent { event ->
            when (event) {
                is UpdateEvent.NetworkError -> android.widget.Toast.makeText(
                    context, event.message, android.widget.Toast.LENGTH_SHORT
                ).show()

                is UpdateEvent.NoUpdateAvailable -> showNoUpdateDialog = true
                else -> {}
            }
        }
    }

    // List order matches the pager's page indices: 0 tools, 1 advanced, 2 author.
    val screens = listOf(Screen.Tools.INSTANCE, Screen.Advanced.INSTANCE, Screen.Author.INSTANCE)
    // The same backdrop goes to the pager's layerBackdrop modifier and to BottomBar, linking the
    // bar to the layer the pager draws into.
    val backdrop = rememberLayerBackdrop()

    // The navigation-bar inset at the bottom, as a Dp, handed to BottomBar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // 切换页面后重新显示底栏
    LaunchedEffect(pagerActivePage) {
        // Also undoes a hidden bar left behind by a secondary page. Example: the author tab's
        // licence page hides the bar, the user swipes to another tab, and once that page settles
        // the bar comes back.
        showBottomBar = true
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Only the status bar inset is padded. Bottom is 0, so pages run under the bar and add
        // their own bottom space.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                    bottom = 0.dp
                )
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .layerBackdrop(backdrop),
                pageSpacing = 0.dp,
                userScrollEnabled = pagerActivePage != 0 || canScrollHomePage
            ) { page ->
                when (page) {
                    0 -> {
                        // A secondary route in the tools tab hides the bar, and the root-state
                        // callback turns page swiping off there and back on at "main".
                        ToolsPage(
                            hasUpdate = hasUpdate,
                            onUpdateIconClick = { showUpdateDialog = true },
                            onSecondaryPageChange = { isSecondaryPage ->
                                showBottomBar = !isSecondaryPage
                            },
                            onRootStateChange = { canScroll ->
                                canScrollHomePage = canScroll
                            }
                        )
                    }

                    1 -> {
                        AdvancedPage()
                    }

                    2 -> {
                        // Only the bar is tied to the author tab's secondary page; swiping stays
                        // enabled while its licence page is open.
                        AuthorPage(
                            onSecondaryPageChange = { isSecondaryPage ->
                                showBottomBar = !isSecondaryPage
                            }
                        )
                    }
                }
            }
        }

        // Enter: a 220 ms fade plus a spring slide up from one full bar height below. Exit: a 160
        // ms fade plus a 180 ms slide back down by its full height.
        AnimatedVisibility(
            visible = showBottomBar,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(
                animationSpec = tween(durationMillis = 220)
            ) + slideInVertically(
                animationSpec = spring(dampingRatio = 0.5f),
                initialOffsetY = { fullHeight -> fullHeight }
            ),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 160)
            ) + slideOutVertically(
                animationSpec = tween(
                    durationMillis = 180,
                    easing = FastOutSlowInEasing
                ),
                targetOffsetY = { fullHeight -> fullHeight }
            )
        ) {
            // BottomBar is an AnimatedVisibilityScope extension, so it can be called only inside
            // this content block, which supplies the scope.
            BottomBar(
                screens = screens,
                pagerState = pagerState,
                backdrop = backdrop,
                coroutineScope = coroutineScope,
                bottomPadding = bottomPadding
            )
        }
    }

    // After verification, each set flag with a known update raises a long toast naming the
    // version. For a non-forced update the flag is then cleared, so the toast comes back only when
    // the flag is set again, for example by tapping the "发现新版本" badge. For a forced update the
    // flag stays set, and the toast repeats when any key changes. With updateInfo null the flag
    // stays set until it arrives.
    LaunchedEffect(showEntryVerificationDialog, showUpdateDialog, updateInfo?.versionName, forceUpdate) {
        if (showEntryVerificationDialog || !showUpdateDialog || updateInfo == null) return@LaunchedEffect
        android.widget.Toast.makeText(
            context,
            "发现新版本 ${updateInfo.versionName}",
            android.widget.Toast.LENGTH_LONG
        ).show()
        if (!forceUpdate) {
            showUpdateDialog = false
        }
    }

    // A NoUpdateAvailable event that arrives while the passphrase dialog is up only sets the flag.
    // Once the dialog flag turns false, this effect re-runs, shows the toast and resets the flag.
    LaunchedEffect(showEntryVerificationDialog, showNoUpdateDialog) {
        if (!showEntryVerificationDialog && showNoUpdateDialog) {
            android.widget.Toast.makeText(context, "没有新版本", android.widget.Toast.LENGTH_SHORT).show()
            showNoUpdateDialog = false
        }
    }
}

/**
 * The tools tab's root page: a header with an optional update badge, the top action cards, a grid
 * of feature cards, the hidden-system-screen list and the app version. It does no navigation
 * itself; ToolsPage maps each callback to a route or a dialog.
 */
@Composable
fun MainToolsContent(
    context: Context,
    hasUpdate: Boolean = false,
    onUpdateIconClick: () -> Unit = {},
    onHideSystemNotifications: () -> Unit,
    onDialSecretCode: () -> Unit,
    onSuperIslandResident: () -> Unit,
    onExtractWallpaper: () -> Unit,
    onExtractApk: () -> Unit,
    onTopActionClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
            .padding(bottom = 80.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "玄戒工具箱",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineLarge
            )
            // The badge exists only while hasUpdate is true. clip comes first in the chain, so
            // both the tap ripple and the background get the rounded corners.
            if (hasUpdate) {
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "发现新版本",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { onUpdateIconClick() }
                        .background(Color(0xFFE53935))
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Positional arguments: the first is onTopActionClick, the second opens the announcement
        // with this context.
        TopActionCards(onTopActionClick, { AnnouncementManager.showAnnouncement(context) })

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            IOSSectionHeader("增强功能")

            // Each card gets weight 1f, so a row of two splits its width evenly. The last row has
            // a single weighted card, which takes the whole row width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                EnhancedFeatureCard(
                    "隐藏系统通知",
                    "用来隐藏系统不能关闭的通知",
                    onHideSystemNotifications,
                    Modifier.weight(1f)
                )
                EnhancedFeatureCard(
                    "拨号暗码",
                    "自动输入魔法口令，跳转隐藏功能",
                    onDialSecretCode,
                    Modifier.weight(1f)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                EnhancedFeatureCard(
                    "超级岛常驻",
                    "自定义内容显示在超级岛",
                    onSuperIslandResident,
                    Modifier.weight(1f)
                )
                EnhancedFeatureCard(
                    "提取软件安装包",
                    "一键导出已安装应用的APK文件",
                    onExtractApk,
                    Modifier.weight(1f)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                EnhancedFeatureCard(
                    "壁纸提取",
                    "一键保存当前静态壁纸",
                    onExtractWallpaper,
                    Modifier.weight(1f)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "以下功能是通过调出被系统隐藏的页面实现的，出现跳转失败、功能开启后无效等问题是正常现象。",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(
                    letterSpacing = 0.15.sp,
                    lineHeight = 22.sp
                )
            )

            // Each Constants tool entry is copied field by field into a Tool. remember keeps the
            // mapping from running again on recomposition.
            val systemTools = remember {
                Constants.SystemTools.TOOLS_LIST.map { tool ->
                    Tool(
                        tool.name,
                        tool.packageName,
                        tool.className,
                        tool.description,
                        tool.useIntentAction,
                        tool.intentAction
                    )
                }
            }
            val tools = remember { systemTools }

            IOSCard {
                // Each entry is a ToolItem; a tap goes to openTool.
                tools.forEach { tool ->
                    ToolItem(tool)
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Read once from the package manager. Any exception while reading it shows "1.0.0" in
            // place of the version.
            val versionName = remember {
                try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: Exception) {
                    "1.0.0"
                }
            }
            Text(
                text = "版本 $versionName",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Wraps the tools tab in its own NavHost starting at "main" and tells the parent whenever the
 * current route leaves or returns to "main". Wallpaper extraction is a dialog flag outside
 * navigation rather than a route.
 */
@Composable
fun ToolsPage(
    hasUpdate: Boolean = false,
    onUpdateIconClick: () -> Unit = {},
    onRootStateChange: (Boolean) -> Unit,
    onSecondaryPageChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // 当前二级界面路由
    val navController = rememberNavController()
    // rememberSaveable keeps the dialog flag through configuration changes, so an open wallpaper
    // dialog reopens after rotation.
    val showCurrentWallpaperDialog = rememberSaveable { mutableStateOf(false) }
    val updateViewModelFactory = ViewModelFactory(LocalContext.current)
    // The same UpdateViewModel MainScreen uses when both sit under one ViewModelStoreOwner. It is
    // handed on to the "lock_screen" page.
    val updateViewModel: UpdateViewModel = viewModel(factory = updateViewModelFactory)
    // 通知首页当前二级界面路由
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // null until the graph has put its first entry on the back stack.
    val currentRoute = currentBackStackEntry?.destination?.route

    // 当二级界面路由变化时通知首页
    LaunchedEffect(currentRoute) {
        // 判断是否为二级界面（非主页面）
        val isSecondPage = currentBackStackEntry?.destination?.route != "main"

        // 通知父组件底栏可见性
        onSecondaryPageChange(isSecondPage)

        // Example: navigating to "privacy" gives true, so the bar hides and pager swiping is
        // switched off. Popping back to "main" reverses both. A null route before the first entry
        // also counts as secondary until "main" arrives.
        if (isSecondPage) {
            onRootStateChange(false)
        } else {
            // 返回根目录时重新允许首页滑动
            onRootStateChange(true)
        }
    }

    // Defaults for routes with no transitions of their own: 160 ms fades combined with Left slides
    // going forward and Right slides on pop. Routes that pass their own transitions override
    // these.
    NavHost(
        navController = navController,
        startDestination = "main",
        enterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
        exitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
        popEnterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
        popExitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) }
    ) {
        // 主界面路由
        composable(
            "main",
            enterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            exitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
            popEnterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
            popExitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) }
        ) {
            // Callback-to-route map: hide notifications goes to "privacy", dial codes to "drm",
            // the super-island feature to "lock_screen", APK export to "freeform", and the top
            // action to "wallpaper_manager". Wallpaper extraction only raises the dialog flag.
            // Keep these strings in step with the composable routes below.
            MainToolsContent(
                context = context,
                hasUpdate = hasUpdate,
                onUpdateIconClick = onUpdateIconClick,
                onHideSystemNotifications = { navController.navigate("privacy") },
                onDialSecretCode = { navController.navigate("drm") },
                onSuperIslandResident = { navController.navigate("lock_screen") },
                onExtractWallpaper = { showCurrentWallpaperDialog.value = true },
                onExtractApk = { navController.navigate("freeform") },
                onTopActionClick = { navController.navigate("wallpaper_manager") }
            )
        }
        // 二级界面路由
        composable(
            "drm",
            enterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
            exitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popEnterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popExitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) }
        ) {
            // Every secondary page's back action pops the nested stack, returning to the entry
            // below it.
            DialSecretCodePage(
                onBack = { navController.popBackStack() },
            )
        }
        // The wallpaper manager leads to two more routes, so the stack can be three deep: main,
        // then wallpaper_manager, then random_wallpaper or wallpaper_extractor.
        composable("wallpaper_manager") {
            WallpaperManagerPage(
                onBack = { navController.popBackStack() },
                onNavigateToRandomWallpaper = {
                    navController.navigate("random_wallpaper")
                },
                onNavigateToWallpaperExtractor = {
                    navController.navigate("wallpaper_extractor")
                }
            )
        }

        // 随机壁纸二级页面
        composable("random_wallpaper") {
            RandomWallpaperPage(
                onBack = { navController.popBackStack() },
            )
        }
        composable("button_permission_setup") {
            ButtonPermissionSetupPage(
                onBack = { navController.popBackStack() }
            )
        }

        composable("wallpaper_extractor") {
            WallpaperExtractorPage(
                onBack = { navController.popBackStack() }
            )
        }
        composable(
            "freeform",
            enterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
            exitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popEnterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popExitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) }
        ) {
            ApkExtractorPage(
                onBack = { navController.popBackStack() },
            )
        }
        composable(
            "privacy",
            enterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
            exitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popEnterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popExitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) }
        ) {
            NotificationManagerPage(
                onBack = { navController.popBackStack() }
            )
        }
        composable("lock_screen_settings") {
            LockScreenSettingsPage(
                onBack = { navController.popBackStack() }
            )
        }
        composable(
            "hidden_backup",
            enterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) },
            exitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popEnterTransition = { fadeIn(animationSpec = tween(160)) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(160)) },
            popExitTransition = { fadeOut(animationSpec = tween(160)) + slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(160)) }
        ) {
            HiddenBackupPage(
                onBack = { navController.popBackStack() },
            )
        }
        composable("lock_screen") {
            // The only route that receives the shared update view model.
            LiveTextNotificationPage(
                model = updateViewModel,
                onBack = { navController.popBackStack() },
            )
        }
    }

    // 显示当前壁纸对话框
    if (showCurrentWallpaperDialog.value) {
        // Shown while the flag is true; the lambda passed first clears the flag to close it.
        WallpaperExtractorPageKt.CurrentWallpaperDialog({
            showCurrentWallpaperDialog.value = false
        }, currentComposer, 0)
    }
}

/**
 * A row with a resource icon and name. A tap opens headImag through openUrl only when headImag is
 * non-empty; with an empty value the tap does nothing. nameRes also names the target in openUrl's
 * failure toast.
 */
@Composable
fun SocialMediaItem(
    iconRes: Int,
    nameRes: Int,
    headImag: String
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { headImag.takeUnless { it.isEmpty() }?.let { openUrl(context, nameRes, it) } }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = nameRes),
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = stringResource(id = nameRes),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        // The weighted spacer takes the free width, pushing the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "打开",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun ToolItem(tool: Tool) {
    val context = LocalContext.current
    // A tap goes to openTool, which handles both launch paths and any failure to start.
    IOSListItem(
        title = tool.name,
        subtitle = tool.description,
        onClick = {
            openTool(context, tool)
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "打开",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    )
}

/**
 * A card whose visible shadow comes from the shadow modifier (2dp, 10% black) while the Card's own
 * elevation is 0, so only that one shadow is drawn. The caller's modifier carries the Row weight.
 * The inner clip keeps the ripple inside the rounded corners.
 */
@Composable
private fun EnhancedFeatureCard(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    Card(
        modifier = modifier.shadow(
            elevation = 2.dp,
            shape = shape,
            ambientColor = Color.Black.copy(alpha = 0.1f),
            spotColor = Color.Black.copy(alpha = 0.1f)
        ),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .clickable(onClick = onClick)
                .padding(16.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun OpenSourceLicensesPage(onBack: () -> Unit) {
    val context = LocalContext.current
    // Read once per context. use closes the reader even when reading throws. Any Throwable, such
    // as a missing asset, shows a fixed message instead of the licence text.
    val licenseText = remember(context) {
        try {
            context.assets.open("third_party_licenses/AndroidLiquidGlass-LICENSE.txt")
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        } catch (e: Throwable) {
            "许可证文件暂时不可用。"
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this button is wired here; the back key is caught by AuthorPage's BackHandler,
            // which does the same as onBack.
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "返回")
            }
            Text(
                text = "开源许可",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge
            )
        }
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            Text(licenseText)
        }
    }
}

/**
 * The main screen's bottom bar: one tab per screen over the pager's backdrop.
 */
@Composable
fun AnimatedVisibilityScope.BottomBar(
    screens: List<Screen>,
    pagerState: PagerState,
    backdrop: LayerBackdrop,
    coroutineScope: CoroutineScope,
    bottomPadding: Dp
) {
    // BottomBarLambda returns a function that is applied to this AnimatedVisibilityScope right
    // away. The padding is passed as Dp.value, the plain number of dp.
    BottomBarLambda(screens, pagerState, backdrop, coroutineScope, bottomPadding.value)(this)
}

/**
 * Full-width row with a label and a switch, styled like ActionItem.
 */
@Composable
fun ActionSwitchItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Unlike ActionItem, the row itself is not clickable, so only the switch changes the value.
    // The vertical padding is 8dp instead of 12dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary
        )
        IOSSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Opens a hidden system screen: by its action when the tool names one, else by package and class.
 */
fun openTool(context: Context, tool: Tool) {
    try {
        // The action path is taken only when useIntentAction is true and intentAction is non-null.
        // Example: useIntentAction true with a null action falls back to the explicit package and
        // class.
        val intent = if (tool.useIntentAction && tool.intentAction != null) {
            Intent(tool.intentAction)
        } else {
            Intent().setClassName(tool.packageName, tool.className)
        }
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity. Any
        // exception, such as no matching activity or a refused start, ends in the operation-error
        // toast.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        ToastUtils.showOperationError(context, "启动应用")
    }
}

/**
 * Opens a link in the browser or the app that handles it; nameRes names the target in the error toast.
 */
fun openUrl(context: Context, nameRes: Int, url: String) {
    try {
        // The resource behind nameRes is resolved only on failure, to build the toast.
        context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        ToastUtils.showError(context, "无法打开${context.getString(nameRes)}")
    }
}

/** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
fun findActivity(context: Context): Activity? {
    // Walks the baseContext chain and returns the first Activity found. The loop ends with null at
    // the first context that is not a ContextWrapper. Example: a ContextThemeWrapper around an
    // Activity is not an Activity itself, so its base is checked next and returned.
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * A secondary page of the tools tab: a back row with the title, then the content.
 */
@Composable
private fun ToolSubPage(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Enabled for as long as the page is composed, so the back key calls the same onBack as the
    // arrow.
    BackHandler(onBack = onBack)
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            Text(text = title, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge)
        }
        // Content runs inside the scrolled column's ColumnScope, below the back row.
        content()
    }
}

/** 壁纸管理: leads to the random wallpaper page and the wallpaper extractor. */
@Composable
fun WallpaperManagerPage(onBack: () -> Unit, onNavigateToRandomWallpaper: () -> Unit, onNavigateToWallpaperExtractor: () -> Unit) {
    // Two entries; each calls the navigation callback its caller passed in.
    ToolSubPage("壁纸管理", onBack) {
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            IOSListItem(title = "随机壁纸", onClick = onNavigateToRandomWallpaper)
            IOSDivider()
            IOSListItem(title = "壁纸提取", subtitle = "一键保存当前静态壁纸", onClick = onNavigateToWallpaperExtractor)
        }
    }
}

/**
 * 随机壁纸: one action that sets an image picked at random from the phone's images as the wallpaper
 * and tells which in a dialog. Reading the images takes all-files access, asked for as the wallpaper
 * extractor asks for it.
 */
@Composable
fun RandomWallpaperPage(onBack: () -> Unit) = ToolSubPage("随机壁纸", onBack) {
    val context = LocalContext.current
    // True while the wallpaper is to be set: on the action with access, or when access comes back granted.
    val setting = remember { mutableStateOf(false) }
    // The extractor's check of the settings screen's outcome: clears the request, then grants or tells that access stays off.
    val accessResult = DispatchingCallback(context, {}, setting, setting)
    val accessRequester = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { accessResult.invoke(it) }
    // Keyed on setting, so a tap while a run is in progress changes nothing, because the value is
    // already true. On true, setRandomWallpaper runs on the IO dispatcher. The success or failure
    // dialog is shown back on the effect's dispatcher, and setting returns to false. That restarts
    // the effect, which then returns at once.
    LaunchedEffect(setting.value) {
        if (!setting.value) return@LaunchedEffect
        // runCatching turns any exception into a failure result, including the error() calls in
        // setRandomWallpaper. Their messages become the failure dialog's text; a null message
        // shows "未知错误".
        val result = withContext(Dispatchers.IO) { runCatching { setRandomWallpaper(context) } }
        val config = result.fold(
            { WineDialogFactory.DialogConfig("设置成功", "已将 $it 设为壁纸。", "知道了") },
            { WineDialogFactory.DialogConfig("设置失败", it.message ?: "未知错误", "知道了") },
        )
        WineDialogFactory.createInfoDialog(context, config).show()
        setting.value = false
    }
    IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        IOSListItem(title = "设置随机壁纸", subtitle = "从手机里的图片中随机选一张", onClick = {
            if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                setting.value = true
            } else {
                val config = WineDialogFactory.DialogConfig("需要存储权限", "需要开启“所有文件访问权限”，才能读取手机里的图片。", "去开启权限", "取消")
                // The confirm action builds a StoragePermissionRequest with the launcher and the
                // setting holder and invokes it; cancel just closes the dialog.
                WineDialogFactory.createConfirmDialog(context, config, { StoragePermissionRequest(null, setting, accessRequester, context) {}.invoke() }).show()
            }
        })
    }
}

/** Sets an image picked at random from the phone's images (MediaStore) as the wallpaper and gives its name. */
private fun setRandomWallpaper(context: Context): String {
    // Queries the ID and display name of every image, then moves to a random row. Example: a count
    // of 5 picks a row from 0 to 4. With a count of 0, coerceAtLeast(1) gives nextInt(1) = 0,
    // moveToPosition(0) fails on the empty cursor, and error() reports that there are no images. A
    // null cursor ends the same way.
    val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
    // getLong(0) and getString(1) follow the order of the columns array, so reordering that array
    // means changing these indexes too.
    val (id, name) = context.contentResolver.query(images, columns, null, null, null)?.use { cursor ->
        if (cursor.moveToPosition(Random.nextInt(cursor.count.coerceAtLeast(1)))) cursor.getLong(0) to cursor.getString(1) else null
    } ?: error("手机里没有图片。")
    // The content URI is the images collection plus the picked ID. A null stream stops with an
    // error naming the image.
    val stream = context.contentResolver.openInputStream(ContentUris.withAppendedId(images, id)) ?: error("无法读取 $name。")
    // use closes the stream after setStream has read it, and also when setStream throws.
    stream.use { WallpaperManager.getInstance(context).setStream(it) }
    return name
}

/** 按键权限设置: only its title and the way back. */
@Composable
fun ButtonPermissionSetupPage(onBack: () -> Unit) = ToolSubPage("按键权限设置", onBack) {}

/** 锁屏设置: only its title and the way back. */
@Composable
fun LockScreenSettingsPage(onBack: () -> Unit) = ToolSubPage("锁屏设置", onBack) {}

/** 隐藏备份: only its title and the way back. */
@Composable
fun HiddenBackupPage(onBack: () -> Unit) = ToolSubPage("隐藏备份", onBack) {}
