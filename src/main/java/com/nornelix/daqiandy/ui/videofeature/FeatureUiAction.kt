/*
 * Applies one kind of screen update to a VideoFeatureActivity each time invoke receives an event,
 * with the kind fixed once by actionId. Every branch casts the untyped event to the type its
 * action expects, so an instance must only get events of that type, or the cast throws. Branches
 * write straight to the activity's binding, its two adapters and its viewModel. Some also start
 * work of their own: collection requests, a login flow, sharing, ad setup and a delayed title
 * check through FilmDetailContinuation. Any actionId outside 0 to 12 falls to the film list
 * branch.
 */
package com.nornelix.daqiandy.ui.videofeature

import app.analytics.EventTracker
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.support2.LiveEventBus2 as LiveDataBus
import app.media2.CallbackDelegate
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.CategoryContentBean as FilmBean
import com.nornelix.daqiandy.bean.FilmCategoryBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper
import com.hugewaves.vidiwave.R
import dialog.DialogHelper
import app.util3.AppHelper as ImageLoader
import kotlinx.coroutines.launch
import login.LoginLauncher
import app.notification.NotificationGuideDialog
import app.notifyguide.NotificationHelper
import app.store.UserSession
import app.binding.ShareTitleBinding
import app.binding.TotalNumItemBinding

/**
 * actionId never changes after construction, so each instance always takes the same branch.
 */
class FeatureUiAction(private val activity: VideoFeatureActivity, private val actionId: Int) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when(actionId) {
            0 -> {
                // Only exactly 0 leaves the icon unselected, so both 1 and null select it.
                val collectState = event as Int?
                activity.binding.titleLayout.ivCollect.isSelected = collectState != 0
            }

            1 -> {
                // The event must be a HashMap. A map holding STATE_REFRESH counts as a refresh
                // result even if STATE_MORE is also present, and any other map counts as a
                // load-more result.
                val ret = event as HashMap<String, Any?>
                when {
                    ret.containsKey("STATE_REFRESH") -> {
                        // Only a flag that comes back exactly true counts as success, so null and
                        // false both end the refresh as failed.
                        if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", ret["STATE_REFRESH"], ret, "STATE_REFRESH") == true) {
                            activity.binding.refreshLayout.finishRefresh(true)
                        } else {
                            activity.binding.refreshLayout.finishRefresh(0, false, null)
                        }
                    }
                    else -> {
                        // The same rule holds for load-more: a missing STATE_MORE entry ends it as
                        // failed.
                        if (SharedHelpers.logAndGetFlag("STATE_MORE===", ret["STATE_MORE"], ret, "STATE_MORE") == true) {
                            activity.binding.refreshLayout.finishLoadMore(true)
                        } else {
                            activity.binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }

            2 -> {
                val obj = event as RecycleViewLoadDataBean<List<Any?>>
                // Appends the page to the existing rows instead of replacing them.
                activity.adapter.addData(obj.data)
            }

            3 -> {
                // String.format renders a null total as the text null.
                val total = event as Int?
                activity.binding.numLayout.tvNum.text = String.format(activity.getString(R.string.film_total_num), total)
            }

            4 -> {
               // true marks the list as exhausted, and false clears that mark so load-more can
               // fire again.
               if (event as Boolean) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    activity.binding.refreshLayout.setNoMoreData(false)
                }
            }

            5 -> {
                var obj = event as List<UserLikeBean>
                // The header is built from the first entry, so an empty list throws
                // IndexOutOfBoundsException.
                val item = obj[0]
                // The title starts fully transparent.
                activity.binding.titleLayout.tvTitle.setAlpha(0f)
                item.coverVerticalImage?.let {
                    ImageLoader.loadImageSafeWithDefaults(activity.binding.headImage, activity, it, null, 375, 4)
                }
                // 8 is View.GONE, so in this mode the description view takes no space in the
                // layout.
                activity.binding.description.setVisibility(8)
                // bgColor must be six hex digits without '#', because it is joined after '#' and a
                // fixed alpha pair. Any other form makes Color.parseColor throw
                // IllegalArgumentException.
                val bgColorStr = item.bgColor ?: "3C41A6"

                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#80$bgColorStr"), Color.parseColor("#18181A"))
                )

                activity.binding.headMaskImage.setBackground(gradientDrawable)

                // The count shown here is the list size: for example, 3 entries show 3.
                activity.binding.numLayout.tvNum.text = String.format(activity.getString(R.string.film_total_num), obj.size)

                activity.userLikeAdapter.setList(obj)
            }

