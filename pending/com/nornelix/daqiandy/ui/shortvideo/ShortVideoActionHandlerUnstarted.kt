/*
 * Unstarted: nothing in the app constructs or calls these kinds of ShortVideoActionHandler (the
 * base and the like kind stand in the build), and they read ShortVideoFragment's prepareVideo, refreshRecommendList and StringConstants, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.shortvideo

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import app.binding.ShortVideoBinding
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.ui.shortvideo.report.ShortVideoReportActivity
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.hugewaves.vidiwave.R
import debug.DebugLog
import app.util3.AppHelpers
import launcher.ActivityLauncher
import app.listener.CastScreenPopup
import app.logging2.AppHelper
import media.MediaUri
import source.SourceFactory
import java.util.Objects
import java.util.UUID

// 踩视频处理
class DisLikeSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    /**
     * Marks the item at currentIndex as disliked (1) or not (0), then rebinds only that row.
     */
    override fun invoke(param: Any?) {
        // A null or non-Boolean param throws here, before any view is touched.
        val isDisliked = param as Boolean
        // The binding is cast to ShortVideoBinding, and listPlayerView is the receiver for the
        // rest of the block, so adapter, currentIndex and player below are its members.
        with((owner.binding as ShortVideoBinding).listPlayerView) {
            // With no adapter attached there is no item to mark, so the handler does nothing.
            val adapter = adapter ?: return
            val pos = currentIndex
            // videoList?.get gives null when the adapter holds no list, and the safe calls below
            // then change nothing; an index outside the list throws.
            val data = adapter.videoList?.get(pos)

            data?.videoInfo?.isDisLike = if (isDisliked) 1 else 0
            // Payload "1" reaches onBindViewHolder's payload list, so the row can be rebound in
            // part instead of in full.
            adapter.notifyItemChanged(pos, "1")
        }
    }
}

// 弹出选项窗口
class QualityButtonClickSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(any: Any?) {
        with((owner.binding as ShortVideoBinding).listPlayerView) {
            // activity is null when the fragment is detached, and then no popup is shown.
            owner.activity?.let {
                // The popup is anchored to this list view at its top-start corner with no offset.
                CastScreenPopup(
                    it,
                    ActivityLauncher(23)
                ).showAtLocation(this, Gravity.TOP or Gravity.START, 0, 0)
            }
        }
    }
}

// 设置视频列表
class SetDataSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        // Unchecked cast: the element type is not verified, so a wrong list type fails only where
        // an item is read.
        val list = param as List<VideoDataBean>
        with((owner.binding as ShortVideoBinding).listPlayerView) {

            AppHelper.logInfoTagged("mRecyclerViewAdapter.getItemCount()==setData")
            // Cleared before the new list goes in, so no position keeps a key from the previous
            // list.
            owner.viewModel.positionCache.clear()

            if (player != null) {
                player.j()
            }

            setData(list)

            // 为每一项生成 key 并预加载
            repeat(list.size, action = { firstIndex ->
                    val key = UUID.randomUUID().toString()
                    if (list[firstIndex]?.movieInfo == null || list[firstIndex]?.movieInfo?.isAuthorized == true) {

                        // Only items without movieInfo, or whose movieInfo is authorized, are
                        // prepared. Locked items still get a key in positionCache, so every index
                        // has one. The log URL joins url, sourcePlatform and vid: for example, url
                        // "u", platform "p" and vid 7 give "u?from=p&vid=7". It is saved only when
                        // both vid and videoUrl are set.
                        prepareVideo(
                            key,
                            list[firstIndex]?.videoInfo?.videoUrl
                        )
                    }
                    owner.viewModel.positionCache.put(firstIndex, key)
                    if (list[firstIndex]?.videoInfo?.vid != null && list[firstIndex]?.videoInfo?.videoUrl != null
                    ) {
                        //收集上传视频播放数据

                        owner.videoUtil.saveLogBean(
                            key,
                            list[firstIndex]?.videoInfo?.vid.toString(),
                            list[firstIndex]?.videoInfo?.videoUrl.toString(),
                            StringBuilder().append(list[firstIndex]?.videoInfo?.url)
                                .append("?from=").append(list[firstIndex]?.videoInfo?.sourcePlatform)
                                .append("&vid=").append(list[firstIndex]?.videoInfo?.vid).toString(),
                            StringConstants.UrlConstants.NOW_SEE_SHORT_VIDEO,
                            StringConstants.UrlConstants.THEATRE_IN_SHORT_VIDEO_TYPE
                        )
                    }
                }
            )
            // Hands the freshly filled position-to-key map to the player view as its
            // correlationTable.
            correlationTable = owner.viewModel.positionCache
        }
    }
}

