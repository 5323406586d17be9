package app.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import com.nornelix.daqiandy.activities.CommonPopupManager
import app.util3.AppHelper as ImageLoader
import dialog.DialogHelper
import app.dispatch.AppHelpers
import app.dispatch.ValueHolder
import launcher.ActivityLauncher
import app.logging2.AppHelper
import app.input.NumberUtil
import com.nornelix.base.view.AppForceUpdateFragment
import com.nornelix.base.view.BaseCommonKnowDialogFragment
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.CricketSquadBean
import com.nornelix.daqiandy.bean.LineupsInfo
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.PlayersBean
import com.nornelix.daqiandy.bean.ReportTypeBean
import com.nornelix.daqiandy.bean.SportLiveTvBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.download.DownloadTabFragment
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.download.WifiDirectOptionDialogFragment
import com.nornelix.daqiandy.ui.downloadcache.UnableDownloadDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentInputDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentReplyDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmPauseAdDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmScoreDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.ReduceTimeTipDialog
import com.nornelix.daqiandy.ui.filmdetail.helper.FilmDetailCache
import com.nornelix.daqiandy.ui.filmdetail.helper.ReduceTimeCoroutine
import com.nornelix.daqiandy.ui.filmdetail.helper.ScreenHelperActivity
import com.nornelix.daqiandy.ui.game.GameActivity
import com.nornelix.daqiandy.ui.login.LoginActivity
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceViewModel
import com.nornelix.daqiandy.ui.question.HelpCenterActivity
import com.nornelix.daqiandy.ui.question.HelpCenterNewActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveVideoFragment
import com.nornelix.daqiandy.ui.vip.GoldExchangeVipDialog
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.ui.vip.VipRedeemDialog
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch

/**
 * The branches of [TransferService.invoke] for kinds that no app code constructs (the app builds
 * kinds 7 and 13), which read members that stand nowhere in the tree. They stay out of the build,
 * unchanged, until a screen builds a TransferService of such a kind.
 */
internal class TransferServiceUnstarted(val target: Any, val id: Int) {
    fun invoke(p1: Any?): Any? {
        when (id) {
            1 -> {
                return (target as ValueHolder).value
            }
            3 -> {
                return AppForceUpdateFragment.onUpdateClick(target as AppForceUpdateFragment, p1 as TextView)
            }
            4 -> {
                return BaseCommonKnowDialogFragment.onKnowClick(target as BaseCommonKnowDialogFragment, p1 as TextView)
            }
            9 -> {
                val dialog = target as UnableDownloadDialogFragment
                EventTracker.logUnableDownloadClick(2)
                // This check avoids requireActivity throwing when the dialog is detached. The
                // click is logged either way.
                if (dialog.activity != null) {
                    NumberUtil.openDownloadCache(2, dialog.requireActivity())
                    dialog.dismiss()
                }
                return Unit
            }
            10 -> {
                CommentInputDialogFragment.onTextViewClick(target as CommentInputDialogFragment, p1 as TextView)
                return Unit
            }
            12 -> {
                CommentReplyDialogFragment.onLayoutClick(target as CommentReplyDialogFragment, p1 as LinearLayout)
                return Unit
            }
            16 -> {
                val dialog = target as ReduceTimeTipDialog
                EventTracker.logReduceTimeTipClick(3)
                val cache = FilmDetailCache.getInstance()
                val movieId = dialog.movieId ?: 0L
                val reduceType = dialog.reduceType ?: 0
                val jobs = cache.jobs
                // Any running job for this movie is cancelled before the new one is stored, so at
                // most one job per movie id stays in the map. A null movie id shares the slot for
                // 0.
                jobs[movieId]?.cancel(null)
                val job = cache.scope.launch(block = ReduceTimeCoroutine(cache, movieId, reduceType, null))
                jobs[movieId] = job
                DialogHelper.dismissSafely(dialog)
                return Unit
            }
            24 -> {
                val fragment = target as CricketDetailFragment
                val bean = p1 as SportLiveTvBean?
                bean?.channels?.let {
                    fragment.liveTvAdapter.setList(it)
                }
                return Unit
            }
            27 -> {
                val adapter = target as TabIndicatorAdapter
                // The observable is notified only when the flag is true. False is ignored.
                if (p1 as Boolean) {
                    adapter.dataSetObservable.notifyChanged()
                }
                return Unit
            }
            else -> return null
        }
    }
}
