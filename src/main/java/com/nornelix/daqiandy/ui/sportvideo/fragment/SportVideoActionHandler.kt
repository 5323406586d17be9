/*
 * A single Function1 that dispatches on the clickType fixed at construction, reading all of its
 * state from the detail fragment. Type 0 saves a like for a logged-in user and otherwise opens the
 * login dialog. Type 1 shares the video, type 2 applies a loaded SportVideoBean to the popular and
 * related sections, and type 3 runs updateLikeState. Any other type treats the argument as a
 * Boolean loading flag. Each branch casts p1 to the type it expects, and a mismatch throws
 * ClassCastException.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.daqiandy.ui.sportvideo.frg.SaveLikeStateLambda
import com.nornelix.daqiandy.ui.sportvideo.frg.ShowApiErrorLambda
import android.view.View
import android.widget.LinearLayout
import com.nornelix.daqiandy.bean.SportVideoBean
import com.nornelix.daqiandy.ui.share.ShareUtils
import kotlin.jvm.functions.Function1
import app.login.LoginViewModel

class SportVideoActionHandler(private val clickType: Int, private val fragment: SportVideoDetailFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (clickType) {
            0 -> {
                // The cast only checks that the click came from a LinearLayout; the view itself is
                // not used afterwards.
                p1 as LinearLayout
                if (fragment.viewModel.isLogin()) {
                    val viewModel = fragment.viewModel
                    viewModel.launch(
                        { SaveLikeStateLambda(viewModel)() },
                        { ShowApiErrorLambda(viewModel)(it) },
                        { }
                    )
                } else {
                    LoginViewModel.showLoginDialog(fragment.requireActivity(), null)
                }
            }
            1 -> {
                p1 as LinearLayout
                val activity = fragment.activity
                if (activity != null) {
                    fragment.sportVideo?.videoImg
                    val title = fragment.sportVideo?.title
                    // matchType.toString() is called on a nullable value, so a missing sportVideo
                    // passes the text "null" rather than null.
                    val shareText = ShareUtils.buildShareContent(
                        title,
                        null,
                        fragment.sportVideoId,
                        9,
                        "",
                        fragment.sportVideo?.matchType.toString(),
                    )
                    // When buildShareContent returns null, nothing is shared and the click has no
                    // visible effect.
                    if (shareText != null) {
                        ShareUtils.shareText(activity, shareText) {}
                    }
                }
            }

            2 -> {
                val sportVideoInfo = p1 as SportVideoBean
                // The like/loading state is refreshed only for a logged-in user. The flag passed
                // is true only when isLike equals 1.
                if (fragment.viewModel.isLogin()) {
                    fragment.showLoadingState(sportVideoInfo.isLike == 1)
                }
                // 1. 处理热门数据显示
                if (!sportVideoInfo.hot.isNullOrEmpty()) {
                    fragment.binding.ctPopular.setVisibility(View.VISIBLE)
                    // The isNullOrEmpty check just above means hot is non-null here, so !! cannot
                    // throw.
                    fragment.popularAdapter.setList(sportVideoInfo.hot!!)
                } else {
                    // An empty or null list hides the whole popular section instead of showing an
                    // empty list.
                    fragment.binding.ctPopular.setVisibility(View.GONE)
                }
                // 2. 处理相关视频显示
                if (!sportVideoInfo.relation.isNullOrEmpty()) {
                    fragment.binding.ctRelate.setVisibility(View.VISIBLE)
                    fragment.relateAdapter.setList(sportVideoInfo.relation!!)
                } else {
                    fragment.binding.ctRelate.setVisibility(View.GONE)
                }
            }

            3 -> {
                // The cast accepts null as well as an Int; the value is not read afterwards.
                p1 as Int?
                val viewModel = fragment.viewModel
                viewModel.launch(
                    { viewModel.updateLikeState() },
                    { ShowApiErrorLambda(viewModel)(it) },
                    { }
                )
            }

            else -> {
                // Reached for any clickType other than 0 to 3, where p1 must be a Boolean.
                p1 as Boolean
                fragment.showLoadingState(p1)
            }
        }
    }
}