// 单个视频更新
class PlayVideoInfoSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        // Throws if param is not a VideoDataBean.
        val apiData = param as VideoDataBean
        with((owner.binding as ShortVideoBinding).listPlayerView) {
            // dataList is the player view's own list and is changed in place; no adapter
            // notification follows in this handler.
            val oldList = dataList

            // position must lie in 0 until size, for example 0 to 4 for five items; any other
            // position is ignored.
            if (apiData.position >= 0 && apiData.position < oldList.size && !oldList.isEmpty()) {
                if (oldList.isNotEmpty()) {
                    // The lock check is on the item now on screen (currentIndex), not on
                    // apiData.position. While that item is locked and not unlocked, the whole
                    // update is dropped.
                    if (oldList[currentIndex].movieInfo != null && oldList[currentIndex].movieInfo?.isAuthorized == false && !isUnlocked) {
                        // 未购买的集数不允许播放
                        return
                    }
                }
                // The vid comparison below ignores a reply whose position now holds a different
                // video; a null videoInfo on either side throws at the !! operator.
                val currentData = oldList[apiData.position] // 定位目标项
                // 视频ID匹配验证
                if (Objects.equals(currentData.videoInfo!!.vid, apiData.videoInfo!!.vid)) {
                    // 原地更新URL
                    currentData.videoInfo!!.videoUrl = apiData.videoInfo!!.videoUrl

                    // A fresh key replaces the entry at currentIndex, so the new URL is tracked
                    // under a key different from the one used at prepare time.
                    val key = UUID.randomUUID().toString()
                    correlationTable.put(currentIndex, key)
                    // While paused, only the stored URL changes; the player source is rebuilt only
                    // when playback is not paused and a player exists.
                    if (!isPaused && player != null) {
                        isPreparing = false // 重置加载状态
                        // 修改播放器URL
                        player.o0(
                            SourceFactory(AliyunListPlayerView.dataSourceFactory).createSource(
                                MediaUri.from(
                                    Uri.parse(apiData.videoInfo!!.videoUrl)
                                )
                            )
                        )
                        player.i0()
                        // 恢复播放位置（保持用户进度）
                        player.C(5, seekBar.progress.toLong())
                        player.A()  // 开始播放
                    }
                }
            }
        }
    }
}

// 加载更多视频数据
class AddMoreDataSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        // Unchecked cast of param to the new page of items.
        val newItems = param as List<VideoDataBean>
        AppHelper.logInfoTagged("mRecyclerViewAdapter.getItemCount()==addMoreData")
        with((owner.binding as ShortVideoBinding).listPlayerView) {
            dataList.addAll(newItems)

            // When no adapter is set, the items still go into dataList and get keys below, but no
            // rows are inserted.
            adapter?.let {
                DebugLog.logIntMessage(
                    it.itemCount,
                    "mRecyclerViewAdapter.getItemCount()==addMoreData=="
                )
                // 从指定位置插入新数据
                val oldList = it.videoList!!
                oldList.addAll(newItems)
                // The insert range starts where the old list ended: 10 items plus 3 new give size
                // 13, so positions 10 to 12 are announced.
                it.notifyItemRangeInserted(
                    (oldList.size - newItems.size),
                    newItems.size
                )

            }
            val concurrentHashMap = correlationTable
            // The size is read before any put, and new keys go at firstIndex + originalSize. For
            // example, 10 entries and 3 new items give keys at 10, 11 and 12, which match list
            // positions only while the table and list sizes agree.
            val originalSize = concurrentHashMap.size()
            AppHelper.logInfoTagged("mRecyclerViewAdapter.getItemCount()==correlationTable size:$originalSize")
            repeat(newItems.size, action = { firstIndex ->
                    val key = UUID.randomUUID().toString()
                    if (newItems[firstIndex]?.movieInfo == null || newItems[firstIndex]?.movieInfo?.isAuthorized == true) {

                        // The same rule applies as in SetDataSuspendLambda: only unlocked items
                        // are prepared, but every new item gets a key, and a log entry when vid
                        // and videoUrl are both set.
                        prepareVideo(
                            key,
                            newItems[firstIndex]?.videoInfo?.videoUrl
                        )
                    }
                    concurrentHashMap.put(
                        (firstIndex + originalSize),
                        key
                    )
                    if (newItems[firstIndex]?.videoInfo?.vid != null && newItems[firstIndex]?.videoInfo?.videoUrl != null
                    ) {
                        //收集上传视频播放数据

                        owner.videoUtil.saveLogBean(
                            key,
                            newItems[firstIndex]?.videoInfo?.vid.toString(),
                            newItems[firstIndex]?.videoInfo?.videoUrl.toString(),
                            StringBuilder().append(newItems[firstIndex]?.videoInfo?.url)
                                .append("?from=")
                                .append(newItems[firstIndex]?.videoInfo?.sourcePlatform)
                                .append("&vid=").append(newItems[firstIndex]?.videoInfo?.vid)
                                .toString(),
                            StringConstants.UrlConstants.NOW_SEE_SHORT_VIDEO,
                            StringConstants.UrlConstants.THEATRE_IN_SHORT_VIDEO_TYPE
                        )
                    }
                }
            )
            correlationTable = concurrentHashMap
        }
    }
}

