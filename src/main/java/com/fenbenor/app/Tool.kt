/*
 * Describes a tool by package and class name, with an optional intent action that useIntentAction
 * flags.
 */
package com.fenbenor.app

data class Tool(
    val name: String,
    val packageName: String,
    val className: String,
    val description: String,
    val useIntentAction: Boolean = false,
    val intentAction: String? = null // 用于指定Intent Action
)
