/*
 * With only two constants, a when over this type is exhaustive without an else branch.
 */
package com.fenbenor.app.ui.dialogs

/**
 * 激活方式：独立激活（无线调试）或 Shizuku
 */
enum class ActivationMethod {
    INDEPENDENT,
    SHIZUKU
}
