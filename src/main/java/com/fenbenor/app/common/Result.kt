/*
 * Wraps an operation outcome in one of four states: Success with data, Error with an exception,
 * Loading with optional earlier data, or Empty with nothing. The accessors read the data or the
 * message without a when, and the companion builders return the base type.
 */
package com.fenbenor.app.common

/**
 * 应用统一的操作结果（不是 kotlin.Result）
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    data class Loading<out T>(val data: T? = null) : Result<T>()
    object Empty : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isLoading: Boolean get() = this is Loading

    @JvmName("isSuccessResult")
    fun isSuccess(): Boolean = isSuccess

    /**
     * Null for every state but Error, and also for an Error whose exception has no message.
     */
    val errorMessage: String? get() = (this as? Error)?.exception?.message

    @JvmName("errorMessageOf")
    fun getErrorMessage(): String? = errorMessage

    fun getOrNull(): T? = (this as? Success)?.data

    fun getOrDefault(defaultValue: @UnsafeVariance T): T = if (this is Success) data else defaultValue

    /**
     * Loading and Empty throw IllegalStateException, so call this only once the operation has
     * finished.
     */
    fun getOrThrow(): T = when (this) {
        is Success -> data
        is Error -> throw exception
        else -> throw IllegalStateException("结果尚不可用: $this")
    }

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
        fun error(exception: Exception): Result<Nothing> = Error(exception)
        fun error(message: String): Result<Nothing> = Error(Exception(message))
        fun <T> loading(data: T? = null): Result<T> = Loading(data)
    }
}
