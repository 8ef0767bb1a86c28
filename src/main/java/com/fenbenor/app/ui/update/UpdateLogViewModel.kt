/*
 * Exposes the update history text and a loading flag as read-only StateFlows, while
 * UpdateLogLoader, handed this ViewModel, writes the internal flows. Creation starts a load with
 * true and loadUpdateLogFromRemote one with false, both in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
package com.fenbenor.app.ui.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbenor.app.domain.usecase.GetUpdateLogUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.UpdateLogLoader

/**
 * 更新历史：创建时先读缓存的日志，缓存不可用时从远程加载
 */
class UpdateLogViewModel(internal val getUpdateLogUseCase: GetUpdateLogUseCase) : ViewModel() {
    internal val _updateLog = MutableStateFlow<String?>(null)
    val updateLog: StateFlow<String?> = _updateLog.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch { UpdateLogLoader(this@UpdateLogViewModel, true).invoke(this) }
    }

    fun loadUpdateLogFromRemote() {
        viewModelScope.launch { UpdateLogLoader(this@UpdateLogViewModel, false).invoke(this) }
    }
}