            6 -> {
                val obj = event as List<UserLikeBean>
                activity.userLikeAdapter.setList(obj)
            }

            7 -> {
                activity.finish()
            }

            8 -> {
                // Collecting needs a signed-in user, and the logged-out path hands off to the
                // login flow below.
                if (activity.viewModel.isLogin()) {
                    activity.viewModel.run {
                        if (!isLogin()) {
                            LoginLauncher.start(activity, null)
                        } else {
                            EventTracker.reportCollectionClick(2)
                            // A status of 0 means not collected yet. The tip is posted, and the
                            // state is set to 1 before the request is launched with the same body.
                            if (collectionStatus == 0) {
                                toastCenterStr.postValue(
                                    activity.getString(R.string.add_collection_tip)
                                )
                                setCollectionState(1)
                                val body = CollectionStateBody(categoryId, contentType)
                                launch(CollectionStateUpdateLambda(this, body), ResetCollectionLambda(this), {}, false)
                            } else {
                                // Otherwise the state drops to 0 first, and the body is sent
                                // through submitCollectionStateCoroutine, with reload given the
                                // second callback's argument.
                                setCollectionState(0)
                                val body = CollectionStateBody(categoryId, contentType)
                                launch({ submitCollectionStateCoroutine(body) }, { reload(it) }, {}, false)
                            }
                        }
                    }
                } else {
                    // Not logged in: wait for the login result, then open the login page
                    val callback = CharacterTopicTask(activity, 7)
                    // The millisecond time truncated to Int can be zero or negative, and
                    // SharedHelpers.atLeast is given 1 as the lower value.
                    val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
                    // The login_success observer is bound to the activity's lifecycle and attached
                    // before the login page starts, and both carry the same requestCode.
                    LiveDataBus.instance.with("login_success")
                        .observe(activity, FunctionObserverWrapper(IndexedCallbackLambda(requestCode, callback, 16), 5))
                    LoginLauncher.start(activity, requestCode)
                }
            }

            9 -> {
                // Page index 0 shares the category with type 2 and its categoryId. Any other index
                // shares the user-like list with type 6 and the current user's uid, which is null
                // when no user is returned.
                if (activity.viewModel.pageIndex == 0) {
                    val model = activity.viewModel.category
                    model?.coverImage
                    val shareData = ShareUtils.buildShareContent(
                        model?.name,
                        model?.briefIntroduction,
                        activity.viewModel.categoryId,
                        2
                    )
                    // buildShareContent may yield null, and in that case nothing is shared.
                    shareData?.let {
                        ShareUtils.shareText(activity, it, VideoFeatureShareFailCallback(activity, 0))
                    }
                } else {
                    // items must be non-empty and hold a UserLikeBean first, or this line throws.
                    val model = activity.viewModel.items[0] as UserLikeBean
                    model.coverVerticalImage
                    val title = activity.getString(R.string.user_like_title)
                    val desc = activity.getString(R.string.user_like_share_des)

                    val currentUser = UserSession.getCurrentUser()

                    val shareData = ShareUtils.buildShareContent(
                        title,
                        desc,
                        currentUser?.uid,
                        6
                    )
                    shareData?.let {
                        ShareUtils.shareText(activity,it,VideoFeatureShareFailCallback(activity,1))
                    }
                }
            }

