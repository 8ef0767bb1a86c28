/*
 * Holds one shell command's outcome as a success flag, the text output and the exit code.
 */
package com.fenbenor.app.shizuku

data class ShellResult(
    val success: Boolean,
    val output: String,
    val exitCode: Int
)
