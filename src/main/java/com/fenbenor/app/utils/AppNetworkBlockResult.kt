package com.fenbenor.app.utils

/**
 * 应用断连结果
 */
data class AppNetworkBlockResult(
    val successfulPackages: Set<String>,
    val failedPackages: Set<String>
)
