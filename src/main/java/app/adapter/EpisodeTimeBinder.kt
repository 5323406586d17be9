/*
 * Receives countdown ticks and VIP-state flags for one episode row that DetailVideoAdapter
 * registered with VipFilmHelper. onUpdate acts only on ticks whose movie and episode ids match
 * this row, using the same movieId-or-episode-id fallback as the registration. Without valid VIP,
 * it shows the tick text and caches it by position in the adapter's vipTimeTextCache, unless
 * watchStatus is 1; with valid VIP, the text stays hidden. onFlag switches the whole countdown
 * container on or off.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import logging.LogUtil as AppLogger
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipManager

class EpisodeTimeBinder(
    private val adapter: DetailVideoAdapter,
    private val episode: MovieResult.EpisodeBean,
    private val holder: BaseViewHolder,
    private val timeView: TextView,
    private val container: ConstraintLayout,
) : MemberCallback {
    override fun onUpdate(timeStamp: Long, timeConversion: String, movieId: Long, episodeId: Long?) {

        val targetFilmId = adapter.movieId ?: episode.id

        if (targetFilmId != null && targetFilmId == movieId && episode.id == episodeId) {
            AppLogger.info("DetailVideoItemAdapter====555===${holder.absoluteAdapterPosition}===$timeConversion==eid=${episodeId}===item.id===${episode.id}===isNoVip=${!VipManager.lazyHolder.value.isVipValid()}")
            // 验证：确保该列表项依然绑定在这个 Holder 上
            if (holder.absoluteAdapterPosition >= 0) {

                // 1. 处理文本时间缓存
                if (!VipManager.lazyHolder.value.isVipValid()) {
                    // 2. 如果状态是 1，则隐藏文字
                    if (adapter.watchStatus != null && adapter.watchStatus == 1) {
                        timeView.visibility = View.GONE
                    } else {
                        // 3. 否则：设置文字，显示控件，并存入缓存
                        timeView.text = timeConversion
                        timeView.visibility = View.VISIBLE
                        adapter.vipTimeTextCache.put(holder.absoluteAdapterPosition, timeConversion)
                    }
                } else {
                    timeView.visibility = View.GONE
                    AppLogger.info("DetailVideoItemAdapter====444===")
                }
            }
        }
    }

    /**
     * true shows the container but hides its countdown text; false hides the whole container.
     */
    override fun onFlag(isNowNoVip: Boolean) {
        if (isNowNoVip) {
            timeView.visibility = View.GONE
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
    }
}
