package com.nornelix.daqiandy.ui.game

import com.nornelix.daqiandy.config.AdsConfig

// 游戏初始化任务：读取游戏广告配置，结果未被使用
internal fun GameViewModel.gameInitTask(): suspend () -> Unit = {
    AdsConfig.getAdsMaxStateById(1057)
}
