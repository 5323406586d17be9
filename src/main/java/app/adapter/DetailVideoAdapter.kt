/*
 * Binds the episode list of a film detail screen. Each row shows a cover, title, duration, new
 * badge, selected marker with watched-to time, and a premium icon or countdown container. The host
 * fills the public fields (list type, VIP mode, server time, episode limits) before rows bind, and
 * selectEpisode redraws the whole list. For eligible rows, convert registers an EpisodeTimeBinder
 * with VipFilmHelper, cached in vipCallbackCache under a movie/episode tag so that a rebind first
 * removes the earlier listener. The binder writes countdown text into vipTimeTextCache, which
 * convert reads back when a row rebinds.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.loadImageSafe
import logging.LogUtil as AppLogger
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.hugewaves.vidiwave.R
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 选集
 */
class DetailVideoAdapter(private val mContext: Context) :
    RecyclerAdapter<Any, BaseViewHolder>(R.layout.item_detail_video, null) {

    /**
     * Durations are formatted as epoch milliseconds. With the UTC zone set in init, the clock
     * fields of the result equal the elapsed time and are not shifted by the device's offset.
     */
    private val longTimeFormat: SimpleDateFormat =
        SimpleDateFormat(mContext.resources.getString(R.string.format_long_time))

    var vipMode: Int? = null
    var listType: Int? = null
    var selectedEpisode: EpisodeSelectedData? = null
        private set
    var movieId: Long? = null
    var watchStatus: Int?=null
    var lastEpisodeCount: Int? = null
    var isReversed = false
    var vipEpisodeLimit: Int? = null
    var new24EpisodeLimit: Int? = null
    var hasVipRight: Boolean? = null
    private val shortTimeFormat: SimpleDateFormat =
        SimpleDateFormat(mContext.resources.getString(R.string.format_short_min))

    //当前服务器时间戳
    var serverTime: Long? = null
    //剧集vip回调会话
    val vipCallbackCache = ArrayMap<String, MemberCallback>()
    /**
     * Last countdown text per adapter position, written by EpisodeTimeBinder.onUpdate and shown
     * again when a row rebinds before the next tick.
     */
    val vipTimeTextCache = ArrayMap<Int, String>()
    init {
        longTimeFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        shortTimeFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")

    }

    fun selectEpisode(episodeSelectedData: EpisodeSelectedData, isRecursive: Boolean) {

        // Same index and same watched time means nothing changed, so the full refresh below is
        // skipped.
        if (selectedEpisode != null && selectedEpisode!!.index == episodeSelectedData.index && selectedEpisode!!.time == episodeSelectedData.time) {
            return
        }

        this.isReversed = isRecursive

        this.selectedEpisode = episodeSelectedData

        // Only an in-range index changes the isSelected flags, leaving exactly one bean selected.
        // The selection and reverse flag are stored, and the list is redrawn, even when the index
        // is out of range.
        if (!this.data.isNullOrEmpty() && episodeSelectedData.index >= 0 && episodeSelectedData.index < this.data.size) {

            for (item in this.data as List<MovieResult.EpisodeBean>) {
                item.isSelected = false

            }
            (this.data[episodeSelectedData.index] as MovieResult.EpisodeBean).isSelected = true
        }
        notifyDataSetChanged()

    }
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as MovieResult.EpisodeBean
        val isNewFilm = holder.getView<ImageView>(R.id.is_new_film)
        // The badge shows only when onlineTime is non-empty and lies within 48 hours of now, in
        // either direction, because the difference is taken as an absolute value.
        if (TextUtils.isEmpty(data.onlineTime)||
            kotlin.math.abs(System.currentTimeMillis() - (data.onlineTime?.toLong() ?: 0L)) > 2 * 24 * 60 * 60* 1000L) {
            isNewFilm.visibility = View.GONE
        }else{
            isNewFilm.visibility = View.VISIBLE
        }
        holder.getView<ImageView>(R.id.sdvVideoCover).loadImageSafe(context, data.coverImage, R.drawable.ic_big_img_empty, 128)
        // List types 1 and 3 show a formatted episode number when one exists; any other type, or a
        // missing number, falls back to the title.
        val title: String? = if (listType == 1 || listType == 3) {
            if (data.number != null) {
                String.format(mContext.resources.getString(R.string.detail_film_number), data.number)
            } else {
                data.title
            }
        } else {
            data.title
        }
        holder.setText(R.id.tvVideoTitle, title)

        if (data.duration != null) {
            holder.setGone(R.id.tvVideoSubTitle,false)
            // Duration is in seconds. 3600 or more uses the long format, so 4000 s is formatted
            // from 4,000,000 ms, while 90 s uses the short format.
            val time = if (data.duration!! >= 3600) {
                longTimeFormat.format(data.duration!! * 1000)
            } else {
                shortTimeFormat.format(data.duration!! * 1000)
            }
            holder.setText(R.id.tvVideoSubTitle,time)
        } else {
            holder.setGone(R.id.tvVideoSubTitle,true)
        }

        val isSelected = selectedEpisode != null && holder.layoutPosition == selectedEpisode!!.index

        holder.setVisible(R.id.lavVideoSelected, isSelected)
        holder.setVisible(R.id.vVideoFrameSelected, isSelected)

        // The watched-to line appears only on the selected row and only after some progress, so a
        // time of 0 hides it.
        if (isSelected && selectedEpisode != null && selectedEpisode!!.time > 0) {
            holder.setGone(R.id.tv_time, false)
            holder.setText(R.id.tv_time, context.getString(R.string.detail_film_watch_to) + " " + VipFilmHelper.formatTime(selectedEpisode!!.time))
        } else {
            holder.setGone(R.id.tv_time, true)
        }

        val imgPremium = holder.getView<ImageView>(R.id.img_vip_premium)
        val userHadVip = vipMode == 2 || hasVipRight == true
        var showVipView = false
        if (listType == 1 || listType == 3 || listType == 5 || listType == 6) {

            if (userHadVip) {
                val isPremiumVisible: Boolean

                // 逻辑判定：确定是否满足显示条件
                if (lastEpisodeCount == null || lastEpisodeCount == 0) {
                    isPremiumVisible = true
                } else {
                    isPremiumVisible = if (isReversed) {
                        holder.absoluteAdapterPosition < (lastEpisodeCount ?: 0)
                    } else {
                        holder.absoluteAdapterPosition >= this.data.size - (lastEpisodeCount ?: 0)
                    }
                }

                AppLogger.info(
                    "DetailVideoItemAdapter====showVipView===$isPremiumVisible" +
                            "===lastEpisodeCount==$lastEpisodeCount" +
                            "===isEpisodeReversed==$isReversed" +
                            "===serverTime==$serverTime")

                // 最终赋值
                showVipView = isPremiumVisible
            } else {
                // 非会员直接设为 false
                showVipView = false
            }
            if (showVipView) {
                imgPremium.visibility = View.VISIBLE
            } else {
                imgPremium.visibility = View.GONE
            }
        } else {
            imgPremium.visibility = View.GONE
        }

        val constraintLayout = holder.getView<ConstraintLayout>(R.id.ct_premium_first)
        // Other list types never show the countdown container, and returning here also skips the
        // timer registration.
        if (!(listType == 1 || listType == 3 || listType == 5 || listType == 6)) {
            constraintLayout.visibility = View.GONE
            return
        }

        // The countdown needs VIP mode 1 plus a known episode limit and server time. It uses the
        // same tail-of-list rule as the premium icon.
        if (vipMode == 1 && vipEpisodeLimit!=null && serverTime!=null) {
             showVipView = if (lastEpisodeCount == null || lastEpisodeCount == 0) {
                 true // 如果没有数量限制
             } else {
                 if (isReversed) {
                     holder.absoluteAdapterPosition < (lastEpisodeCount ?: 0)
                 } else {
                     holder.absoluteAdapterPosition >= this.data.size - (lastEpisodeCount ?: 0)
                 }
            }

            AppLogger.info("DetailVideoItemAdapter====${holder.absoluteAdapterPosition}==showVipView===$showVipView===lastEpisodeCount==$lastEpisodeCount===isEpisodeReversed==$isReversed===serverTime==$serverTime")

            if (showVipView) {
                AppLogger.info("DetailVideoItemAdapter====222===${data.id}===movieId==$movieId")
                constraintLayout.visibility = View.VISIBLE
                val tvPremiumTime = holder.getView<TextView>(R.id.tv_premium_time)

                // 1. 唯一标识
                val heartbeatTag = "vip_${movieId ?: data.id ?: 0L}_${data.id ?: movieId ?: 0L}"

                // 取消上一个可能存在的任务（如果该 item 刚刚被复用）
                val oldCallback = vipCallbackCache.get(heartbeatTag)
                // The tag falls back from movieId to the episode id and back, so episode 42 under
                // movie 7 gets vip_7_42. Rebinding the same episode therefore finds this entry:
                // the older callback is unregistered, and this position's last countdown text is
                // restored so the row is not blank until the next tick.
                if (oldCallback != null) {
                    VipFilmHelper.instance.removeListener(movieId?:data.id?:0L, data.id, oldCallback)
                    val index = holder.absoluteAdapterPosition // 捕获当前稳定的索引
                    tvPremiumTime.text = vipTimeTextCache.get(index)
                }
                // Each bind then builds a fresh EpisodeTimeBinder, replaces the cache entry and
                // starts the timer. Expiry is derived from serverTime and the episode's
                // standardExpireTime.
                AppLogger.info("DetailVideoItemAdapter====111===$oldCallback")
                // 2. 创建新的回调
                val callback = EpisodeTimeBinder(
                    adapter = this,
                    episode = data,
                    holder = holder,
                    timeView = tvPremiumTime,
                    container = constraintLayout
                )

                // 3. 存入缓存
                vipCallbackCache.put(heartbeatTag, callback)

                // 4. 启动定时器（加入具体的 data.id）
                VipFilmHelper.instance.startTimer(
                    movieId?: data.id?:0L,             // 外部传入的电影 ID
                    data.id,      // 具体的剧集 ID
                    callback,     // 监听器
                    FilmDetailFragment::class.java.simpleName,
                    VipFilmHelper.getExpireTime(serverTime, data.standardExpireTime ?: 1697177513488L),
                    (if (ConfigKeys.getQuickPhoneState()?.let { it.remainMs > System.currentTimeMillis() && it.new24 } == true) {
                        // new24EpisodeLimit applies while the quick-phone state is flagged new24
                        // and its remainMs is still after now, falling back to vipEpisodeLimit
                        // when unset. The same condition is passed as the final argument.
                        new24EpisodeLimit ?: vipEpisodeLimit
                    } else {
                        vipEpisodeLimit
                    })!!,
                    serverTime!!,
                    ConfigKeys.getQuickPhoneState()?.let { it.remainMs > System.currentTimeMillis() && it.new24 } ?: false)
            } else {
                constraintLayout.visibility = View.GONE
            }
        } else {
            constraintLayout.visibility = View.GONE
        }
    }
}