            10 -> {
                val detailBean = event as FilmCategoryBean
                detailBean.run {
                    activity.binding.nameText.text = name
                    // The check runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed. It is launched after the name text is set.
                    activity.lifecycleScope.launch(block = FilmDetailContinuation(activity))
                    activity.binding.titleLayout.tvTitle.text = name
                    activity.binding.titleLayout.tvTitle.visibility = View.VISIBLE
                    // The title becomes visible but stays transparent.
                    activity.binding.titleLayout.tvTitle.setAlpha(0f)

                    this.coverImage?.let {
                        ImageLoader.loadImageSafeWithDefaults(activity.binding.headImage, activity, it, null, 375, 4)
                    }
                    activity.binding.description.setContent(briefIntroduction)

                    val bgColorStr = this.bgColor ?: "3C41A6"

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(Color.parseColor("#80$bgColorStr"), Color.parseColor("#18181A"))
                    )
                    activity.binding.headMaskImage.setBackground(gradientDrawable)
                    // A canCollect of null or false hides the collect control with INVISIBLE,
                    // which keeps its space in the layout.
                    if (detailBean.canCollect == true) {
                        activity.binding.titleLayout.llCollect.setVisibility(View.VISIBLE)
                    } else {
                        activity.binding.titleLayout.llCollect.setVisibility(View.INVISIBLE)
                    }
                }
            }

            11 -> {
                val bannerData = event as AdsBean
                activity.binding.adsView.visibility = View.VISIBLE
                // Without ownerAds, the banner loads a placement by adsPlacementID, and this is
                // skipped when that id is null. With ownerAds, it plays the owned ad, and the
                // image URL is used as media when there is no video URL.
                if (bannerData.ownerAds == null) {
                    bannerData.adsPlacementID?.let {
                        activity.binding.adsView.initPlacement(activity,it)
                    }
                    activity.binding.adsView.setOnAdsNativeListener(CallbackDelegate(activity, 22))
                } else {
                    activity.binding.adsView.playVideo(
                        bannerData.width,
                        bannerData.ownerAds?.videoUrl ?: bannerData.ownerAds?.imageUrl,
                        bannerData.ownerAds?.imageUrl,
                        bannerData.height
                    )
                    activity.binding.adsView.setOnAdsListener(ContextualCallbackDispatcher(activity, bannerData, 20))
                    // clickBanner is called with true as soon as the owned ad is set up.
                    VideoFeatureViewModel.clickBanner(bannerData.ownerAds, true, activity)
                }
            }

            12 -> {
                val isSuccess = event as Boolean
                if (isSuccess) {
                    // The dialog shows only after a success event and when NotificationHelper
                    // reports it is time. The show time is recorded before the dialog appears.
                    if (NotificationHelper.lock.getInstance(AppContextHelper.getApp()).isTimeToShow) {
                        val dialog = NotificationGuideDialog()
                        val bundle = Bundle()
                        bundle.putInt("param1", 4)
                        dialog.arguments = bundle
                        NotificationHelper.lock.getInstance(AppContextHelper.getApp()).recordShowTime()
                        DialogHelper.show(dialog, activity.supportFragmentManager, "notificationAllowDialog")
                        EventTracker.logPushEvent(0, "3")
                    }
                }
            }

            else -> {
                // Replaces the whole list and then forces a full redraw with notifyDataSetChanged.
                val filmlist = event as List<FilmBean>
                activity.adapter.setList(filmlist)
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}

/** The title bar's views under the names this screen's actions use for them. */
private val ShareTitleBinding.ivCollect get() = collectImage
private val ShareTitleBinding.tvTitle get() = titleText
private val ShareTitleBinding.llCollect get() = collectLayout

/** The total count's text, as the screen's actions name it. */
private val TotalNumItemBinding.tvNum get() = tvTotalNum
