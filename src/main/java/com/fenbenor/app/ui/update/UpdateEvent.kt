/*
 * One-shot signals the update view model sends to the UI: toasts, which update dialog to show or
 * dismiss, errors, network failures and no-update results.
 */
package com.fenbenor.app.ui.update

import com.fenbenor.app.data.UpdateInfo

sealed class UpdateEvent {
    data class ShowToast(val message: String) : UpdateEvent()
    object ShowManualUpdateDialog : UpdateEvent()
    data class ShowManualCheckUpdateDialog(val updateInfo: UpdateInfo) : UpdateEvent()
    data class ShowError(val message: String) : UpdateEvent()
    object DismissDialog : UpdateEvent()
    data class NetworkError(val message: String) : UpdateEvent()
    object NoUpdateAvailable : UpdateEvent()
}
