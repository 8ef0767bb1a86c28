/*
 * Turns on the update block. It first checks the current status, then tries a privileged creation
 * strategy and then a file-system one, stopping at the first that both returns a path and passes
 * verifyBlockFile. A verified success returns at once and skips the remaining strategy. A failed
 * result is returned only after every strategy has been tried.
 */
package com.fenbenor.app.manager

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.manager.SystemUpdateBlockManager.OperationResult

/**
 * 启用阻止系统更新的协程版本
 *
 * 依次尝试各创建策略，直到阻止文件创建成功并通过验证
 */
suspend fun enableSystemUpdateBlock(): SystemUpdateBlockManager.OperationResult {
    LogUtils.d("SystemUpdateBlockManager", "开始启用阻止系统更新")
    
    return try {
        // 检查系统更新是否已阻止
        val currentStatus = SystemUpdateBlockManager.checkBlockStatus()
        // When the block is already ENABLED, success is returned without touching any files, so a
        // repeat call changes nothing.
        if (currentStatus == SystemUpdateBlockManager.BlockStatus.ENABLED) {
            LogUtils.i("SystemUpdateBlockManager", "阻止系统更新已经启用，无需重复操作")
            return OperationResult(true, "阻止系统更新已启用")
        }
        
        // 创建策略：特权方式与文件系统方式
        val createStrategies = listOf(
            Pair<String, suspend () -> String?>("Privileged") { createSpoofWithPrivileged() },
            Pair<String, suspend () -> String?>("FileSystem") { createSpoofWithFileSystem() }
        )
        
        for ((methodName, method) in createStrategies) {
            try {
                val createdPath = method()
                // A strategy counts only if it returns non-null and verification then passes. A
                // non-null path that fails verification is logged, while a null result moves on
                // silently.
                if (createdPath != null && SystemUpdateBlockManager.verifyBlockFile()) {
                    LogUtils.i("SystemUpdateBlockManager", "使用 $createdPath 方法成功启用阻止系统更新")
                    // The returned path, not the strategy name, becomes the detail of the result.
                    return OperationResult(true, "已成功阻止系统更新", createdPath)
                } else if (createdPath != null) {
                    LogUtils.w("SystemUpdateBlockManager", "使用 $methodName 方法创建看似成功，但在验证时失败")
                }
            } catch (e: Exception) {
                LogUtils.w("SystemUpdateBlockManager", "使用 $methodName 方法失败", e)
            }
        }
        
        LogUtils.e("SystemUpdateBlockManager", "所有创建策略都失败")
        OperationResult(
            false,
            "启用失败，请检查激活方式和文件访问权限"
        )
    } catch (e: Exception) {
        LogUtils.e("SystemUpdateBlockManager", "启用阻止系统更新失败", e)
        OperationResult(false, "操作失败：${e.message}")
    }
}
