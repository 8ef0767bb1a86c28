package com.fenbenor.app.notification

import android.graphics.drawable.Drawable

/**
 * 统一的通知项数据类
 * 
 * @param key 通知唯一标识
 * @param packageName 应用包名
 * @param appName 应用名称
 * @param title 通知标题
 * @param text 通知内容
 * @param icon 应用图标
 * @param isOngoing 是否为持续通知
 * @param isPersistent 是否为持久通知
 * @param postTime 发布时间
 * @param isHidden 是否被隐藏
 * @param originalIndex 原始位置索引
 * @param hiddenTime 隐藏时间
 */
data class NotificationItem(
    val key: String,
    val packageName: String,
    val appName: String,
    val title: String,
    val text: String,
    val icon: Drawable?,
    val isOngoing: Boolean,
    val isPersistent: Boolean,
    val postTime: Long,
    var isHidden: Boolean = false,
    val originalIndex: Int = 0,
    val hiddenTime: Long = 0L
)
