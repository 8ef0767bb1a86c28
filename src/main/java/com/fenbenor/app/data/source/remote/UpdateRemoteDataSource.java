/*
 * Contract for fetching update info from a URL the caller supplies, wrapped in Result, and for
 * probing whether a source URL answers, returned as a plain Boolean.
 */
package com.fenbenor.app.data.source.remote;

import androidx.annotation.NonNull;

import com.fenbenor.app.common.Result;
import com.fenbenor.app.data.UpdateInfo;

import kotlin.coroutines.Continuation;

public interface UpdateRemoteDataSource {
    Object getUpdateInfo(@NonNull String url, @NonNull Continuation<? super Result<UpdateInfo>> continuation);

    Object testSourceConnection(@NonNull String url, @NonNull Continuation<? super Boolean> continuation);
}
