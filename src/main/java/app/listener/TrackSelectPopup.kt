/*
 * Popup with two constructors. The general one takes a layout and a variant. The track one builds
 * a right-side panel with audio and subtitle lists, hides each section whose list is empty, and
 * uses variant 2. dismiss clears payload only for variants 0 and 1. result adds or removes the
 * current platform in platformAdapter. onItemClick logs a share event and asks the payload's
 * activity to show sharing.
 */
package app.listener

import app.adapter.HomeMultiAdapter
import app.adapter.MultiItemAdapter as PlatformAdapter
import app.analytics.BundleParamsFunction
import app.common.CoreUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import tracking.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.OpenAppSettingsConfirm
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter

class TrackSelectPopup : BasePopup, OnItemClickListener {
    var platformAdapter: Any? = null
    var platform: Any? = null
    /**
     * The track constructor always sets 2 here. The value decides whether dismiss clears payload.
     */
    val variant: Int
    /**
     * The track constructor stores the audio list here, while onItemClick reads it as an
     * OpenAppSettingsConfirm.
     */
    var payload: Any? = null

    /** Told of taps on the audio rows and on the subtitle rows of the track popup. */
    var onTrackClick: OnItemClickListener? = null
    var onSubtitleClick: OnItemClickListener? = null

    constructor(context: Context, layoutId: Int, variant: Int) : super(context, layoutId) {
        this.variant = variant
    }

    constructor(context: Context, subtitleList: ArrayList<*>, audioList: List<*>?) :
        super(context, R.layout.pop_window_player_track_select) {
        variant = 2
        payload = audioList
        val widthPixels = context.resources.displayMetrics.widthPixels
        // The popup is full width only when both lists have items; otherwise it takes 648/812 of
        // the screen. For example, 1080 px gives 1080 × 648 / 812 = 861 px after integer division.
        if (subtitleList.isNotEmpty() && !audioList.isNullOrEmpty()) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            width = widthPixels * 648 / 812
        }
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popWinFromRight
        val llAudio = contentView.findViewById<LinearLayout>(R.id.llAudio)
        // A null or empty audio list hides the whole audio section.
        if (!audioList.isNullOrEmpty()) {
            val rvSelectAudio = contentView.findViewById<RecyclerView>(R.id.rvSelectAudio)
            rvSelectAudio.layoutManager = LinearLayoutManager(this.context)
            val audioAdapter = HomeMultiAdapter(R.layout.item_track_content, audioList as List<Any>, 2)
            rvSelectAudio.adapter = audioAdapter
            // Audio taps and subtitle taps go to dispatchers built with 0 and 1 respectively.
            CoreUtils.setOnItemClick(audioAdapter, ChildClickDispatcher(this, 0))
        } else {
            llAudio.visibility = View.GONE
        }
        val llSubtitle = contentView.findViewById<LinearLayout>(R.id.llSubtitle)
        // With subtitles present, the "no subtitle" text is swapped for the list.
        if (subtitleList.isEmpty()) {
            llSubtitle.visibility = View.GONE
        } else {
            val tvNoSubtitle = contentView.findViewById<TextView>(R.id.tvNoSubtitle)
            val rvSelectSubtitle = contentView.findViewById<RecyclerView>(R.id.rvSelectSubtitle)
            tvNoSubtitle.visibility = View.GONE
            rvSelectSubtitle.visibility = View.VISIBLE
            rvSelectSubtitle.layoutManager = LinearLayoutManager(this.context)
            val subtitleAdapter = HomeMultiAdapter(R.layout.item_track_content, subtitleList, 2)
            rvSelectSubtitle.adapter = subtitleAdapter
            CoreUtils.setOnItemClick(subtitleAdapter, ChildClickDispatcher(this, 1))
        }
        contentView.findViewById<View>(R.id.clPopWindowBg)
            .setOnTouchListener(MultiModeTouchListener(this, 11))
    }

    /**
     * Variants 0 and 1 also drop payload after closing. Variant 2 keeps it.
     */
    override fun dismiss() {
        when (variant) {
            0 -> {
                super.dismiss()
                payload = null
            }

            1 -> {
                super.dismiss()
                payload = null
            }

            else -> {
                super.dismiss()
            }
        }

    }

    /**
     * Does nothing when platform is null. true removes it from the adapter. false adds it only if
     * it is absent, so repeated calls never duplicate it.
     */
    fun result(select: Boolean) {
        val selected = platform as PlatformBean? ?: return
        if (select) {
            val e2Adapter = platformAdapter as PlatformAdapter?
            e2Adapter?.remove(selected)
        } else {
            val e2Adapter = platformAdapter as PlatformAdapter?
            if (e2Adapter != null) {
                val currentList = e2Adapter.data
                if (currentList != null && !currentList.contains(selected)) {
                    e2Adapter.addData(selected)
                }
            }
        }
    }

    /**
     * The tapped item must be a PlatformBean. When payload is null, the tap is ignored. Otherwise
     * the platform type is logged as a string under "player_main_c_share" to Firebase and to
     * LogEventManager, both sharing the same bundle, and then share is shown.
     */
    override fun onItemClick(adapter: QuickAdapter<*, *>, view: View, i: Int) {
        val platformBean = adapter.data[i] as PlatformBean
        (payload as OpenAppSettingsConfirm?)?.let { onMoreClickListener ->
            val type = platformBean.type
            val bundle = Bundle().apply {
                putString("type", type.toString())
            }
            AnalyticsProvider.firebaseAnalytics().logEvent("player_main_c_share", bundle)
            LogEventManager.instance.logEvent("player_main_c_share", BundleParamsFunction(0, bundle))
            onMoreClickListener.activity.viewModel.showShare(true)
        }
    }
}
