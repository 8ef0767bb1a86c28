/*
 * Maps tile IDs to their tile service classes and to Chinese display names. All lookups read one
 * fixed map, except the names, which come from a separate when. Adding a tile means updating both.
 */
package com.fenbenor.app.manager

import android.content.Context

import com.fenbenor.app.service.KeepScreenOnTileService
import com.fenbenor.app.service.ReadingModeTileService
import com.fenbenor.app.service.SpeedModeTileService
import com.fenbenor.app.service.UltraDarkModeTileService

// 磁贴服务管理器
class TileServiceManager(context: Context) {
    
    // 磁贴服务映射
    private val tileServices = mapOf(
        "keep_screen_on" to KeepScreenOnTileService::class.java,
        "reading_mode" to ReadingModeTileService::class.java,
        "speed_mode" to SpeedModeTileService::class.java,
        "ultra_dark_mode" to UltraDarkModeTileService::class.java
    )
    
    /**
     * 获取可用的磁贴ID列表
     */
    fun getAvailableTiles(): List<String> {
        // mapOf keeps insertion order, so IDs come back as keep_screen_on, reading_mode,
        // speed_mode, ultra_dark_mode.
        return tileServices.keys.toList()
    }
    
    /**
     * 根据磁贴ID获取对应的磁贴服务类
     */
    fun getTileServiceClass(tileId: String): Class<*>? {
        // Returns null for any ID not in the map.
        return tileServices[tileId]
    }
    
    /**
     * 获取磁贴显示名称
     */
    fun getTileDisplayName(tileId: String): String {
        // An ID missing from this when gets the unknown-tile label even if the map holds it.
        return when (tileId) {
            "reading_mode" -> "阅读模式"
            "speed_mode" -> "极速模式"
            "keep_screen_on" -> "保持屏幕常亮"
            "ultra_dark_mode" -> "超级深色模式"
            else -> "未知磁贴"
        }
    }
    
    /**
     * 检查磁贴是否可用
     */
    fun isTileAvailable(tileId: String): Boolean {
        return tileServices.containsKey(tileId)
    }
}
