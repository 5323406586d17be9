/*
 * Unstarted: nothing in the app constructs or calls ClarityLimitFetcher, and it reads VipPermissionManager, VipUtils and KEY_VIP_PERMISSIONS, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import app.support2.AppUtils
import permission.VipPermissionManager
import vip.VipUtils
import java.util.concurrent.CancellationException

/**
 * Picks the default quality for the download sheet from the clarity limit, then writes the choice
 * into the owner's adapter, binding and selectedVideo.
 */
class ClarityLimitFetcher(private val owner: BottomFilmLanguageDownloadFragment) {
    suspend operator fun invoke() {
        var clarityLimit: Int
        // The limit stays -1 when rights were not loaded and the fetch throws or does not return
        // Success; the member pass below then skips, since it needs a limit above 0.
        clarityLimit = -1
        if (VipPermissionManager.getInstance().permissionsLoaded.get()) {
            clarityLimit = VipPermissionManager.getInstance().getClarityLimit()
        } else {
            try {
                val ret = owner.vipRepository.getMyRights()
                when (ret) {
                    is Success -> {
                        // Null data skips caching, yet the loaded flag below is still set to true.
                        ret.data?.let { data ->
                            AppUtils.encodeObject(VipConfig.mmkv, VipConfig.KEY_VIP_PERMISSIONS, LocalVipPermissions(data))
                        }
                        VipPermissionManager.getInstance().permissionsLoaded.set(true)
                        clarityLimit = VipPermissionManager.getInstance().getClarityLimit()
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                // A cancelled coroutine returns here and leaves the UI untouched; any other
                // exception is logged, and the method goes on with -1.
                if (e is CancellationException) return
                AppUtils.logCrash(e)
            }
        }

        AppUtils.logDebugXLog("film default clarityLimit:$clarityLimit")

        // Exact match: the last index whose resolution equals the limit wins, and with no match
        // the adapter keeps its earlier selection.
        owner.videos.forEachIndexed { index, it ->
            if (it.resolution != null && it.resolution == clarityLimit) {
                owner.resolutionAdapter.selectedPosition = index
            }
        }

        // Members get the last index at or above the limit, then one step back, floored at 0. With
        // resolutions 360, 480, 720, 1080 and a limit of 720, the pass picks 3, which becomes 2.
        if (VipUtils.isMemberValid() && clarityLimit > 0) {
            owner.videos.forEachIndexed { index, it ->
                val resolution = it.resolution ?: 0
                if (resolution >= clarityLimit) {
                    owner.resolutionAdapter.selectedPosition = index
                }
            }
            owner.resolutionAdapter.selectedPosition -= 1
            if (owner.resolutionAdapter.selectedPosition < 0) {
                owner.resolutionAdapter.selectedPosition = 0
            }

            if (owner.resolutionAdapter.itemCount == 1) {
                owner.resolutionAdapter
            }
        }

        // This bounds check stops a leftover selection from indexing past the end of the video
        // list.
        if (owner.videos.size > owner.resolutionAdapter.selectedPosition) {
            owner.videos[owner.resolutionAdapter.selectedPosition].let { movieSource ->
                owner.bindingOf().qualitySelectedText.text = movieSource.resolutionDescription
                owner.selectedVideo = movieSource
            }
        }
        owner.resolutionAdapter.notifyItemRangeChanged(0, owner.resolutionAdapter.itemCount)
        // The arrows show only when there is more than one item to choose from.
        owner.bindingOf().qualityArrow.visibility = if (owner.resolutionAdapter.itemCount > 1) View.VISIBLE else View.GONE
        owner.bindingOf().audioArrow.visibility = if (owner.trackAdapter.itemCount > 1) View.VISIBLE else View.GONE

        owner.refreshDownloadStatus()
        owner.episodeAdapter.submitList(owner.episodes)
    }
}
