/*
 * Holds fixed network client settings as compile-time constants: a base URL, three equal timeouts,
 * a cache size, two cache ages and a retry limit.
 */
package com.fenbenor.app.network;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class NetworkConfig {
    public static final int $stable = 0;

    @NotNull
    public static final NetworkConfig INSTANCE = new NetworkConfig();

    @NotNull
    public static final String BASE_URL = "https://api.example.com/";
    public static final long CONNECT_TIMEOUT = 30;
    public static final long READ_TIMEOUT = 30;
    public static final long WRITE_TIMEOUT = 30;
    /**
     * 10485760 equals 10 × 1048576, which is ten units of 2^20.
     */
    public static final long CACHE_SIZE = 10485760;
    public static final int CACHE_MAX_AGE = 86400;
    /**
     * 604800 equals 7 × 86400, so the stale limit is seven times CACHE_MAX_AGE.
     */
    public static final int CACHE_MAX_STALE = 604800;
    public static final int MAX_RETRY_COUNT = 3;

    private NetworkConfig() {
    }
}
