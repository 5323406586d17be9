package com.nornelix.daqiandy.ui.web

import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.config.ConfigKeys

/**
 * The video express page's address, when it was not stored yet: the share config group, which
 * holds the page's item, is loaded and stored (ShareConfigLoader), and the stored item is posted
 * on [WebStateViewModel.stateLiveData].
 */
fun WebStateViewModel.loadCommonConfig() = launch({
    ShareConfigLoader(this).load()
    ConfigKeys.getVideoExpressConfig()?.let {
        stateLiveData.postValue(BaseViewModel.State.CommonConfigLoadSuccess(it))
    }
}, {}, {}, false)
