/*
 * Wraps caller-supplied blocks so that failures become a logged Result, a null, a boolean or a
 * default value instead of escaping as exceptions. Every helper logs a start line through LogUtils
 * under the caller's tag, runs the block, then logs success or failure. The suspend helpers
 * rethrow CancellationException so coroutine cancellation still propagates. The non-suspend
 * helpers catch only Exception, so Errors still escape to the caller. The helpers share no state,
 * so their calls may come in any order.
 */
package com.fenbenor.app.common

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 统一的异常处理工具类
 * 
 * 提供统一的异常处理逻辑。
 * 
 * 使用方式：
 * 1. 需要返回结果的操作：使用 executeWithResult
 * 2. 只需要执行的操作：使用 executeForSuccess
 * 3. 有默认值的操作：使用 executeWithDefault
 */
object ExceptionHandler {
    
    /**
     * 执行操作并返回Result，统一处理异常
     * 
     * @param tag 日志标签
     * @param operation 操作描述，用于日志记录
     * @param defaultValue 默认值，异常时返回
     * @param retryCount 重试次数，0表示不重试
     * @param retryDelay 重试间隔毫秒
     * @param block 要执行的操作
     * @return Result对象，异常时包含错误信息或默认值
     */
    suspend fun <T> executeWithResult(
        tag: String,
        operation: String,
        defaultValue: T? = null,
        retryCount: Int = 0,
        retryDelay: Long = 1000L,
        block: suspend () -> T
    ): Result<T> {
        // Holds the failure from the most recent attempt, so the error result reflects the last
        // try rather than the first.
        var lastException: Exception? = null
        
        // 日志记录操作开始
        LogUtils.d(tag, "开始执行: $operation")
        
        // The range is inclusive, so there are retryCount + 1 attempts; with retryCount 2 the
        // attempts are 0, 1 and 2, with two delays between them. A negative retryCount gives an
        // empty range, so the block never runs and the method goes straight to the
        // default-or-error return.
        for (attempt in 0..retryCount) {
            try {
                val result = block()
                LogUtils.d(tag, "执行成功: $operation${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(result)
            } catch (e: CancellationException) {
                // 取消异常必须重新抛出，不重试
                LogUtils.d(tag, "操作被取消: $operation")
                // The cancellation catch must precede the general Exception catch, because
                // CancellationException is itself an Exception and would otherwise be retried or
                // swallowed.
                throw e
            } catch (e: Exception) {
                lastException = e
                
                // There is no delay after the final attempt, so a failing call with retryCount 2
                // waits retryDelay only twice.
                if (attempt < retryCount) {
                    // 需要重试
                    LogUtils.w(tag, "执行失败，准备重试第${attempt + 1}次: $operation", e)
                    delay(retryDelay)
                } else {
                    // 最终失败
                    LogUtils.e(tag, "执行失败: $operation", e)
                }
            }
        }
        
        // 所有重试都失败，返回默认值或错误
        return defaultValue?.let {
            // A null defaultValue can never be returned as a success, so callers who pass null
            // always get an error result once every attempt has failed.
            LogUtils.w(tag, "使用默认值: $operation")
            Result.success(it)
        } ?: Result.error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 执行操作，只关心是否成功
     * 
     * @param tag 日志标签  
     * @param operation 操作描述
     * @param block 要执行的操作
     * @return 是否成功
     */
    fun executeForSuccess(
        tag: String,
        operation: String,
        block: () -> Any?
    ): Boolean {
        LogUtils.d(tag, "开始执行: $operation")
        return try {
            // The block's return value is discarded; only whether it threw decides the result.
            block()
            LogUtils.d(tag, "执行成功: $operation")
            true
        } catch (e: Exception) {
            LogUtils.e(tag, "执行失败: $operation", e)
            false
        }
    }
    
    /**
     * 执行操作并返回可空结果，异常时返回null
     * 
     * @param tag 日志标签
     * @param operation 操作描述
     * @param block 要执行的操作
     * @return 执行结果，失败时返回null
     */
    fun <T> executeOrNull(
        tag: String,
        operation: String,
        block: () -> T?
    ): T? {
        LogUtils.d(tag, "开始执行: $operation")
        return try {
            val result = block()
            LogUtils.d(tag, "执行成功: $operation")
            // A block that returns null without throwing is logged as a success, but the caller
            // sees the same null as a failure.
            result
        } catch (e: Exception) {
            LogUtils.e(tag, "执行失败: $operation", e)
            null
        }
    }
    
    /**
     * 执行操作并返回结果，失败时返回默认值
     * 
     * @param tag 日志标签
     * @param operation 操作描述
     * @param defaultValue 默认值
     * @param block 要执行的操作
     * @return 执行结果或默认值
     */
    fun <T> executeWithDefault(
        tag: String,
        operation: String,
        defaultValue: T,
        block: () -> T
    ): T {
        LogUtils.d(tag, "开始执行: $operation")
        return try {
            val result = block()
            LogUtils.d(tag, "执行成功: $operation")
            result
        } catch (e: Exception) {
            LogUtils.e(tag, "执行失败，使用默认值: $operation", e)
            defaultValue
        }
    }
    
    /**
     * 执行操作，支持降级方案
     * 
     * @param tag 日志标签
     * @param operation 操作描述
     * @param primaryOperation 主操作
     * @param fallbackOperation 降级操作
     * @return 执行结果
     */
    suspend fun <T> executeWithFallback(
        tag: String,
        operation: String,
        primaryOperation: suspend () -> Result<T>,
        fallbackOperation: suspend () -> T?
    ): Result<T> {
        LogUtils.d(tag, "开始执行: $operation")
        
        // If primaryOperation returns an error Result instead of throwing, the fallback runs once
        // in this try.
        try {
            // 尝试主操作
            val primaryResult = primaryOperation()
            if (primaryResult.isSuccess) {
                LogUtils.d(tag, "主要操作成功: $operation")
                return primaryResult
            }
            
            // 主操作失败，尝试降级
            LogUtils.w(tag, "主要操作失败，尝试使用缓存: $operation")
            
            val fallbackResult = fallbackOperation()
            // A null from the fallback counts as "no cached value", and the primary's own error
            // result is passed back unchanged.
            return if (fallbackResult != null) {
                LogUtils.d(tag, "使用缓存成功: $operation")
                Result.success(fallbackResult)
            } else {
                LogUtils.e(tag, "缓存也不可用: $operation")
                primaryResult // 返回主操作的错误
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 主操作或首次降级抛出异常时，再尝试一次降级
            LogUtils.e(tag, "操作异常，尝试使用缓存: $operation", e)
            
            // The fallback can run twice: once in the try after a failed primary result, and again
            // here if that first fallback call threw.
            return try {
                val fallbackResult = fallbackOperation()
                if (fallbackResult != null) {
                    LogUtils.d(tag, "异常后使用缓存成功: $operation")
                    Result.success(fallbackResult)
                } else {
                    LogUtils.e(tag, "异常后缓存也不可用: $operation")
                    Result.error(e)
                }
            } catch (fallbackException: Exception) {
                LogUtils.e(tag, "缓存操作也失败: $operation", fallbackException)
                // When the fallback throws here too, the returned error carries the earlier
                // exception e, not fallbackException.
                Result.error(e)
            }
        }
    }
    
    /**
     * 适用于需要多个源获取数据的场景
     *
     * @param tag 日志标签
     * @param operation 操作描述
     * @param sources 数据源列表
     * @param processor 数据处理器
     * @return 执行结果
     */
    suspend fun <T, S> executeWithMultipleSources(
        tag: String,
        operation: String,
        sources: List<S>,
        processor: suspend (S) -> Result<T>
    ): Result<T> {
        // Sources are tried strictly in list order, and the first successful Result is returned.
        // With three sources where the second succeeds, the third is never processed.
        LogUtils.d(tag, "开始多源执行: $operation" + "，共${sources.size}个源")
        
        var lastError: Exception? = null
        
        // 尝试每个数据源
        for ((index, source) in sources.withIndex()) {
            try {
                LogUtils.d(tag, "尝试源${index + 1}/${sources.size}: $operation")
                
                val result = processor(source)
                if (result.isSuccess) {
                    LogUtils.d(tag, "源${index + 1}执行成功: $operation")
                    return result
                }
                
                // A failed Result without an exception is turned into an Exception built from its
                // errorMessage, so the final error can carry either kind of failure.
                lastError = Exception(result.errorMessage ?: "未知错误")
                LogUtils.w(tag, "源${index + 1}执行失败: $operation" + ", 错误: ${result.errorMessage}")
                
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                LogUtils.w(tag, "源${index + 1}执行异常: $operation", e)
            }
        }
        
        // 所有源都失败
        LogUtils.e(tag, "所有源都失败: $operation")
        // An empty sources list skips the loop entirely and falls through to this fallback
        // exception message.
        return Result.error(lastError ?: Exception("所有数据源均不可用"))
    }
}
