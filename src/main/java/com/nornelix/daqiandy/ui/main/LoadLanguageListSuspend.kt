/*
 * Posts the supported language list to woolGroupLiveData, preferring a copy cached by
 * NetCacheManager and otherwise calling settingRepository.fetchDeviceList.
 */
package com.nornelix.daqiandy.ui.main

import app.logging2.logInfoTagged
import app.util3.AppHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.LanguageBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.NetCacheEntity
import com.nornelix.daqiandy.utils.NetCacheManager

/**
 * 获取支持的语言列表
 */
suspend fun loadLanguageListSuspend(viewModel: MainViewModel) {
    val key = "film-api/v1.1.0/language/getSupportList"
    val cached = NetCacheManager.getCachedList(key, LanguageBean::class.java) as List<LanguageBean>?
    if (!cached.isNullOrEmpty()) {
        logInfoTagged("getLanguageList===$cached")
        viewModel.woolGroupLiveData.postValue(cached)
        val db = AppDatabase.getInstance(AppContextHelper.getContext())
        // The cache entry is removed once it has been used, so the next call goes to the
        // repository.
        db.netCacheDao().delete(NetCacheEntity(key))
        return
    }
    val result = viewModel.settingRepository.fetchDeviceList()
    if (result is Success<*>) {
        (result.data as? List<LanguageBean>)?.let { data ->
            viewModel.woolGroupLiveData.postValue(data)
        }
    } else if (result is ErrorResult) {
        // On failure only loadingFlag is set, and woolGroupLiveData receives nothing.
        viewModel.loadingFlag = true
    }
}
