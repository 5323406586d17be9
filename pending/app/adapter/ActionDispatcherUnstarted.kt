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
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.widgets.TagLayout
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.LivePlayer
import com.hugewaves.vidiwave.R
import cricketclick.CricketBannerClickHandler
import app.binding.ActivityWebViewBinding
import app.binding.DeviceActivityBinding
import app.binding.WebviewLayoutBinding
import dialog.DialogHelper
import tracking.AnalyticsBundleBuilder
import holder.ItemAdapter
import holder.ItemHolder
import kotlin.jvm.internal.Ref
import app.common.setThrottledLongClick
import measure.TextMeasureQueue
import navigation.NavHelper
import positions.PositionHelper
import app.ui.select.BottomSelectListFragment
import sportclick.SportVideoClickHandler
import sqlite.SqlConnection
import util.HashUtils
import textutil.TextHelper
import app.input.NumberUtil
import androidx.media3.exoplayer.EpisodeUnlockCallback

/**
 * The branches of [ActionDispatcher.invoke] for kinds 0, 1 (banner clicks), 16 and 22,
 * which no app code constructs (the app builds kinds 12, 13, 18, 20, 21, 28 and 29), and which read
 * members that stand nowhere in the tree. They stay out of the build, unchanged, until a screen
 * builds an ActionDispatcher of such a kind. The kinds' four-argument constructor, which nothing
 * calls, waits here too.
 */
internal class ActionDispatcherUnstarted(val first: Any?, val second: Any?, val kind: Int) {
    /**
     * The extra argument is not stored. The holder becomes first, the adapter becomes second, and
     * kind is kept as given.
     */
    constructor(holder: ItemHolder, adapter: ItemAdapter, extra: Any?, kind: Int) : this(holder, adapter, kind)

    fun invoke(arg0: Any?): Any? {
        return when (kind) {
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
                    NavHelper.openSportVideo(
                        activity,
                        video,
                        null,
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
                        2 -> NavHelper.openSportVideo(
                            activity,
                            null,
                            it.redirectId,
                        )
                    }
                }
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
            22 -> {
                ExpandableText.refreshLayout(
                    first as ExpandableText?,
                    second as TextMeasureQueue?
                )
                Unit
            }
            else -> null
        }
    }
}
