package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity

/** Opens a live TV channel's detail and player screen. */
object LiveTvNavigator {

    @JvmStatic
    fun openDetail(channelId: Long, activity: Context?) {
        if (activity == null) return
        val intent = Intent(activity, LiveTvVideoDetailActivity::class.java).putExtra("channelId", channelId)
        if (activity !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun open(channelId: Long, activity: Context?) = openDetail(channelId, activity)

    @JvmStatic
    fun start(channelId: Long, activity: Context?) = openDetail(channelId, activity)

    @JvmStatic
    fun openLiveTv(channelId: Long, activity: Context?) = openDetail(channelId, activity)
}
