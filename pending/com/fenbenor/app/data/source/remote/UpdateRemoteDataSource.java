package com.fenbenor.app.data.source.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbenor.app.common.Result;
import com.fenbenor.app.data.UpdateInfo;

import unnamed.yy;

public interface UpdateRemoteDataSource {
    @Nullable
    Object getUpdateInfo(@NonNull String url, @NonNull yy<? super Result<UpdateInfo>> continuation);

    /**
     * Unlike getUpdateInfo, the connection test yields a plain Boolean rather than a Result.
     */
    @Nullable
    Object testSourceConnection(@NonNull String url, @NonNull yy<? super Boolean> continuation);
}
