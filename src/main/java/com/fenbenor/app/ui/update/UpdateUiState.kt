/*
 * Immutable snapshot of update UI state: check progress, pending update details, whether it is
 * forced, and the last error.
 */
package com.fenbenor.app.ui.update

import com.fenbenor.app.data.UpdateInfo

data class UpdateUiState(
    val isChecking: Boolean = false,
    val hasUpdate: Boolean = false,
    val updateInfo: UpdateInfo? = null,
    val isForceUpdate: Boolean = false,
    val error: String? = null
)
