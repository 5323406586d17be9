/*
 * Fills ResolutionTrackSheet's audio-track and resolution pickers. It picks the default track and
 * maps each language id to its video list. It then processes the resolution list and gets a
 * clarity limit from cached or freshly fetched VIP permissions, which decides the selected
 * resolution. Finally it feeds the track, resolution and episode adapters and updates the labels
 * and arrows. It writes straight into the sheet's fields and adapters.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.adapter.TransferService
import android.view.View
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import com.nornelix.daqiandy.member.VipManager as VipPermissionCache

class TrackLoadCoroutine(private val sheet: ResolutionTrackSheet) {
    suspend operator fun invoke() {
        // 选默认音轨并更新 UI 标签
        var hasDefault = false
        // If several tracks are flagged as default, the last one wins, because each one overwrites
        // the selection.
        sheet.tracks?.forEachIndexed { index, track ->
            if (track.isDefault == true) {
                sheet.selectedTrack = track
                sheet.trackAdapter.selectedPosition = index
                sheet.requireBinding().tvAudioSelected.text = track.languageName
                hasDefault = true
            }
            // Tracks with their own videos map to those videos, and the other tracks share the
            // sheet's initialVideos.
            if (track.existIndividualVideo == true) {
                track.languageId?.let {
                    sheet.languageSelection[it.toLong()] = track.videos
                }
            } else {
                track.languageId?.let {
                    sheet.languageSelection[it.toLong()] = sheet.initialVideos
                }
            }
        }
        if (!hasDefault) {
            // With no default flag the first track is selected, and a null or empty list leaves
            // the selection untouched.
            sheet.tracks?.takeIf { it.isNotEmpty() }?.let {
                sheet.selectedTrack = it[0]
                sheet.trackAdapter.selectedPosition = 0
                sheet.requireBinding().tvAudioSelected.text = it[0].languageName
            }
        }

        sheet.findTrackForEntity()

        sheet.tracks?.let { sheet.trackAdapter.setList(it) }
        // 拷贝清晰度列表并清空原列表
        val sourceList = ArrayList(sheet.videoList)
        sheet.videoList.clear()
        sheet.syncDownloadStates(sourceList)
        // Only a list with more than one resolution goes through checkMemberPermission and
        // TransferService. A single or empty list just has premiumProPermission cleared.
        if (sourceList.size > 1) {
            sheet.checkMemberPermission { TransferService(sourceList, 11).invoke(it) }
        } else {
            sourceList.forEach { it.premiumProPermission = false }
        }
        sheet.videoList.addAll(sourceList)
        // 清晰度上限：会员权限已加载时直接读取，否则先请求并缓存权限
        var clarityLimit = -1
        if (VipPermissionCache.getInstance().loaded.get()) {
            clarityLimit = VipPermissionCache.getInstance().clarityLimit()
        } else {
            val result = sheet.vipViewModelLazy.value.getVipPermissions()
            if (result is Success) {
                result.data?.let {
                    AppHelper.putObjectValue(VipConfig.mmkv, VipConfig.permissionListAllKey, LocalVipPermissions(it.toMutableList()))
                }
                VipPermissionCache.getInstance().loaded.set(true)
                clarityLimit = VipPermissionCache.getInstance().clarityLimit()
            }
        }
        AppHelper.logDebugXLog("film default clarityLimit:$clarityLimit")
        // The last entry whose resolution equals the limit becomes selected, and with no match the
        // position keeps its prior value.
        sheet.videoList.forEachIndexed { index, dpRate ->
            if (dpRate.resolution == clarityLimit) {
                sheet.resolutionAdapter.selectedPosition = index
            }
        }
        // Users without a valid membership get the entry just before the last one at or above the limit, floored at
        // 0. For example, [360, 720, 1080] with limit 720 gives 2, minus 1, so 1.
        if (AppHelpers.isMemberValid() && clarityLimit > 0) {
            // This runs only when AppHelpers.isMemberValid() is true and the limit is positive. If
            // no entry reaches the limit, the position left from before is still decremented.
            sheet.videoList.forEachIndexed { index, dpRate ->
                if ((dpRate.resolution ?: 0) >= clarityLimit) {
                    sheet.resolutionAdapter.selectedPosition = index
                }
            }
            sheet.resolutionAdapter.selectedPosition--
            sheet.resolutionAdapter.selectedPosition = if (sheet.resolutionAdapter.selectedPosition < 0) 0 else sheet.resolutionAdapter.selectedPosition
        }

        sheet.syncResolutionSelection()

        val list = sheet.videoList
        sheet.resolutionAdapter.setList(list)
        // Indexing here assumes that videoList is non-empty and that selectedPosition is within
        // its range.
        sheet.requireBinding().tvQualitySelected.text =
            list[sheet.resolutionAdapter.selectedPosition].resolutionDescription
        sheet.selectedVideo = list[sheet.resolutionAdapter.selectedPosition]
        sheet.selectedVideos = sheet.buildVideoList()
        sheet.episodeAdapter.setList(sheet.selectedVideos)
        // Each arrow shows only when there is more than one option to switch to.
        sheet.requireBinding().ivQualityArrow.visibility =
            if (sheet.resolutionAdapter.itemCount > 1) View.VISIBLE else View.GONE
        sheet.requireBinding().ivAudioArrow.visibility =
            if (sheet.trackAdapter.itemCount > 1) View.VISIBLE else View.GONE
    }
}
