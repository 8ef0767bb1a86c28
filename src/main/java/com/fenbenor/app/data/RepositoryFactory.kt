/*
 * Builds an update repository for screens that sit outside the ViewModel graph.
 */
package com.fenbenor.app.data

import android.content.Context
import com.fenbenor.app.data.repository.UpdateRepository
import com.fenbenor.app.data.repository.UpdateRepositoryImpl
import com.fenbenor.app.data.source.local.UpdateLocalDataSourceImpl
import com.fenbenor.app.data.source.local.UpdatePreferences
import com.fenbenor.app.data.source.remote.UpdateRemoteDataSourceImpl
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.domain.util.UpdateSourceManager
import com.fenbenor.app.domain.validator.UpdateValidator
import com.google.gson.Gson

/**
 * 为界面层直接创建更新仓库（与 ViewModelFactory 中的依赖图相同）
 */
object RepositoryFactory {
    /**
     * Each call builds a new graph; nothing is cached between calls.
     */
    fun presentation(context: Context): UpdateRepository {
        // One UpdatePreferences is shared by the local and remote sources, and the source manager
        // gets those same two sources.
        val preferences = UpdatePreferences(context, Gson())
        val local = UpdateLocalDataSourceImpl(preferences)
        val remote = UpdateRemoteDataSourceImpl(ViewModelFactory.createUpdateApiService(), preferences)
        return UpdateRepositoryImpl(remote, local, UpdateSourceManager(remote, local), UpdateValidator())
    }
}
