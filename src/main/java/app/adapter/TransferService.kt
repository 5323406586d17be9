/*
 * Dispatches one shared Function1 callback across many screens: each instance pairs a target
 * object with an integer id, and invoke casts the target (and, for some ids, the argument p1) to
 * the type that id expects before running that branch's action. The actions toggle a list's
 * visibility, split a countdown, dismiss dialogs or finish activities, mark which video
 * resolutions need premium pro, route a popup click to a link, fill report-type and cricket squad
 * lists, and show or hide a lineup view. No state is kept beyond the two constructor values, so
 * each call depends only on target, id and p1. A target or p1 of the wrong type for the id throws
 * ClassCastException at the cast.
 */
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

// Shared callback: the id selects which click or observer action runs on the target. The
// branches of ids that no app code constructs wait out of the build in TransferServiceUnstarted.
class TransferService(
    val target: Any, val id: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch returns Unit except id 2, which passes back whatever the wrapped Function0
     * returns, so callers that read the result only get a meaningful value for that id.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val recyclerView = target as RecyclerView
                // Only VISIBLE counts as shown: a list that is INVISIBLE or GONE is made VISIBLE,
                // so two calls in a row return a GONE list to GONE.
                if (recyclerView.visibility == View.VISIBLE) {
                    recyclerView.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                }
                return Unit
            }
            2 -> {
                // The callback simply forwards to a wrapped no-argument function and ignores p1.
                return (target as Function0<*>).invoke()
            }
            5 -> {
                // Splits a second count into zero-padded hours, minutes and seconds.
                val callback = target as (String, String, String) -> Unit
                // p1 must be a non-null Int count of seconds. For 3725 the steps give hours 1,
                // rest 125, minutes 2 and seconds 5, and each part that is 9 or less is passed
                // through StringUtil.concatInt with "0".
                val totalSeconds = p1 as Int
                val hours = totalSeconds / 3600
                val hourText = if (hours > 9) hours.toString() else StringUtil.concatInt(hours, "0")
                val rest = totalSeconds % 3600
                val minutes = rest / 60
                val minuteText = if (minutes > 9) minutes.toString() else StringUtil.concatInt(minutes, "0")
                val seconds = rest % 60
                callback.invoke(
                    hourText,
                    minuteText,
                    if (seconds > 9) seconds.toString() else StringUtil.concatInt(seconds, "0")
                )
                return Unit
            }
            6 -> {
                val fragment = target as ShareFragment
                // The share click is logged with the fragment's share type before the dismiss.
                EventTracker.logShareClick(fragment.shareType, 5)
                fragment.dismiss()
                return Unit
            }
            7 -> {
                (target as ShareDialogFragment).dismiss()
                return Unit
            }
            8 -> {
                val fragment = target as DownloadTabFragment
                // The dialog is shown only when the fragment is attached, its child manager has
                // not saved state (showing after that throws IllegalStateException), and no dialog
                // with the same tag exists yet, so repeated clicks open at most one copy.
                if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved
                    && fragment.childFragmentManager.findFragmentByTag("WifiDirectOptionDialogFragment") == null
                ) {
                    WifiDirectOptionDialogFragment()
                        .show(fragment.childFragmentManager, "WifiDirectOptionDialogFragment")
                }
                return Unit
            }
            11 -> {
                // Marks which resolutions need premium pro; the first entry never does.
                val list = target as List<MovieResult.VideoBean>
                val level = p1 as Int
                // A negative level clears the flag on every entry, so no resolution is gated.
                if (level < 0) {
                    for (bean in list) {
                        bean.premiumProPermission = false
                    }
                } else {
                    list.forEachIndexed { index, bean ->
                        if (index > 0) {
                            // A null resolution counts as 0. With level 720 and resolutions [1080,
                            // 480, 1080], the flags become false, false, true; with level 0 every
                            // entry after the first is flagged.
                            bean.premiumProPermission = (bean.resolution ?: 0) >= level
                        } else {
                            bean.premiumProPermission = false
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val dialog = target as CommonPopupDialog
                // Logging, event tracking and both manager updates run before the dismiss, and the
                // dialog's own callback is told it was dismissed before dismiss() is called.
                AppHelper.logPlainPair("CommonOperating", "dialogContent click-----")
                // A missing popup bean is tracked with an empty id instead of failing.
                EventTracker.logPopupEvent(5, dialog.popupBean?.id ?: "")
                CommonPopupManager.instance.updateDialogState(dialog.popupType, dialog.popupBean, false)
                CommonPopupManager.instance.updateShowState(
                    true,
                    dialog.popupType,
                    dialog.popupBean?.id ?: "",
                    System.currentTimeMillis(),
                    true
                )
                dialog.callback?.onDismiss()
                dialog.dismiss()
                // Navigation happens only when both the bean and the context are present; an
                // unknown linkType falls through and the click only closes the dialog.
                if (dialog.popupBean != null && dialog.context != null) {
                    when (dialog.popupBean?.linkType) {
                        20 -> {
                            VipPageCallbacks.openWebView(dialog.context, dialog.popupBean?.linkTarget)
                        }
                        30 -> {
                            // Parsing the link or starting a view intent with no app to handle it
                            // can throw; the catch turns that into a no-op.
                            try {
                                val uri = Uri.parse(dialog.popupBean?.linkTarget)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                dialog.activity?.startActivity(intent)
                            } catch (e: Exception) {
                                // Invalid links are ignored.
                            }
                        }
                        40 -> {
                            try {
                                val context = dialog.context
                                // toLong throws NumberFormatException for a non-numeric target,
                                // which the catch below swallows, so a bad id opens nothing.
                                val movieId = dialog.popupBean?.linkTarget?.toLong()
                                // The literal "504" is handed to the launcher as the input type
                                // for popup-originated opens.
                                VideoContentLauncher.startVideoActivity(context, movieId, inputType = "504")
                            } catch (e: Exception) {
                                // Invalid links are ignored.
                            }
                        }
                        50 -> {
                            try {
                                dialog.context?.let {
                                    NumberUtil.openCricketContent(it, dialog.popupBean?.linkTarget?.toLong())
                                }
                            } catch (e: Exception) {
                                // Invalid links are ignored.
                            }
                        }
                        60 -> {
                            dialog.context?.let {
                                // The purchase screen is opened with the from code 43 for this
                                // popup route.
                                ActivityLauncher.startPremiumPurchase(it, from = 43)
                            }
                        }
                        70 -> {
                            dialog.context?.let { context ->
                                dialog.popupBean?.linkTarget?.let { linkTarget ->
                                    val url = AppHelpers.concatPair(
                                        ServerUrlCache.getCurrentServer().createInviteDomain(),
                                        linkTarget
                                    )
                                    VipPageCallbacks.openInviteWebView(context, url)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Dismissal goes through DialogHelper.dismissSafely rather than calling dismiss()
                // directly.
                DialogHelper.dismissSafely(target as FilmPauseAdDialogFragment)
                return Unit
            }
            15 -> {
                (target as FilmScoreDialogFragment).dismiss()
                return Unit
            }
            17 -> {
                (target as ScreenHelperActivity).finish()
                return Unit
            }
            18 -> {
                (target as GameActivity).finish()
                return Unit
            }
            19 -> {
                val activity = target as LoginActivity
                // The check keeps finish() from being called on an activity that is already
                // finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
                return Unit
            }
            20 -> {
                val viewModel = target as AuthorizeOtherDeviceViewModel
                // p1 is the remaining count for this tick; it is logged and then posted to the
                // view model's countdown.
                val remaining = p1 as Int
                AppHelper.logPlainPair("AuthorizedOtherDeviceVi", "tick countdown\uff1a" + remaining)
                viewModel.countdown.postValue(remaining)
                return Unit
            }
            21 -> {
                (target as HelpCenterActivity).finish()
                return Unit
            }
            22 -> {
                (target as HelpCenterNewActivity).finish()
                return Unit
            }
            23 -> {
                val adapter = target as MultiItemAdapter
                // A null list gives an empty item list, so setList clears the adapter instead of
                // keeping old entries.
                val list = p1 as List<ReportTypeBean>?
                val items = ArrayList<BottomSelectItemBean>()
                if (list != null) {
                    for (bean in list) {
                        // Each report type must have a non-null name and id; the !! throws
                        // NullPointerException on the first one missing either.
                        val name = bean.name!!
                        val typeId: Int = bean.id!!
                        items.add(BottomSelectItemBean(name, typeId))
                    }
                }
                adapter.setList(items)
                return Unit
            }
            25 -> {
                val fragment = target as CricketSquadsFragment
                val bean = p1 as CricketSquadBean
                // The same placeholder and the value 24 are passed for both team logos, and a
                // missing logo is passed as an empty string.
                val placeholder = R.drawable.ic_sport_default
                fragment.binding.rootLayout.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    fragment.binding.team1Image,
                    fragment.requireContext(),
                    bean.home?.logo ?: "",
                    placeholder,
                    24
                )
                ImageLoader.loadImage(
                    fragment.binding.team2Image,
                    fragment.requireContext(),
                    bean.away?.logo ?: "",
                    placeholder,
                    24
                )
                fragment.binding.team1Name.text = bean.home?.name
                fragment.binding.team2Name.text = bean.away?.name

                // Pairs home and away players row by row; the shorter side is padded with null.
                val lineupRows = ArrayList<Pair<PlayersBean?, PlayersBean?>>()
                // The table is built only if at least one side has players; otherwise an empty
                // list goes to the adapter.
                if (!bean.home?.matchPlayers.isNullOrEmpty() || !bean.away?.matchPlayers.isNullOrEmpty()) {
                    var homeLast = bean.home?.matchPlayers?.size ?: 0
                    var awayLast = bean.away?.matchPlayers?.size ?: 0
                    // Size is turned into a last index only when it is non-zero, so an empty side
                    // keeps 0 and the isNullOrEmpty checks below stop it from being read. With 11
                    // home and 9 away players, homeLast is 10, awayLast is 8, and the loop makes
                    // 11 rows whose last two have a null away player.
                    if (homeLast != 0) {
                        homeLast--
                    }
                    if (awayLast != 0) {
                        awayLast--
                    }
                    val lastIndex = if (homeLast < awayLast) awayLast else homeLast
                    for (index in 0..lastIndex) {
                        val homePlayer = if (index <= homeLast && !bean.home?.matchPlayers.isNullOrEmpty()) {
                            bean.home?.matchPlayers?.get(index)
                        } else {
                            null
                        }
                        val awayPlayer = if (index <= awayLast && !bean.away?.matchPlayers.isNullOrEmpty()) {
                            bean.away?.matchPlayers?.get(index)
                        } else {
                            null
                        }
                        lineupRows.add(Pair(homePlayer, awayPlayer))
                    }
                }
                // The first adapter receives the playing lineup rows, the second the bench rows.
                fragment.mCricketSquadsAdapter1.setList(lineupRows)

                val benchRows = ArrayList<Pair<PlayersBean?, PlayersBean?>>()
                // The substitution header and list are shown only when some bench players exist
                // and hidden otherwise, while the second adapter still receives the (possibly
                // empty) row list.
                if (!bean.home?.benchPlayers.isNullOrEmpty() || !bean.away?.benchPlayers.isNullOrEmpty()) {
                    fragment.binding.substitution.visibility = View.VISIBLE
                    fragment.binding.substitutionRecycler.visibility = View.VISIBLE
                    // Same pairing as the lineup: the longer bench sets the row count and the
                    // shorter side is padded with null.
                    var homeLast = bean.home?.benchPlayers?.size ?: 0
                    var awayLast = bean.away?.benchPlayers?.size ?: 0
                    if (homeLast != 0) {
                        homeLast--
                    }
                    if (awayLast != 0) {
                        awayLast--
                    }
                    val lastIndex = if (homeLast < awayLast) awayLast else homeLast
                    for (index in 0..lastIndex) {
                        val homePlayer = if (index <= homeLast && !bean.home?.benchPlayers.isNullOrEmpty()) {
                            bean.home?.benchPlayers?.get(index)
                        } else {
                            null
                        }
                        val awayPlayer = if (index <= awayLast && !bean.away?.benchPlayers.isNullOrEmpty()) {
                            bean.away?.benchPlayers?.get(index)
                        } else {
                            null
                        }
                        benchRows.add(Pair(homePlayer, awayPlayer))
                    }
                } else {
                    fragment.binding.substitution.visibility = View.GONE
                    fragment.binding.substitutionRecycler.visibility = View.GONE
                }
                fragment.mCricketSquadsAdapter2.setList(benchRows)
                return Unit
            }
            26 -> {
                val fragment = target as SportLiveVideoFragment
                val info = p1 as LineupsInfo?
                if (info != null && !info.participants.isNullOrEmpty() && !info.lineups.isNullOrEmpty()) {
                    fragment.binding.lineupView.visibility = View.VISIBLE
                    fragment.binding.noDataLayout.visibility = View.GONE
                    fragment.binding.lineupView.setData(info)
                    return Unit
                }
                fragment.binding.noDataLayout.visibility = View.VISIBLE
                fragment.binding.lineupView.visibility = View.GONE
                return Unit
            }
            28 -> {
                (target as GoldExchangeVipDialog).dismiss()
                return Unit
            }
            else -> {
                // Any id not matched above lands here, so its target must be a VipRedeemDialog.
                val dialog = target as VipRedeemDialog
                // The event is tracked and the dialog dismissed before the help page is looked up.
                EventTracker.trackPopupEvent(14)
                dialog.dismiss()
                val url = ConfigKeys.getHelpUrl()
                // When no help URL is configured, or the dialog has no activity, the click only
                // closes the dialog.
                if (url != null) {
                    dialog.activity?.let {
                        VipPageCallbacks.openWebView(it, url)
                    }
                }
                return Unit
            }
        }
    }
}
