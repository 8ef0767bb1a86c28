package com.fenbenor.app.manager

import android.os.Environment
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.common.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SystemUpdateBlockContinuation
import java.io.File

/**
 * What stands at Download/downloaded_rom, in the order CheckBlockStatusSuspend maps to BlockStatus:
 * the placeholder file, the updater's own folder, nothing at all (IMMUTABLE), or unreadable.
 */
enum class StorageType { FILE, DIRECTORY, IMMUTABLE, UNKNOWN }

/**
 * 阻止系统更新：在 Download 下放一个名为 downloaded_rom 的占位文件，系统更新便无法建立同名下载文件夹
 */
object SystemUpdateBlockManager {
    enum class BlockStatus { ENABLED, PATH_CONFLICT, DISABLED, UNKNOWN }

    data class OperationResult(val success: Boolean, val message: String, val method: String? = null)

    private const val TAG = "SystemUpdateBlockManager"

    fun blockFile(): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "downloaded_rom")

    @Suppress("UNCHECKED_CAST")
    suspend fun checkBlockStatus(): BlockStatus =
        withContext(Dispatchers.IO, CheckBlockStatusSuspend(2, null) as suspend CoroutineScope.() -> BlockStatus)

    fun queryBlockPathType(): StorageType = try {
        val file = blockFile()
        when {
            file.isFile -> StorageType.FILE
            file.isDirectory -> StorageType.DIRECTORY
            file.parentFile?.isDirectory == true -> StorageType.IMMUTABLE
            else -> StorageType.UNKNOWN
        }
    } catch (e: Exception) {
        LogUtils.w(TAG, "读取目标路径失败", e)
        StorageType.UNKNOWN
    }

    fun verifyBlockFile(): Boolean = queryBlockPathType() == StorageType.FILE

    // The updater's folder is replaced by the placeholder, hence the dialog's warning about its contents
    fun createWithFileSystem(): String? {
        val file = blockFile()
        file.parentFile?.mkdirs()
        if (file.isDirectory) file.deleteRecursively()
        return if (file.createNewFile() || file.isFile) "FileSystem" else null
    }

    // Only the placeholder file is removed; a folder at the path is left to the updater
    fun removeWithFileSystem(): String? {
        val file = blockFile()
        return if (file.isFile && file.delete()) "FileSystem" else null
    }
}

suspend fun createSpoofWithPrivileged(): String? = withContext(Dispatchers.IO) {
    val path = SystemUpdateBlockManager.blockFile().absolutePath
    if (ShizukuUtils.runCommand("rm -rf $path") != null && ShizukuUtils.runCommand("touch $path") != null) "Privileged" else null
}

@Suppress("UNCHECKED_CAST")
suspend fun createSpoofWithFileSystem(): String? =
    (SystemUpdateBlockContinuation(1, 1, null) as suspend () -> String?).invoke()

suspend fun deleteSpoofWithPrivileged(): String? = withContext(Dispatchers.IO) {
    val path = SystemUpdateBlockManager.blockFile().absolutePath
    if (SystemUpdateBlockManager.verifyBlockFile() && ShizukuUtils.runCommand("rm -f $path") != null) "Privileged" else null
}

@Suppress("UNCHECKED_CAST")
suspend fun deleteSpoofWithFileSystem(): String? =
    (SystemUpdateBlockContinuation(1, 0, null) as suspend () -> String?).invoke()
