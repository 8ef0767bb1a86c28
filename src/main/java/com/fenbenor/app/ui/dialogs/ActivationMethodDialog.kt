/*
 * Shows a Compose dialog that back press or an outside tap can dismiss, and maps each
 * ActivationMethod onto an ActivationPreference.Method.
 */
package com.fenbenor.app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fenbenor.app.ActivationPreference

@Composable
fun ActivationMethodDialog(
    onDismissRequest: () -> Unit,
    onConfirm: (ActivationMethod) -> Unit
) {
    // Both dismiss gestures only call onDismissRequest, so the caller must hide the dialog itself.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {}
}

fun ActivationMethod.toPreferenceMethod(): ActivationPreference.Method =
    when (this) {
        // The names differ here: INDEPENDENT is mapped to WIRELESS_DEBUG.
        ActivationMethod.INDEPENDENT -> ActivationPreference.Method.WIRELESS_DEBUG
        ActivationMethod.SHIZUKU -> ActivationPreference.Method.SHIZUKU
    }
