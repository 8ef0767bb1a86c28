/*
 * Describes system-update suspension, where suspended is nullable and an error message and
 * diagnostic log may accompany it.
 */
package com.fenbenor.app

data class SystemUpdateSuspensionState(
    val suspended: Boolean?,
    val owner: String? = null,
    val errorMessage: String? = null,
    val diagnosticLog: String = ""
)
