/*
 * Models the remote update data, the app config sent with it, and the stored settings for update
 * checks.
 */
package com.fenbenor.app.data

/**
 * 远程 version.json 的内容（Gson 模型）。所有字段都有默认值，缺少的键按默认值读出。
 */
data class UpdateInfo(
    val versionName: String = "",
    val versionCode: Int = 0,
    val downloadUrl: String = "",
    val updateLog: String = "",
    val isForceUpdate: Boolean = false,
    val isNotReleased: Boolean = false,
    val appConfig: AppConfig? = null
) {
    /** 下载地址的另一个名字 */
    val downloadLink: String get() = downloadUrl

    /**
     * Literal backslash-n pairs in the log become line breaks: versionName 2.1 with the log
     * fix\nUI gives three lines, v2.1, fix and UI.
     */
    fun getFormattedFullUpdateLog(): String =
        if (updateLog.isBlank()) "暂无更新日志" else "v$versionName\n${updateLog.replace("\\n", "\n")}"
}

/**
 * 随更新信息下发的应用配置：入口验证口令等
 */
data class AppConfig(
    val entryPassphrase: String? = null,
    val digitalGroupUrl: String? = null
)

/**
 * 更新检查的设置，保存在 update_prefs；updateUrl 是主更新源
 */
data class UpdateConfig(
    val updateUrl: String = Constants.UpdateConfig.PRIMARY_UPDATE_URL,
    val checkInterval: Long = Constants.UpdateConfig.DEFAULT_CHECK_INTERVAL,
    val autoCheck: Boolean = true,
    val configVersion: Int = 1
)
