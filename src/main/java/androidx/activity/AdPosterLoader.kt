package androidx.activity

import android.view.View
import app.util3.loadImageSafeWithDefaults
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer1

/**
 * An ad player's image step: shows the poster and loads the ad's image url into it. Kind 4 is
 * [AdvertisePlayer] (its poster), kind 5 [AdvertisePlayer1] (its poster1); position is the ad's
 * place in its list.
 */
class AdPosterLoader(
    @JvmField val player: Any,
    @JvmField val url: String,
    @JvmField val position: Int,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        val poster = when (kind) {
            4 -> (player as AdvertisePlayer).recommendPlayerBinding.poster
            else -> (player as AdvertisePlayer1).recommendPlayerBinding.poster1
        }
        poster.visibility = View.VISIBLE
        poster.loadImageSafeWithDefaults(poster.context, url, R.drawable.ic_big_img_empty, 375)
    }
}
