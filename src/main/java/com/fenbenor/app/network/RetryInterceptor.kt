/*
 * Retries a request until it succeeds or the attempts run out. If all attempts fail, it returns
 * the last unsuccessful response or rethrows the last IOException.
 */
package com.fenbenor.app.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

// 请求重试拦截器
class RetryInterceptor(private val maxRetries: Int = 3) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var lastException: IOException? = null

        // The range is inclusive, so the default of 3 allows 4 attempts.
        for (i in 0..maxRetries) {
            try {
                // The earlier unsuccessful response is closed before the next attempt, releasing
                // its body and connection.
                if (response != null) {
                    response.close()
                    response = null
                }
                response = chain.proceed(request)
                if (response.isSuccessful) return response
            } catch (e: IOException) {
                lastException = e
            }
        }

        // Throws if no open response remains; otherwise the latest unsuccessful
        // response is returned.
        if (response == null) {
            // The fallback message is used only when no attempt ran, which happens when maxRetries
            // is negative.
            throw lastException ?: IOException("Unknown error occurred")
        }
        return response
    }
}
