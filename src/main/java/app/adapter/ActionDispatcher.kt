/*
 * Runs one of many unrelated UI, download, database and analytics actions behind a single
 * `Function1`, chosen by `kind`. Each branch casts `first`, `second` and the invocation argument
 * to the types it expects, then acts on them: it fills bitmaps, resumes or creates download
 * groups, runs DAO helpers, updates lists and labels, opens dialogs, shares, calls JavaScript or
 * fills an analytics bundle. Most branches return `Unit`. The DAO, `DetailPlayer` and
 * download-creation branches return whatever the delegated call returns. Callers must pair a
 * `kind` with values of the matching types, because a mismatch fails with `ClassCastException` at
 * the first cast.
 */
package app.adapter

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import app.logging2.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.common.setThrottledLongClick
import com.arialyy.aria.core.download.DownloadReceiver
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketBannerBean
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.bean.LanguageItem
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SearchConditionTag
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.SpecialPointBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.bean.provider.EpisodeExpBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.room.FilmEntityDao_Impl
import com.nornelix.daqiandy.room.FilmSeasonHistoryEntityDao_Impl
import com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao_Impl
import com.nornelix.daqiandy.room.SubtitleEntityDao_Impl
import com.nornelix.daqiandy.room.VipFilmTimeEntityDao_Impl
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import com.nornelix.daqiandy.ui.device.DeviceActivity
import com.nornelix.daqiandy.ui.filmdetail.EpisodeClickListener
import com.nornelix.daqiandy.ui.filmdetail.ResultDispatchCallback
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.game.JsResultCallback
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.homepage.HomepageTaskRunner
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.ui.update.UpdateActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.ui.web.WebStateViewModel
import com.nornelix.daqiandy.ui.web.postVideoShareCoroutine
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.widgets.TagLayout
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.LivePlayer
import com.hugewaves.vidiwave.R
import app.binding.ActivityWebViewBinding
import app.binding.DeviceActivityBinding
import app.binding.WebviewLayoutBinding
import dialog.DialogHelper
import tracking.AnalyticsBundleBuilder
import kotlin.jvm.internal.Ref
import app.common.setThrottledLongClick
import navigation.NavHelper
import app.ui.select.BottomSelectListFragment
import sqlite.SqlConnection
import util.HashUtils
import textutil.TextHelper
import app.input.NumberUtil
import androidx.media3.exoplayer.EpisodeUnlockCallback

