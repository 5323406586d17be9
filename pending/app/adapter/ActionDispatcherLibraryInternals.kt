package app.adapter

import holder.ItemAdapter
import holder.ItemHolder
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import com.arialyy.aria.core.download.DownloadReceiver
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketBannerBean
import com.nornelix.daqiandy.bean.LanguageItem
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SearchConditionTag
import com.nornelix.daqiandy.bean.SpecialPointBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.VersionBean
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
import com.nornelix.daqiandy.ui.filmdetail.ResultDispatchCallback
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.homepage.HomepageTaskRunner
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferActivity
import com.nornelix.daqiandy.ui.main.GuideTarget
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.ui.update.UpdateActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.web.NoopSuspendAction
import com.nornelix.daqiandy.ui.web.NoopSuspendLambdaWithCollector
import com.nornelix.daqiandy.ui.web.PostVideoShareCoroutine
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.ui.web.WebStateViewModel
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.widgets.TagLayout
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import cricketclick.CricketBannerClickHandler
import app.binding.DeviceActivityBinding
import holder.ItemHolder
import kotlin.jvm.internal.Ref
import measure.TextMeasureQueue
import navigation.NavHelper
import positions.PositionHelper
import app.ui.select.BottomSelectListFragment
import sportclick.SportVideoClickHandler
import sqlite.SqlConnection
import textutil.TextHelper
import util.NumberUtil

/**
 * The kinds' branches moved out of [ActionDispatcher] that the app never constructs: the item
 * holder and film-detail continuations, the Room DAO steps, the player and text layout callbacks.
 * The app constructs kinds 12, 13, 20, 21, 28 and 29 only. It stays out of the build.
 */
object ActionDispatcherLibraryInternals {
    /**
     * The extra argument is not stored. The holder becomes first, the adapter becomes second, and
     * kind is kept as given.
     */
    constructor(holder: ItemHolder, adapter: ItemAdapter, extra: Any?, kind: Int) : this(holder, adapter, kind)

