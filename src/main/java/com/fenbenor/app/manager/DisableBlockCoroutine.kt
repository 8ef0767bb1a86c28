/*
 * Undoes the update block by running a privileged deletion strategy and then a file-system one.
 * Success is decided only by what queryBlockPathType reports afterwards, not by what the
 * strategies returned. The strategies' results only shape the detail string of a successful
 * OperationResult. Any exception outside a single strategy becomes a failed result carrying its
 * message.
 */
package com.fenbenor.app.manager

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.manager.SystemUpdateBlockManager.OperationResult

/**
 * 禁用阻止系统更新的协程版本
 *
 * 依次执行各删除策略，再根据目标路径的状态判断是否成功
 */
suspend fun disableSystemUpdateBlock(): SystemUpdateBlockManager.OperationResult {
    LogUtils.d("SystemUpdateBlockManager", "开始禁用阻止系统更新")
    
    // Gathers the non-null strings returned by each strategy. Duplicates are dropped later when
    // the strings are joined.
    val createdPaths = mutableListOf<String>()
    
    return try {
        // 删除策略：特权方式与文件系统方式
        val createStrategies = listOf(
            Pair<String, suspend () -> String?>("Privileged") { deleteSpoofWithPrivileged() },
            Pair<String, suspend () -> String?>("FileSystem") { deleteSpoofWithFileSystem() }
        )
        
        // 执行所有策略，单个策略失败不影响其他策略
        for ((name, createMethod) in createStrategies) {
            // Both strategies always run here. An exception from one is logged and the next one
            // still runs.
            try {
                val created = createMethod()
                if (created != null) {
                    createdPaths.add(created)
                }
            } catch (e: Exception) {
                LogUtils.w("SystemUpdateBlockManager", "使用 $name 方法失败", e)
            }
        }
        
        // 检测目标路径的状态
        when (SystemUpdateBlockManager.queryBlockPathType()) {
            // IMMUTABLE is treated as the target path being gone. If both strategies return "X",
            // the detail is "X". If both return null, the detail is "AlreadyDisabled".
            StorageType.IMMUTABLE -> {
                // 目标路径已不存在，禁用生效
                LogUtils.i("SystemUpdateBlockManager", "禁用阻止系统更新成功（目标路径已不存在）")
                val joined = createdPaths.distinct().joinToString("+")
                val createdSuffix = if (joined.isBlank()) {
                    "AlreadyDisabled"
                } else {
                    joined
                }
                OperationResult(
                    true,
                    "已恢复系统更新",
                    createdSuffix
                )
            }
            // UNKNOWN fails with its own message, because the deletion can be neither confirmed
            // nor refuted.
            StorageType.UNKNOWN -> {
                LogUtils.e("SystemUpdateBlockManager", "删除后无法确认目标路径状态")
                OperationResult(
                    false,
                    "无法确认删除结果，请检查激活方式和文件访问权限"
                )
            }
            else -> {
                // 删除策略执行后目标路径仍然存在
                LogUtils.e("SystemUpdateBlockManager", "删除策略执行后目标路径依然存在")
                // Any other path type means the path still exists, so the result is a failure even
                // if a strategy returned a string.
                OperationResult(
                    false,
                    "禁用阻止失败，请检查激活方式和文件访问权限"
                )
            }

        }
    } catch (e: Exception) {
        LogUtils.e("SystemUpdateBlockManager", "禁用阻止系统更新失败", e)
        OperationResult(false, "操作失败：${e.message}")
    }
}