/**
 * Shared callback holder: [kind] selects which action runs with the two captured values. The
 * branches of kinds 0, 1, 16 and 22, which no app code constructs, wait out of the build in
 * [ActionDispatcherUnstarted].
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The result is either `Unit` or the delegated call's value, so callers that ignore the return
     * type work with every branch. The `else` branch catches every kind without its own case, not
     * just one specific kind.
     */
    override fun invoke(arg0: Any?): Any? = when (kind) {
            2 -> {
                // The list is changed in place and the same instance goes to the listener, so the
                // caller sees the bitmaps on its own list.
                val list = first as ArrayList<ActivitiesBean>
                val listener = second as ResultDispatchCallback
                val resultData = arg0 as HashMap<String?, Bitmap?>

                list.forEach {
                    // Each bean's `newStyleBgImage` is the lookup key. A bean whose key is absent
                    // from the map gets a null bitmap, overwriting any earlier value.
                    it.bitmap = resultData[it.newStyleBgImage]
                }

                listener.invoke(list)
                Unit
            }
            3 -> {
                val filmEntity = first as FilmEntity
                val cdnUrls = second as List<String>
                val receiver = arg0 as DownloadReceiver
                // Resumes an existing group task with replacement CDN URLs. `groupTaskId` must be
                // set, since a null id throws at `!!` before any download call. The size is marked
                // unknown and permission checks are skipped before `resume`.
                receiver.loadGroup(filmEntity.groupTaskId!!).updateUrls(cdnUrls).unknownSize()
                    .ignoreCheckPermissions().resume()
                Unit
            }
            // Same action as kind 3, differing only in that the URL list is cast as an
            // `ArrayList`.
            4 -> {
                val filmEntity = first as FilmEntity
                val cdnUrlsList = second as ArrayList<String>
                val receiver = arg0 as DownloadReceiver
                receiver.loadGroup(filmEntity.groupTaskId!!).updateUrls(
                    cdnUrlsList
                ).unknownSize()
                    .ignoreCheckPermissions().resume()
                Unit
            }
            5 -> {
                val urlEntities = first as ArrayList<String?>
                val dirPath = second as String
                val receiver = arg0 as DownloadReceiver
                // Creates a new group task in `dirPath`, ignoring an occupied file path. Unlike
                // kinds 3 and 4, it returns `create()`'s result instead of `Unit`.
                receiver.loadGroup(urlEntities).setDirPath(dirPath).ignoreFilePathOccupy()
                    .unknownSize().ignoreCheckPermissions().create()
            }
            // Kinds 6 to 10 forward the two captured values and the `SqlConnection` passed at
            // invoke time to static DAO helpers. The helper's return value becomes this call's
            // result.
            6 -> FilmEntityDao_Impl.runQueryAllFilmDownloadingList(
                first as String?,
                second as IntArray?,
                arg0 as SqlConnection?
            )
            7 -> FilmSeasonHistoryEntityDao_Impl.insertListInTransaction(
                first as FilmSeasonHistoryEntityDao_Impl,
                second as List<FilmSeasonHistoryEntity?>?,
                arg0 as SqlConnection?
            )
            8 -> ShortPlayAdsHistoryDao_Impl.runInsert(
                first as ShortPlayAdsHistoryDao_Impl,
                second as ShortPlayAdsHistoryEntity?,
                arg0 as SqlConnection?
            )
            9 -> SubtitleEntityDao_Impl.insertSubtitle(
                first as SubtitleEntityDao_Impl,
                second as SubtitleEntity?,
                arg0 as SqlConnection?
            )
            10 -> VipFilmTimeEntityDao_Impl.updateEntityList(
                first as VipFilmTimeEntityDao_Impl,
                second as List<VipFilmTimeEntity?>?,
                arg0 as SqlConnection?
            )
            11 -> {
                // The adapter is read through an `ObjectRef`, so the element current at invoke
                // time is used, not the one present when the dispatcher was built.
                val adapter = first as Ref.ObjectRef<*>
                val activity = second as DeviceActivity
                val datum = arg0 as List<*>
                (adapter.element as DeviceListAdapter).setList(datum as List<Any>)
                val binding = activity.binding as DeviceActivityBinding
                val format = activity.getString(R.string.device_tv_number)
                // Fills the device-count label with two values: the list size and the TV
                // permission value raised to at least 1. For example, 3 devices with a permission
                // value of 0 are shown as 3 and 1.
                TextHelper.setFormattedText(
                    arrayOf<Any>(
                        datum.size,
                        activity.viewModel.tvPermissionValue.coerceAtLeast(1)
                    ),
                    2,
                    format,
                    binding.tvTvDeviceNum
                )
                Unit
            }
            12 -> {
                val activity = first as VideoContentActivity
                val season = second as MovieResult.SeasonBean
                // Nothing happens for a null or empty episode list, and the player's adapter is
                // left unchanged.
                if (activity.viewModel.episodeList != null && !activity.viewModel
                        .episodeList?.isEmpty()!!
                ) {
                    val episodeBeanList = ArrayList<MovieResult.EpisodeBean>()
                    val seasonEpisodes = activity.viewModel.episodeList
                    val iterator = seasonEpisodes!!.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val seasonEpisode = item as SeasonEpisodeBean
                        // Only id, number, title, state, online time, first-look and VIP flags
                        // carry over from each `SeasonEpisodeBean`. Every other `EpisodeBean`
                        // field is null.
                        val episodeBean = MovieResult.EpisodeBean(
                            null, null,
                            null,
                            null,
                            null,
                            seasonEpisode.id,
                            seasonEpisode.number,
                            null,
                            null,
                            seasonEpisode.title,
                            null,
                            null,
                            null,
                            null,
                            seasonEpisode.state,
                            seasonEpisode.onlineTime,
                            null,
                            null,
                            seasonEpisode.isFirstLook,
                            seasonEpisode.isVip
                        )
                        episodeBeanList.add(episodeBean)
                    }
                    val episodesAdapter: RecyclerAdapter<*, *>
                    // Above 100 episodes the list is grouped into expandable nodes of up to 100.
                    // At 100 or fewer, a flat adapter shows every episode.
                    if (episodeBeanList.size > 100) {
                        val chunks: List<MutableList<MovieResult.EpisodeBean>> =
                            CommonUtils.chunkList(100, episodeBeanList) as List<MutableList<MovieResult.EpisodeBean>>
                        val beans = ArrayList<EpisodeExpBean>()
                        for (index in 0 until chunks.size) {
                            val episodesInRange = chunks[index]
                            val rangeLabel: String
                            if (episodesInRange.isNotEmpty()) {
                                val first = episodesInRange.first()
                                val last = episodesInRange.last()
                                // The label always puts the smaller number first, so a chunk
                                // ordered 200 down to 101 and one ordered 101 up to 200 get the
                                // same pair (101, 200). Missing numbers count as 0.
                                rangeLabel = if ((first.number ?: 0) < (last.number
                                        ?: 0)
                                ) {
                                    HashUtils.joinRange(first.number ?: 0, last.number ?: 0, "-")
                                } else {
                                    HashUtils.joinRange(last.number ?: 0, first.number ?: 0, "-")
                                }
                            } else {
                                // An empty chunk still gets a node, with an empty label.
                                rangeLabel = ""
                            }
                            beans.add(
                                EpisodeExpBean(
                                    rangeLabel,
                                    chunks[index]
                                )
                            )
                        }

                        val adapter1 = EpisodeListAdapter(R.layout.layout_node_episode, beans)
                        // Grouped nodes get their click handling through `EpisodeClickListener`,
                        // which receives the full flat episode list and the season.
                        adapter1.nodeClickListener = EpisodeClickListener(
                            episodeBeanList,
                            activity,
                            season
                        )
                        episodesAdapter = adapter1
                    } else {
                        val adapter = EpisodeAdapter2(R.layout.item_full_episode, episodeBeanList)
                        episodesAdapter = adapter
                    }
                    val detailPlayer = activity.getPlayer() as DetailPlayer
                    detailPlayer.setEpTypeRecommend(episodesAdapter)
                    // Only the flat adapter gets the throttled long-click handler. The grouped
                    // adapter relies on its node click listener instead.
                    if (episodesAdapter is EpisodeAdapter2) {
                        episodesAdapter.setThrottledLongClick(
                            BitSource(
                                episodeBeanList,
                                activity,
                                season,
                                7
                            )
                        )
                    }
                }
                Unit
            }
            13 -> {
                val activity = first as VideoContentActivity
                // Copies the long value from the `LongRef` into a fresh `ObjectRef` so the unlock
                // callback receives a holder in that form.
                val isAdShow = kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = (second as kotlin.jvm.internal.Ref.LongRef).element }
                val filmAdUnLockStateBean = arg0 as FilmAdUnLockStateBean
                AppHelper.logDebug(
                    "resetWatchHistoryTime====click=next==88===ad===" + filmAdUnLockStateBean.adEnable
                )
                // When ads are disabled, the code skips the unlock check and goes straight to the
                // next episode.
                if (filmAdUnLockStateBean.adEnable) {
                    val isMoviesUnlocked = Ref.BooleanRef()
                    // A positive `unlockTime` counts as already unlocked. Null or 0 keeps the
                    // episode locked. For example, `unlockTime` 30 plays next, while null shows
                    // the dialog.
                    if ((filmAdUnLockStateBean.unlockTime ?: 0) > 0) {
                        isMoviesUnlocked.element = true
                    }
                    if (!isMoviesUnlocked.element) {
                        // Leaves fullscreen before the dialog is shown over the activity.
                        activity.getPlayer().gotoNormalScreen()
                        val leftCount = filmAdUnLockStateBean.leftCount
                        val unlockTime = filmAdUnLockStateBean.unlockTime
                        val filmAdUnlockFragment = AdUnlockDialogFragment()
                        val bundle = Bundle()
                        // Null counts are passed to the dialog as 0.
                        bundle.putInt("param1", leftCount ?: 0)
                        bundle.putInt("param2", unlockTime ?: 0)
                        filmAdUnlockFragment.setArguments(bundle)
                        // Kept on the activity so the dialog can be reached after it is shown.
                        activity.castDialog = filmAdUnlockFragment
                        filmAdUnlockFragment.unlockCallback = EpisodeUnlockCallback(
                            activity, activity.viewModel.episodeSelection.index + 1,
                            isMoviesUnlocked,
                            isAdShow,
                            6
                        )
                        val fragmentManager = activity.getSupportFragmentManager()
                        DialogHelper.showDialog(filmAdUnlockFragment, fragmentManager, "FilmAdUnlockFragment")
                    } else {
                        // These three calls run in the same order here and in the ads-disabled
                        // branch: reset the watch-history time, record the next-episode click,
                        // then start playback.
                        activity.viewModel.resetWatchHistoryTime()
                        activity.viewModel.onNextEpisodeClick()
                        activity.viewModel.playNextEpisode()
                    }
                } else {
                    activity.viewModel.resetWatchHistoryTime()
                    activity.viewModel.onNextEpisodeClick()
                    activity.viewModel.playNextEpisode()
                }
                Unit
            }
            14 -> {
                val fragment = first as HomeFragment
                val bannerBean = second as BannerBean?
                fragment.viewModel
                // Viewing is reported only when both the banner and its id are non-null. The id is
                // widened to `Long` for the report.
                bannerBean?.id?.let {
                    DataPlatformManager.getInstance().reportViewing(it.toLong(), null, 1)
                }
                val activity = fragment.getActivity()
                // The click is handled only while the fragment is attached to an activity. When
                // detached, only the report above may have run.
                if (activity != null) {
                    CommonUtils.handleBannerClick(activity, bannerBean)
                }
                Unit
            }
            15 -> {
                val activity = first as LanguagePreferActivity
                val item = second as LanguageItem
                // Stores the chosen preference on the activity, then redraws so the selection
                // shows.
                activity.selectedPreference = item.preference
                activity.refreshUi()
                Unit
            }
            17 -> {
                val activity = first as UpdateActivity
                val versionBean = second as VersionBean?
                CommonUtils.openUrl(activity, versionBean?.downloadRedirectUrl!!)
                Unit
            }
            18 -> {
                val activity = first as VideoFeatureActivity
                val typeList = second as Ref.ObjectRef<*>
                val newInstance = BottomSelectListFragment()
                val fragmentManager = activity.getSupportFragmentManager()
                val stringResource = activity.getString(R.string.video_feature_select_type_title)
                // Read from the ref at invoke time, so items added to the list after construction
                // are included.
                val typeItems = typeList.element as List<Any>
                newInstance.showSelectList(fragmentManager, stringResource, typeItems, AdDownloader(activity, 29))
                Unit
            }
            19 -> {
                val activity = first as VideoExpressActivity
                val videoUrl = second as Ref.ObjectRef<*>
                val shareBean = activity.shareBean
                if (shareBean != null) {
                    val title = shareBean.title
                    val desc = shareBean.desc
                    // The share text uses the share bean's title, description and id plus the
                    // video URL, with an empty string when no URL is set. Nothing is shared if the
                    // bean is null or the built text is null.
                    val shareMessage = ShareUtils.buildShareContent(
                        title,
                        desc,
                        shareBean.id,
                        5,
                        videoUrl.element as String? ?: ""
                    )
                    if (shareMessage != null) {
                        // The flag is read right after `shareText` returns, so only a callback
                        // that runs before then can stop the share report from being posted.
                        val hasShared = Ref.BooleanRef()
                        val callback = HomepageTaskRunner(hasShared, activity, 2)
                        ShareUtils.shareText(activity, shareMessage) { callback() }
                        if (!hasShared.element) {
                            val id = shareBean.id
                            if (id != null) {
                                val webStateViewModel = activity.viewModel as WebStateViewModel
                                // Posts the share of this video id through the view model's
                                // launcher. Both result handlers are empty, so success and failure
                                // are ignored here.
                                webStateViewModel.launch(
                                    { webStateViewModel.postVideoShareCoroutine(id.toLong()) },
                                    { },
                                    { },
                                    false,
                                    false
                                )
                            }
                        }
                    }
                }
                Unit
            }
            20 -> {
                val gSon = first as Gson
                val activity = second as WebViewActivity
                val obj = arg0 as List<*>
                // Serialises the list to JSON and passes it as the argument of the page's
                // `queryRemindEventSuccess` function. For example, an empty list runs
                // `queryRemindEventSuccess([])`.
                val jsonString: String = gSon.toJson(obj)
                (activity.binding as ActivityWebViewBinding).wvWebView.evaluateJavascript(
                    TextHelper.concat("queryRemindEventSuccess(", jsonString, ")"),
                    JsResultCallback(10)
                )
                Unit
            }
            21 -> {
                val gSon = first as Gson
                val fragment = second as WebViewFragment
                val obj = arg0 as List<*>
                // Same as kind 20, but targets the `WebView` inside `WebViewFragment`'s layout
                // instead of the activity's.
                val jsonString: String = gSon.toJson(obj)
                (fragment.binding as WebviewLayoutBinding).webView.evaluateJavascript(
                    TextHelper.concat("queryRemindEventSuccess(", jsonString, ")"),
                    JsResultCallback(5)
                )
                Unit
            }
            23 -> {
                val tagLayout = first as TagLayout
                val tag = second as SearchConditionTag
                // Removes the captured search tag from the layout. The invoke argument is ignored.
                tagLayout.removeTag(tag)
                Unit
            }
            // Kinds 24 to 27 forward the two captured values and the invoke argument, in that
            // order, to static `DetailPlayer` helpers and return their result.
            24 -> DetailPlayer.skipEndingToNext(
                first as DetailPlayer?,
                second as kotlin.jvm.internal.Ref.BooleanRef?,
                arg0 as TextView?
            )
            25 -> DetailPlayer.showVipLayout(
                first as MovieResult.MovieBean?,
                second as DetailPlayer?,
                arg0 as ConstraintLayout?
            )
            26 -> DetailPlayer.showSpecialPointView(
                first as DetailPlayer?,
                second as SpecialPointBean?,
                arg0 as ImageView?
            )
            27 -> DetailPlayer.getNextSeasonEpisode(
                first as DetailPlayer?,
                second as MovieResult.SeasonBean?,
                arg0 as Boolean?
            )
            28 -> {
                val titleBackBtn = first as ImageView
                val player = second as LivePlayer
                // 8 is `View.GONE`, so the back button is hidden and takes no layout space before
                // the seasons action runs.
                titleBackBtn.setVisibility(8)
                val listener = player.jzVideoListener
                // If no listener is attached, the button is still hidden but no seasons action
                // fires.
                if (listener != null) {
                    listener.onSeasonsClick()
                }
                Unit
            }
            else -> {
                // Fills an analytics bundle: the movie id goes under `"movie_id"`, and the
                // preference flag is stored as the text `"true"` or `"false"`.
                val movieId = first as Long?
                val isPreferenceInserted = second as Boolean?
                val builder = arg0 as AnalyticsBundleBuilder
                com.mbridge.msdk.advanced.signal.ParamHelpers.putLong(builder, "\$this\$logEvent", movieId, "movie_id")
                builder.putParam(
                    "is_preference_inserted",
                    (isPreferenceInserted ?: false).toString()
                )
                Unit
            }
        }
}
