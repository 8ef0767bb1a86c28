/*
 * Holds one fixed, ordered list of four tile records and answers every tile query from it, so all
 * callers see the same entries. The first record is marked hidden, so the visible queries return
 * three entries while the total count is four. Lookups by service class compare the full
 * class-name string exactly, and the returned list is the shared read-only instance.
 */
package com.fenbenor.app.utils

import com.fenbenor.app.R

/**
 * 磁贴管理器
 * 维护所有磁贴信息的唯一数据源，避免多处硬编码
 */
object TileManager {

    /**
     * 磁贴信息数据类
     */
    data class TileInfo(
        val name: String, // 磁贴名称
        val description: String, // 磁贴描述
        val iconRes: Int, // 磁贴图标资源ID
        val serviceClass: String, // 服务类的完整类名
        val isVisible: Boolean = true // 是否显示在界面上，默认可见
    )

    /**
     * 所有磁贴列表 - 唯一的数据源
     * 新增磁贴时只需在此处添加一条记录
     */
    private val tiles = listOf(
        TileInfo(
            name = "阅读模式",
            description = "快速开启或关闭阅读模式",
            iconRes = R.drawable.ic_reading_mode,
            serviceClass = "com.fenbenor.app.service.ReadingModeTileService",
            isVisible = false
        ),
        TileInfo(
            name = "极暗模式",
            description = "快速开启或关闭极暗模式",
            iconRes = R.drawable.ic_ultra_dark_mode,
            serviceClass = "com.fenbenor.app.service.UltraDarkModeTileService"
        ),
        TileInfo(
            name = "极致模式",
            description = "快速开启或关闭极致模式",
            iconRes = R.drawable.ic_device_ji,
            serviceClass = "com.fenbenor.app.service.SpeedModeTileService"
        ),
        TileInfo(
            name = "不锁屏",
            description = "快速开启或关闭屏幕不锁定功能",
            iconRes = R.drawable.ic_device_keep_screen_on,
            serviceClass = "com.fenbenor.app.service.KeepScreenOnTileService"
        )
    )

    /**
     * 获取所有磁贴列表
     */
    fun getAllTiles(): List<TileInfo> = tiles

    /**
     * 获取可见的磁贴列表（用于UI展示）
     */
    fun getVisibleTiles(): List<TileInfo> = tiles.filter { it.isVisible }

    /**
     * 获取磁贴总数（包含可见和不可见的）
     */
    fun getTileCount(): Int = tiles.size

    /**
     * 获取可见磁贴数量（用于UI展示）
     */
    fun getVisibleTileCount(): Int = tiles.count { it.isVisible }

    /**
     * 根据服务类名获取磁贴信息
     */
    fun getTileByServiceClass(serviceClass: String): TileInfo? {
        // find returns the first record whose class name equals the argument exactly, or null if
        // none does; the four names in the list differ, so at most one can match.
        return tiles.find { it.serviceClass == serviceClass }
    }
}