// 刷新状态
class RefreshResultSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        // Unchecked cast of param to the state map.
        val stateMap = param as HashMap<String, Any?>
        with((owner.binding as ShortVideoBinding).listPlayerView) {
            // STATE_REFRESH is checked first, so it decides the branch when both keys are present.
            // The == true test treats a null result as not true.
            if (stateMap.containsKey("STATE_REFRESH")) {
                //刷新
                if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                        "STATE_REFRESH===",
                        stateMap["STATE_REFRESH"],
                        stateMap,
                        "STATE_REFRESH"
                    ) == true
                ) {
                    // Both outcomes end the pull-to-refresh spinner, so it stops whether the
                    // refresh succeeded or failed; a null refreshLayout is skipped.
                    refreshLayout?.isRefreshing = false
                } else {
                    refreshLayout?.isRefreshing = false
                }
            } else {
                //加载更多
                if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                        "STATE_MORE===",
                        stateMap["STATE_MORE"],
                        stateMap,
                        "STATE_MORE"
                    ) == true
                ) {
                } else {
                }
            }
        }
    }
}

// 重新请求视频列表
class RequestRefreshSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        val viewModel = owner.viewModel
        // requireContext throws IllegalStateException when the fragment is detached, before any
        // flag is set or request sent.
        val context = owner.requireContext()
        // LoadListSuspendLambda reads isFirstLoad to replace videoList and report under
        // STATE_REFRESH instead of appending.
        viewModel.isFirstLoad = true
        // Logged-in users and guests go through different refresh calls; only the guest call takes
        // a context.
        if (viewModel.isLogin()) {
            viewModel.refreshRecommendList()
        } else {
            viewModel.refreshRecommendListAsGuest(context)
        }
    }
}

// 关注处理逻辑
class FollowSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        // A null or non-Boolean param throws here; the message is shown before the list is
        // updated.
        if (param as Boolean) {
            //关注成功
            AppHelpers.showFragmentMessageResult(owner, owner.getString(R.string.short_video_add_attention_success))
        } else {
            //关注失败
            AppHelpers.showFragmentMessageResult(owner, owner.getString(R.string.short_video_add_attention_fail))
        }
        with((owner.binding as ShortVideoBinding).listPlayerView) {

            val adapter = adapter
            if (null != adapter) {
                val pos = currentIndex
                // data is null when the adapter has no list; an out-of-range currentIndex throws.
                val data = adapter.videoList?.get(pos)
                //当用户关注了某位作者，列表中同一作者的其他视频也需同步关注状态
                data?.user?.watched = if (param) 1 else 0
                val list = adapter.videoList
                if (list != null) {
                    // Every item whose author uid equals the current one gets the same watched
                    // value. If the current item has no user, its uid reads as null and matches
                    // items whose uid is null.
                    list.forEach {
                        if (it.user?.uid == data?.user?.uid) {
                            it.user?.watched = if (param) 1 else 0
                        }
                    }
                }
                if (!list.isNullOrEmpty()) {
                    // The whole list is notified because matching items can sit at any position.
                    adapter.notifyItemRangeChanged(0, list.size, "1")
                }

            }
        }
    }
}
