/*
 * Lazily builds one shared Retrofit instance. Its OkHttp client has 30-second timeouts, a 10 MB
 * disk cache and the retry interceptor. Responses are converted with Gson.
 */
package com.fenbenor.app.network

import android.content.Context

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 网络客户端工厂
object NetworkClientFactory {
    private var retrofit: Retrofit? = null

    fun getRetrofit(context: Context): Retrofit {
        // Checks first without the lock, then again inside it, so only the first caller pays for
        // synchronization. The context is used only when the instance is first built.
        return retrofit ?: synchronized(this) {
            retrofit ?: createRetrofit(context).also { retrofit = it }
        }
    }

    private fun createRetrofit(context: Context): Retrofit {
        // 创建缓存目录
        val cacheDir = File(context.cacheDir, "http_cache")
        // The cache lives in the app cache directory under http_cache, capped at 10 * 1024 * 1024
        // = 10485760 bytes.
        val cache = Cache(cacheDir, 10 * 1024 * 1024L) // 10 MB 缓存

        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // 连接超时
            .readTimeout(30, TimeUnit.SECONDS) // 读取超时
            .writeTimeout(30, TimeUnit.SECONDS) // 写入超时
            .cache(cache) // 磁盘缓存
            .addInterceptor(RetryInterceptor()) // 重试拦截器
            .build()

        return Retrofit.Builder()
            .baseUrl("https://api.example.com/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
