/*
 * Handles item clicks for the lists on the Mine screen, and the constructor's type picks which
 * list and which branch apply. Each branch reads its item from one of the fragment's adapters and
 * then does one of three things. It may start a login flow and open collection or watch history,
 * open a short-video player when movieType is 4, or open the long-video screen otherwise. History
 * rows also pass an episode and playback position so playback can resume. Game items are handed to
 * the view model's launch with gameItemClickLambda.
 */
package com.nornelix.daqiandy.ui.mine

import navigation.NavHelper
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import android.view.View
import androidx.core.view.isVisible
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.bean.WatchHistoryType
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * Holds the fragment whose binding, adapters and view model every branch reads, plus a type fixed
 * at construction. Type values other than 0 to 4 fall to the games branch.
 */
class MineItemClickListener(
    val fragment: MineFragment,
    val type: Int
) : ItemClickListener {

    /**
     * Except for type 2, the item is read from a specific fragment adapter by position, not from
     * the adapter argument. This listener must therefore be attached to the matching list, or the
     * cast or index lookup fails.
     */
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // While the add view is visible, a click anywhere in the list goes to the add
                // flow. Signed-out users log in first, and the callback carries 5 so it can tell
                // which entry started the login.
                if (fragment.binding.llCollectionAdd.isVisible) {
                    //添加追剧
                    if (!fragment.viewModel.isLogin()){
                        // If the fragment has no activity, nothing happens at all.
                        fragment.activity?.let {
                            fragment.viewModel.loginWithCallback(it, MineLoginCallback(fragment, 5))
                        }
                    }else{
                        fragment.viewModel.toMyCollection(fragment.activity)
                    }

                } else {
                    // An item whose type is 0 acts as an add entry too, with callback code 6.
                    // Every other type opens its target.
                    val item = fragment.thematicCollectionAdapter.data[position] as ThematicCollectionBean
                    item.let {
                        if (it.type == 0) {
                            //添加追剧
                            if (!fragment.viewModel.isLogin()){
                                fragment.activity?.let {
                                    fragment.viewModel.loginWithCallback(it, MineLoginCallback(fragment, 6))
                                }
                            }else{
                                fragment.viewModel.toMyCollection(fragment.activity)
                            }
                        } else {
                            //点击事件
                            EventTracker.logAccountEvent(13, position)

                            // fragment.context is nullable here and is passed through unchecked.
                            val context = fragment.context
                            val dexBean = it.bean

                            // A targetType of 1 opens the video feature page with page argument 0,
                            // and 2 opens the character topic. A null bean or any other targetType
                            // does nothing beyond the event already logged. Reaching 1 or 2
                            // implies the bean is non-null.
                            when (dexBean?.targetType) {
                                1 -> {
                                    NavHelper.openVideoFeature(
                                        context,
                                        dexBean!!.targetId,
                                        0
                                    )
                                }

                                2 -> {
                                    NavHelper.openCharacterTopic(
                                        context,
                                        dexBean!!.targetId
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Premium list: movieType 4 opens the short-video player, and any other type opens the
            // long-video screen tagged with inputType "303". Each list passes its own inputType.
            1 -> {
                //震撼
                val dataModel = fragment.activitiesAdapter.data[position] as PremiumFilmBean
                // The event is logged before branching, so it is recorded for both player types.
                EventTracker.logAccountPremiumEvent(1)

                if (dataModel.movieType != 4) {
                    VideoContentLauncher.startVideoActivity(
                        fragment.context,
                        dataModel.id,
                        inputType = "303"
                    )
                } else {
                    NavHelper.openShortVideo(
                        fragment.context,
                        dataModel.id
                    )
                }
            }

            // Liked list: unlike the other branches, the item comes from the adapter argument, and
            // mid is the id passed on.
            2 -> {
                //点赞
                val item = adapter.data[position] as LikeVideoBean
                //点击事件
                item.let {
                    // The same movieType 4 split, with long videos tagged "302".
                    if (it.movieType != 4) {
                        VideoContentLauncher.startVideoActivity(
                            fragment.context,
                            it.mid,
                            inputType = "302"
                        )
                    } else {
                        NavHelper.openShortVideo(
                            fragment.context,
                            it.mid
                        )
                    }
                }
            }

            // Watch list: this mirrors type 0, using callback codes 1 and 2 and toWatchHistory
            // instead of toMyCollection.
            3 -> {
                //点击事件
                if (fragment.binding.llWatchAdd.isVisible) {
                    //添加追剧
                    if (!fragment.viewModel.isLogin()){
                        fragment.activity?.let {
                            fragment.viewModel.loginWithCallback(it, MineLoginCallback(fragment, 1))
                        }
                    }else{
                        fragment.viewModel.toWatchHistory(fragment.activity)
                    }

                } else {
                    // Type 0 is the add entry; any other type opens the movie in it and logs event
                    // 12 with its position.
                    val item = fragment.watchListAdapter.data[position] as WatchListBean
                    item.let {
                        if (it.type == 0) {
                            //添加追剧
                            if (!fragment.viewModel.isLogin()){
                                fragment.activity?.let {
                                    fragment.viewModel.loginWithCallback(it, MineLoginCallback(fragment, 2))
                                }
                            }else{
                                fragment.viewModel.toWatchHistory(fragment.activity)
                            }
                        } else {
                            //点击事件
                            EventTracker.logAccountEvent(12, position)

                            // Jump Details
                            if (it.bean?.movieType == 4){
                                NavHelper.openShortVideo(
                                    fragment.context,
                                    it.bean?.movieId
                                )
                            }else{
                                // Long videos open from the start with historyTime 0 and are
                                // tagged "305".
                                VideoContentLauncher.startVideoActivity(
                                    fragment.context,
                                    it.bean?.movieId,
                                    historyTime = 0L,
                                    inputType = "305"
                                )
                            }
                        }
                    }

                }

            }

            // History row types: 0 prompts login, 1 resumes from bean, and 2 resumes from entity.
            // Any other type ignores the click.
            4 -> {
                //点击事件
                val item = fragment.mineHistoryAdapter.data[position] as WatchHistoryType
                item.let {
                    when (it.type) {
                        0 -> {
                            //点击登录
                            fragment.activity?.let { activity -> fragment.viewModel.goLogin(activity) }
                            // The not-logged-in event is logged even when the activity is missing
                            // and no login starts.
                            EventTracker.logNotLoginEvent(2)
                        }

                        1 -> {
                            //跳转播放页面
                            val data = it.bean
                            // A row without a bean does nothing, with no event or report sent.
                            data?.let { dataModel ->
                                val context = fragment.requireContext()
                                //统计
                                EventTracker.logAccountEvent(10, position)
                                //统计点击追剧
                                DataPlatformManager.getInstance()
                                    .reportMovieAction(1, dataModel.mid.toString())
                                // Long videos open full screen at the saved episode and second.
                                // eid and seconds must be non-null, because !! throws
                                // NullPointerException otherwise. Short videos need only eid.
                                if (dataModel.movieType != 4) {
                                    VideoContentLauncher.startVideoActivity(
                                        context,
                                        dataModel.mid,
                                        isFull = true,
                                        episodeId = dataModel.eid!!,
                                        currentPosition = dataModel.seconds!!,
                                        historyTime = dataModel.seconds ?: 0,
                                        historyLanguageId = dataModel.languageId,
                                        historyResolution = dataModel.resolution,
                                        inputType = "300"
                                    )
                                } else {
                                    NavHelper.openShortVideo(
                                        context = context,
                                        filmId = dataModel.mid,
                                        episodeId = dataModel.eid!!
                                    )
                                }

                            }
                        }

                        2 -> {
                            // A row without an entity is ignored. requireContext throws if the
                            // fragment is detached, unlike the nullable context used in the other
                            // branches.
                            it.entity?.let { dataModel ->
                                //点击事件
                                EventTracker.trackHomeFeaturedAction(2)
                                val context = fragment.requireContext()

                                //统计点击追剧
                                DataPlatformManager.getInstance()
                                    .reportMovieAction(1, dataModel.movieId.toString())

                                // The checks here are reversed from type 1 but route the same way:
                                // 4 goes to the short-video player, and anything else goes to the
                                // long-video screen.
                                if (dataModel.movieType == 4) {
                                    NavHelper.openShortVideo(
                                        context = context,
                                        filmId = dataModel.movieId,
                                        episodeId = dataModel.eid
                                    )
                                } else {
                                    // playTime is converted to Long and used as both the start
                                    // position and the history time, with the same "300" inputType
                                    // as type 1.
                                    VideoContentLauncher.startVideoActivity(
                                        context,
                                        dataModel.movieId,
                                        isFull = true,
                                        episodeId = dataModel.eid,
                                        currentPosition = dataModel.playTime.toLong(),
                                        historyTime = dataModel.playTime.toLong(),
                                        historyLanguageId = dataModel.languageId,
                                        historyResolution = dataModel.resolution,
                                        inputType = "300"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                //点击事件
                val item = fragment.gamesAdapter.data[position] as GameBean
                // Game list: the click work runs through the view model's launch rather than
                // directly here.
                item.let {
                    val viewModel = fragment.viewModel
                    // The context may be null if the fragment is detached, and gameItemClickLambda
                    // receives it as is.
                    val context = fragment.context
                    // The two empty lambdas after the block do nothing, so this call adds no
                    // handling of its own beyond gameItemClickLambda.
                    viewModel.launch({ gameItemClickLambda(it, viewModel, context) }, {}, {}, false, false)
                }
            }
        }
    }
}
