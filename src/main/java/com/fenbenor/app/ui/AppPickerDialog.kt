/*
 * Shows a full-width Compose dialog whose search text, loading flag and app list sit in remembered
 * state, which is passed to AppPickerDialogContent. LaunchedEffect(Unit) loads the launchable apps
 * once, when the dialog enters composition, and then clears the loading flag. Tapping outside or
 * pressing back calls onCancel.
 */
package com.fenbenor.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import unnamed.AppPickerDialogContent

/**
 * Picks one launchable app: a searchable list in a dialog. The current choice is shown in bold.
 */
@Composable
fun AppPickerDialog(selectedPackageName: String, onAppSelected: (AppInfo) -> Unit, onCancel: () -> Unit) {
    val context = LocalContext.current
    val searchQuery = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(true) }
    val apps = remember { mutableStateOf(emptyList<AppInfo>()) }
    LaunchedEffect(Unit) {
        apps.value = loadLaunchableApps(context)
        // This is set only after the list is assigned, so loading ends with the apps already in
        // place.
        loading.value = false
    }
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        AppPickerDialogContent(selectedPackageName, onAppSelected, onCancel, searchQuery, loading, apps)
    }
}
