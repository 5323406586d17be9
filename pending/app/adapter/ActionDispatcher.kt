package app.adapter

import android.os.Bundle
import android.widget.ImageView
import app.logging2.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.provider.EpisodeExpBean
import com.nornelix.daqiandy.ui.filmdetail.EpisodeClickListener
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.game.JsResultCallback
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.LivePlayer
import com.hugewaves.vidiwave.R
import app.binding.ActivityWebViewBinding
import app.binding.WebviewLayoutBinding
import dialog.DialogHelper
import tracking.AnalyticsBundleBuilder
import kotlin.jvm.internal.Ref
import app.common.setThrottledLongClick
import util.HashUtils
import textutil.TextHelper
import zip.ResourceHolder

/**
 * Shared callback holder: [kind] selects which action runs with the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * What arg0 holds depends on kind. Every branch casts its three values without checking, so a
     * kind paired with the wrong objects throws ClassCastException as soon as it is invoked.
     */
    override fun invoke(arg0: Any?): Any? = when (kind) {
            12 -> {
                val activity = first as VideoContentActivity
                val season = second as MovieResult.SeasonBean
                // Nothing is built or attached unless the view model already holds a non-empty
                // episode list for the season.
                if (activity.viewModel.seasonEpisodes != null && !activity.viewModel
                        .seasonEpisodes?.isEmpty()!!
                ) {
                    val episodeBeanList = ArrayList<MovieResult.EpisodeBean>()
                    val seasonEpisodes = activity.viewModel.seasonEpisodes
                    val iterator = seasonEpisodes!!.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val seasonEpisode = item as SeasonEpisodeBean
                        // Only id, number, title, state, online time, first-look and VIP flags are
                        // carried over. Every other field of the episode stays null.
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
                    // More than 100 episodes are shown grouped, split by chunkList(100, ...) with
                    // one labelled node per chunk. At 100 or fewer they go into a flat adapter
                    // instead.
                    if (episodeBeanList.size > 100) {
                        val chunks: List<List<MovieResult.EpisodeBean>> =
                            CommonUtils.chunkList(100, episodeBeanList)
                        val beans = ArrayList<EpisodeExpBean>()
                        for (index in 0 until chunks.size) {
                            val episodesInRange = chunks[index]
                            val rangeLabel: String
                            if (episodesInRange.isNotEmpty()) {
                                val first = episodesInRange.first()
                                val last = episodesInRange.last()
                                // The label always runs from the smaller number to the larger,
                                // whatever order the chunk is in. A chunk from episode 200 down to
                                // episode 101 still gets joinRange(101, 200, "-"). A null number
                                // counts as 0.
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
                    // Only the flat adapter gets the throttled long-click. The grouped adapter is
                    // wired through nodeClickListener instead.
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
                val isAdShow = second as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val filmAdUnLockStateBean = arg0 as FilmAdUnLockStateBean
                AppHelper.logDebug(
                    "resetWatchHistoryTime====click=next==88===ad===" + filmAdUnLockStateBean.adEnable
                )
                if (filmAdUnLockStateBean.adEnable) {
                    val isMoviesUnlocked = Ref.BooleanRef()
                    // Any unlock time above zero counts as already unlocked, and a null time
                    // counts as zero. The flag is a shared reference so the dialog callback below
                    // can change it after this method returns.
                    if ((filmAdUnLockStateBean.unlockTime ?: 0) > 0) {
                        isMoviesUnlocked.element = true
                    }
                    if (!isMoviesUnlocked.element) {
                        // Fullscreen is left before the unlock dialog is shown. The dialog is also
                        // stored on the activity as castDialog.
                        activity.getPlayer().gotoNormalScreen()
                        val leftCount = filmAdUnLockStateBean.leftCount
                        val unlockTime = filmAdUnLockStateBean.unlockTime
                        val filmAdUnlockFragment = AdUnlockDialogFragment()
                        val bundle = Bundle()
                        // A null left count or unlock time reaches the dialog as 0.
                        bundle.putInt("param1", leftCount ?: 0)
                        bundle.putInt("param2", unlockTime ?: 0)
                        filmAdUnlockFragment.setArguments(bundle)
                        activity.castDialog = filmAdUnlockFragment
                        filmAdUnlockFragment.unlockCallback = ResourceHolder(
                            activity,
                            isMoviesUnlocked,
                            isAdShow,
                            6
                        )
                        val fragmentManager = activity.getSupportFragmentManager()
                        DialogHelper.showDialog(filmAdUnlockFragment, fragmentManager, "FilmAdUnlockFragment")
                    } else {
                        // This is the same three-step order as the ad-disabled branch: reset watch
                        // history time, prepare the next episode, then play it.
                        activity.viewModel.resetWatchHistoryTime()
                        activity.viewModel.prepareNextEpisode()
                        activity.viewModel.playNextEpisode()
                    }
                } else {
                    activity.viewModel.resetWatchHistoryTime()
                    activity.viewModel.prepareNextEpisode()
                    activity.viewModel.playNextEpisode()
                }
                Unit
            }
            20 -> {
                val gSon = first as Gson
                val activity = second as WebViewActivity
                val obj = arg0 as List<*>
                // The list is serialized with Gson and passed as the argument of the page's
                // queryRemindEventSuccess function. An empty list produces
                // queryRemindEventSuccess([]).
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
                // This is the same call as kind 20, but sent to the fragment's web view with a
                // different result callback.
                val jsonString: String = gSon.toJson(obj)
                (fragment.binding as WebviewLayoutBinding).webView.evaluateJavascript(
                    TextHelper.concat("queryRemindEventSuccess(", jsonString, ")"),
                    JsResultCallback(5)
                )
                Unit
            }
            28 -> {
                val titleBackBtn = first as ImageView
                val player = second as LivePlayer
                // 8 is View.GONE. The back button is hidden even when no listener is set.
                titleBackBtn.setVisibility(8)
                val listener = player.jzVideoListener
                if (listener != null) {
                    listener.onSeasonsClick()
                }
                Unit
            }
            else -> {
                // Every kind without its own branch lands here, including values outside 0 to 28.
                // arg0 must be an analytics bundle builder.
                val movieId = first as Long?
                val isPreferenceInserted = second as Boolean?
                val builder = arg0 as AnalyticsBundleBuilder
                com.mbridge.msdk.advanced.signal.c_2.v(builder, "\$this\$logEvent", movieId, "movie_id")
                // A null flag is written as "false". The value is always one of the strings "true"
                // or "false".
                builder.putParam(
                    "is_preference_inserted",
                    (isPreferenceInserted ?: false).toString()
                )
                Unit
            }
        }
}
