/*
 * Retrofit interface for the update endpoints. Because of @Url, each call uses the caller's full
 * URL in place of the base URL. Responses come back raw, so callers check the HTTP status
 * themselves.
 */
package com.fenbenor.app.data.source.remote;

import androidx.annotation.NonNull;

import com.fenbenor.app.data.UpdateInfo;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UpdateApiService {
    @GET
    Object getVersionInfo(@Url @NonNull String url, @NonNull Continuation<? super Response<UpdateInfo>> continuation);

    @GET
    Object testConnection(@Url @NonNull String url, @NonNull Continuation<? super Response<Unit>> continuation);
}
