package com.fenbenor.app

import android.content.Context

/**
 * 激活方式偏好：AUTO 时 Shizuku 与无线调试都可用，选定一种时只用那一种
 */
object ActivationPreference {

    enum class Method { AUTO, SHIZUKU, WIRELESS_DEBUG }

    private const val PREFS_NAME = "activation_preference"
    private const val KEY_PREFERRED_METHOD = "preferred_method"

    fun getPreferredMethod(context: Context): Method {
        val name = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_PREFERRED_METHOD, null)
        return Method.values().firstOrNull { it.name == name } ?: Method.AUTO
    }

    fun savePreferredMethod(context: Context, method: Method) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_PREFERRED_METHOD, method.name)
            .apply()
    }
}
