package com.fenbenor.app.data.source.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbenor.app.data.UpdateInfo;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.qz1;
import unnamed.yy;

public interface UpdateApiService {
    @GET
    @Nullable
    Object getVersionInfo(@Url @NonNull String url, @NonNull yy<? super Response<UpdateInfo>> continuation);

    @GET
    @Nullable
    Object testConnection(@Url @NonNull String url, @NonNull yy<? super Response<qz1>> continuation);
}