    override fun invoke(arg0: Any?): Any? = when (kind) {
            0 -> {
                val holder = first as ItemHolder
                val src = second as FilmDetailContinuation
                // The list index comes from the holder's absolute adapter position, converted
                // against the source's item count. The list lookup throws if that index falls
                // outside the selected list.
                val position = PositionHelper.toListIndex(holder.absoluteAdapterPosition, src.items.size)
                // With no router attached, the click does nothing.
                val clickHandler = src.router as SportVideoClickHandler?
                if (clickHandler != null) {
                    val fragment = clickHandler.fragment as SportTypeFragment
                    val mViewModel = fragment.viewModel
                    val activity = fragment.requireActivity()
                    val video = mViewModel.selectedList[position] as SportVideo
                    NavHelper.openSportVideoDefault(
                        activity,
                        video,
                        null,
                        12
                    )
                    EventTracker.logSportEvent(2)
                }
                Unit
            }
            1 -> {
                val holder = first as ItemHolder
                val src = second as FilmDetailContinuation
                val position = PositionHelper.toListIndex(holder.absoluteAdapterPosition, src.items.size)
                val clickHandler = src.router as CricketBannerClickHandler?
                if (clickHandler != null) {
                    val fragment = clickHandler.fragment as CricketFragment
                    val viewModel = fragment.viewModel
                    val activity = fragment.requireActivity()
                    val it = viewModel.matchList[position] as CricketBannerBean
                    // Redirect type 1 logs the event and opens cricket content by id. Type 2 opens
                    // the sport video by id. Any other type is ignored.
                    when (it.redirectType) {
                        1 -> {
                            EventTracker.logCricketEvent(2, it.redirectId)
                            NumberUtil.openCricketContent(activity, it.redirectId)
                        }
                        2 -> NavHelper.openSportVideoDefault(
                            activity,
                            null,
                            it.redirectId,
                            8
                        )
                    }
                }
                Unit
            }
            2 -> {
                val list = first as ArrayList<ActivitiesBean>
                val listener = second as ResultDispatchCallback
                // arg0 maps each background image URL to its loaded bitmap. An item whose URL is
                // missing from the map gets a null bitmap. The same list object, changed in place,
                // is passed to the listener.
                val resultData = arg0 as HashMap<String?, Bitmap?>

                list.forEach {
                    it.setBitmap(resultData[it.newStyleBgImage])
                }

                listener.invoke(list)
                Unit
            }
            3 -> {
                val filmEntity = first as FilmEntity
                val cdnUrls = second as List<String>
                val receiver = arg0 as DownloadReceiver
                // groupTaskId must already be set, or the !! throws. The group's URLs are replaced
                // with cdnUrls and the existing task is resumed, not created anew.
                receiver.loadGroup(filmEntity.groupTaskId!!).updateUrls(cdnUrls).unknownSize()
                    .ignoreCheckPermissions().resume()
                Unit
            }
            4 -> {
                val filmEntity = first as FilmEntity
                val cdnUrlsList = second as ArrayList<String>
                val receiver = arg0 as DownloadReceiver
                // This is the same resume path as kind 3, for a caller holding an ArrayList.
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
                // Unlike kinds 3 and 4, this builds a new group task in dirPath even if that path
                // is already occupied. It returns the result of create() rather than Unit.
                receiver.loadGroup(urlEntities).setDirPath(dirPath).ignoreFilePathOccupy()
                    .unknownSize().ignoreCheckPermissions().create()
            }
            // Kinds 6 to 10 hand the captured values and the connection passed as arg0 to the Room
            // helpers. They return whatever those helpers return.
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
                val adapter = first as Ref.ObjectRef<*>
                val activity = second as DeviceActivity
                val datum = arg0 as List<*>
                (adapter.element as DeviceListAdapter).updateList(datum)
                val binding = activity.binding as DeviceActivityBinding
                val format = activity.getString(R.string.device_tv_number)
                TextHelper.setFormattedText(
                    arrayOf<Any>(
                        datum.size,
                        activity.viewModel.maxDeviceCount.coerceAtLeast(1)
                    ),
                    2,
                    format,
                    binding.tvTvDeviceNum
                )
                Unit
            }
            14 -> {
                val fragment = first as HomeFragment
                val bannerBean = second as BannerBean?
                fragment.viewModel
                // A viewing is reported only when the banner has an id. The click is still handled
                // with a null banner, as long as the fragment is attached to an activity.
                bannerBean?.id?.let {
                    DataPlatformManager.getInstance().reportViewing(it.toLong(), null, 1)
                }
                val activity = fragment.getActivity()
                if (activity != null) {
                    CommonUtils.handleBannerClick(activity, bannerBean)
                }
                Unit
            }
            15 -> {
                val activity = first as LanguagePreferActivity
                val item = second as LanguageItem
                // The selection is stored on the activity before refreshing, so the refreshed UI
                // shows the new preference.
                activity.selectedPreference = item.preference
                activity.refreshUi()
                Unit
            }
            16 -> {
                val target = first as GuideTarget
                val activity = second as MainActivity
                // The search target logs guide step 2. Every other target logs step 3.
                val step = if (target == GuideTarget.SEARCH) 2 else 3
                EventTracker.trackNewGuideEvent(step)
                activity.hideGuide(target)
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
                // The type list is read from the ref at click time, so later changes to it are
                // picked up.
                val typeItems = typeList.element as List<*>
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
                    val shareMessage = ShareUtils.buildShareContent(
                        5,
                        192,
                        shareBean.id,
                        title,
                        desc,
                        videoUrl.element as String?,
                        null
                    )
                    // If no share message can be built, nothing is shared and nothing is posted.
                    if (shareMessage != null) {
                        val hasShared = Ref.BooleanRef()
                        val callback = HomepageTaskRunner(hasShared, activity, 2)
                        ShareUtils.shareText(activity, shareMessage, callback)
                        // The flag is read straight after shareText returns. The share is posted
                        // to the server only if the flag is still false at that moment and the
                        // share bean has an id.
                        if (!hasShared.element) {
                            val id = shareBean.id
                            if (id != null) {
                                val webStateViewModel = activity.viewModelDelegate.value as WebStateViewModel
                                webStateViewModel.launch(
                                    PostVideoShareCoroutine(
                                        id.toLong(),
                                        webStateViewModel,
                                        null
                                    ),
                                    NoopSuspendLambdaWithCollector(2, null),
                                    NoopSuspendAction(
                                        1,
                                        null
                                    ),
                                    false,
                                    false
                                )
                            }
                        }
                    }
                }
                Unit
            }
            22 -> {
                ExpandableText.refreshLayout(
                    first as ExpandableText?,
                    second as TextMeasureQueue?
                )
                Unit
            }
            23 -> {
                val tagLayout = first as TagLayout
                val tag = second as SearchConditionTag
                // The tag is removed from the layout that was captured, not from arg0.
                tagLayout.removeTag(tag)
                Unit
            }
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
        }
}
