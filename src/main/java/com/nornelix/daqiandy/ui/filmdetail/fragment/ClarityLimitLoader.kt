/*
 * Picks the default download clarity for the film download sheet. It uses the VIP clarity limit,
 * fetching and caching permissions first when they are unchecked, then selects the matching entry
 * in videoList and sets the quality label and selectedVideo. Finally it toggles the arrows,
 * refreshes download states and reloads the episode list.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import app.dispatch.AppHelpers
import java.util.concurrent.CancellationException
import app.logging2.AppHelper

    suspend fun BottomFilmDownloadFragment.ClarityLimitLoader() {
        var clarityLimit = -1
        // Cached permissions give the limit at once. Otherwise they are fetched, and checked is
        // set only on Success, so a failed fetch leaves clarityLimit at -1.
        if (VipManager.lazyHolder.value.checked.get()) {
            clarityLimit = VipManager.lazyHolder.value.clarityLimit()
        } else {
            try {
                val result = VipManager.lazyHolder.value.vipRepository.fetchPermissions()
                if (result is Success<*>) {
                    result.data?.let {
                        AppHelper.putObjectValue(VipConfig.mmkv, VipConfig.permissionListAllKey, LocalVipPermissions(it as MutableList<com.nornelix.daqiandy.bean.VipPermission>))
                    }
                    VipManager.lazyHolder.value.checked.set(true)
                    clarityLimit = VipManager.lazyHolder.value.clarityLimit()
                }
            } catch (e: Exception) {
                // On cancellation the method returns before touching any views. Other exceptions
                // are logged and it carries on with -1.
                if (e is CancellationException) return
                AppHelper.logCrash(e)
            }
        }
        AppHelper.logDebugXLog("film default clarityLimit:" + clarityLimit)

        videoList.forEachIndexed { index, it ->
            if (it.resolution == clarityLimit) {
                // 选中清晰度
                videoAdapter.selectedPosition = index
            }
        }
        // For valid members with a positive limit, selection moves to the last entry at or above
        // the limit, then steps back one, clamped at 0; resolutions [360,720,1080] with limit 720
        // give index 2, then 1.
        if (AppHelpers.isMemberValid() && clarityLimit > 0) {
            videoList.forEachIndexed { index, it ->
                if ((it.resolution ?: 0) >= clarityLimit) {
                    // 选中清晰度
                    videoAdapter.selectedPosition = index
                }
            }
            videoAdapter.selectedPosition -= 1
            videoAdapter.selectedPosition = if (videoAdapter.selectedPosition < 0) 0 else videoAdapter.selectedPosition
            if (videoAdapter.itemCount == 1) {
                // A single option needs no further adjustment.
            }
        }

        // Guards the index against a shorter list, such as an empty one.
        if (videoList.size > videoAdapter.selectedPosition) {
            binding.tvQualitySelected.text = videoList[videoAdapter.selectedPosition].resolutionDescription
            selectedVideo = videoList[videoAdapter.selectedPosition]
        }
        videoAdapter.notifyItemRangeChanged(0, videoAdapter.itemCount)

        // 如果只有一个清晰度选项，隐藏箭头
        binding.ivQualityArrow.visibility = if (videoAdapter.itemCount > 1) View.VISIBLE else View.GONE
        // 如果只有一个音轨，隐藏箭头
        binding.ivAudioArrow.visibility = if (trackAdapter.itemCount > 1) View.VISIBLE else View.GONE

        // 刷新下载状态
        refreshDownloadStates()

        // 更新列表
        if (isVariety) {
            varietyAdapter?.setList(episodes)
        } else {
            episodeAdapter?.setList(episodes)
        }
    }
