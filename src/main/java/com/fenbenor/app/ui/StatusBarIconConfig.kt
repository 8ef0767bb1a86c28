/*
 * An immutable value that pairs a key and a display name with a default Boolean.
 */
package com.fenbenor.app.ui

data class StatusBarIconConfig(val key: String, val displayName: String, val defaultValue: Boolean)
