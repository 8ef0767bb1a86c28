/*
 * Holds the result of running an activation command, including its exit code and which method was
 * used.
 */
package com.fenbenor.app

data class ActivationCommandResult(
    val success: Boolean,
    val output: String,
    val exitCode: Int,
    val method: String?
)
