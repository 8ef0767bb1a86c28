/*
 * Reports whether changing system-update suspension succeeded, plus the resulting state and
 * diagnostics.
 */
package com.fenbenor.app

data class SystemUpdateSuspensionChangeResult(
    val success: Boolean,
    val errorMessage: String? = null,
    val actualState: SystemUpdateSuspensionState? = null,
    val diagnosticLog: String = ""
)
