/*
 * Builds a full-screen Compose page: a header with a back button, a settings card, and a lazy list
 * of apps. All three share remembered state for the loaded apps, the chosen names, the block
 * switch, a busy flag and the show-system-apps choice. loadAppNetworkPage fills the loading flag,
 * apps, selection and switch once, when the page enters composition. SettingsPageContent renders
 * the card and NetworkBlockListBuilder renders the rows. Both receive the same state objects and
 * coroutine scope, so a change made through one shows in the other on the next recomposition. The
 * list is filtered here before it reaches the builder.
 */
package com.fenbenor.app.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.utils.AppNetworkBlockManager
import com.fenbenor.app.utils.NetworkBlockedApp
import unnamed.NetworkBlockListBuilder
import unnamed.SettingsPageContent
import unnamed.loadAppNetworkPage

/**
 * 禁止软件联网: the apps that may use the network, each chosen or not, and the switch that cuts the
 * chosen ones off. The Advanced tab opens it in its place; without an activation path the switch and
 * the rows ask for one.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNetworkBlockPage(activationReady: Boolean, onActivationRequired: () -> Unit, onBackClick: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    // Held as List<Any> and cast to NetworkBlockedApp in the filter below, so every element must
    // be one or the filter throws ClassCastException.
    val apps = remember { mutableStateOf<List<Any>>(emptyList()) }
    val selectedApps = remember { mutableStateOf<Set<String>>(emptySet()) }
    val blockEnabled = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    // The starting value is read from AppNetworkBlockManager once; remember keeps it for as long
    // as the page stays in composition.
    val showSystemApps = remember { mutableStateOf(AppNetworkBlockManager.getShowSystemApps(context)) }
    val singletons = `ComposableSingletons$AppNetworkBlockPageKt`.INSTANCE

    // Keyed on Unit, so it runs once when the page enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) { loadAppNetworkPage(loading, apps, context, selectedApps, blockEnabled) }

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick, content = singletons.`getLambda$1254638893$app`() as @Composable () -> Unit)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "禁止软件联网", style = MaterialTheme.typography.headlineLarge, color = MaterialTheme.colorScheme.onBackground)
        }
        IOSCard(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            content = SettingsPageContent(context, activationReady, onActivationRequired, scope, blockEnabled, selectedApps, busy,
                showSystemApps, loading, apps) as @Composable ColumnScope.() -> Unit
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This is recomputed on every recomposition. With showSystemApps false, any app whose
        // isSystemApp is true is dropped; for example, three apps including one system app leave
        // two rows.
        val shown = apps.value.filter { showSystemApps.value || !(it as NetworkBlockedApp).isSystemApp }
        // weight(1f) gives the list whatever height the header, card and spacer leave, so the list
        // scrolls on its own instead of pushing them off screen.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            content = NetworkBlockListBuilder(shown, loading, RoundedCornerShape(12.dp), activationReady, onActivationRequired, scope,
                context, selectedApps as MutableState<Any?>, busy as MutableState<Any?>, blockEnabled as MutableState<Any?>)
                as LazyListScope.() -> Unit
        )
    }
}

/** A round mark: filled with a tick when selected, an empty ring when not; dimmed when disabled. */
@Composable
fun IOSSelectionIndicator(isSelected: Boolean, isEnabled: Boolean) {
    val colors = MaterialTheme.colorScheme
    // Both branches share this 22 dp modifier, so selected and unselected marks take the same
    // space. A disabled mark drops to 40% opacity.
    val mark = Modifier.size(22.dp).alpha(if (isEnabled) 1f else 0.4f)
    if (isSelected) {
        Icon(Icons.Filled.Check, "已选择", mark.background(colors.primary, CircleShape).padding(3.dp), tint = colors.onPrimary)
    } else {
        Spacer(mark.border(1.5.dp, colors.outline, CircleShape))
    }
}
