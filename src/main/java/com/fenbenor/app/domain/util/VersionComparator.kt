/*
 * Compares dotted version strings part by part, giving an older, same or newer result, and for a
 * newer version records which part rose. Both strings are first parsed into three integers; if
 * that comparison throws, the raw strings are compared instead. A separate helper compares plain
 * numeric version values.
 */
package com.fenbenor.app.domain.util

import unnamed.VersionParts

/**
 * 版本号比较工具
 * 支持语义化版本号比较（如 2.1.4）
 */
class VersionComparator {
    
    /**
     * 语义化版本号比较结果
     */
    sealed class VersionCompareResult {
        object OlderVersion : VersionCompareResult()
        object SameVersion : VersionCompareResult()
        data class NewVersion(
            val isMajorUpdate: Boolean = false,
            val isMinorUpdate: Boolean = false,
            val isPatchUpdate: Boolean = false
        ) : VersionCompareResult() {
            /**
             * 获取更新类型描述
             */
            fun getUpdateTypeDescription(): String {
                // Flags are checked from major down. The fallback path in compareSemanticVersions
                // builds a NewVersion with no flag set, which gets the generic label.
                return when {
                    isMajorUpdate -> "重大更新"
                    isMinorUpdate -> "功能更新"
                    isPatchUpdate -> "修复更新"
                    else -> "版本更新"
                }
            }
        }
    }
    
    /**
     * 比较两个语义化版本号
     * @param remoteVersion 远程版本号
     * @param currentVersion 当前版本号
     * @return 语义化版本号比较结果
     */
    fun compareSemanticVersions(remoteVersion: String, currentVersion: String): VersionCompareResult {
        return try {
            val current = parseVersion(currentVersion)
            val remote = parseVersion(remoteVersion)
            
            // A later part only matters when all earlier parts are equal. Remote "2.0.5" against
            // current "2.1.0" is older despite its higher patch, and "3.0.0" against "2.9.9" is a
            // major update.
            when {
                remote.major > current.major -> {
                    VersionCompareResult.NewVersion(isMajorUpdate = true, isMinorUpdate = false, isPatchUpdate = false)
                }
                remote.major == current.major -> {
                    when {
                        remote.minor > current.minor -> {
                            VersionCompareResult.NewVersion(isMajorUpdate = false, isMinorUpdate = true, isPatchUpdate = false)
                        }
                        remote.minor == current.minor -> {
                            when {
                                remote.patch > current.patch -> {
                                    VersionCompareResult.NewVersion(isMajorUpdate = false, isMinorUpdate = false, isPatchUpdate = true)
                                }
                                remote.patch == current.patch -> VersionCompareResult.SameVersion
                                else -> VersionCompareResult.OlderVersion
                            }
                        }
                        else -> VersionCompareResult.OlderVersion
                    }
                }
                else -> VersionCompareResult.OlderVersion
            }
        } catch (e: Exception) {
            // This fallback compares the strings character by character, so "2.1.4" against
            // "2.1.3" gives a NewVersion with no flag set.
            if (remoteVersion.compareTo(currentVersion) > 0) {
                VersionCompareResult.NewVersion()
            } else if (remoteVersion.compareTo(currentVersion) < 0) {
                VersionCompareResult.OlderVersion
            } else {
                VersionCompareResult.SameVersion
            }
        }
    }
    
    /**
     * 解析语义化版本号
     * @param version 版本号字符串（如 "2.1.4"）
     * @return 版本号各部分
     */
    private fun parseVersion(version: String): VersionParts {
        // Missing or non-numeric parts become 0, so "2.1" parses as 2.1.0 and "2.1.4-beta" also as
        // 2.1.0, since "4-beta" is not an integer. Parts beyond the third are ignored.
        val parts = version.split(".")
        return VersionParts(
            parts.getOrNull(0)?.toIntOrNull() ?: 0,
            parts.getOrNull(1)?.toIntOrNull() ?: 0,
            parts.getOrNull(2)?.toIntOrNull() ?: 0
        )
    }
    
    /**
     * 比较两个版本值
     * @param remoteTimestamp 远程版本值
     * @param currentTimestamp 当前版本值
     * @return 远程版本是否更新
     */
    fun isNewer(remoteTimestamp: Int, currentTimestamp: Long): Boolean {
        // The Int is widened to Long for the comparison, so equal values give false.
        return remoteTimestamp > currentTimestamp
    }
}
