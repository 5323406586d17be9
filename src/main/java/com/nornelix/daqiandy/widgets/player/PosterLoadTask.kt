/*
 * A Runnable that can be posted to refresh the ad player's poster. The type 0 branch and the
 * branch for every other type do the same work, so the type value does not change the result.
 */
package com.nornelix.daqiandy.widgets.player

import android.view.View
import com.hugewaves.vidiwave.R
import app.util3.loadImageSafeWithDefaults

/**
 * Makes poster visible and loads imageUrl into it.
 */
class PosterLoadTask(
    private val player: AdvertisePlayer,
    private val imageUrl: String,
    private val type: Int,
) : Runnable {

    override fun run() {

        when (type) {
            0 -> {
                player.recommendPlayerBinding.poster.visibility = View.VISIBLE
                // Along with the URL, the loader gets the player's context, the empty-poster
                // drawable and the fixed value 375.
                player.recommendPlayerBinding.poster.loadImageSafeWithDefaults(
                    player.context,
                    imageUrl,
                    R.drawable.ic_big_img_empty,
                    375
                )
            }


            else -> {
                player.apply {
                    recommendPlayerBinding.poster.visibility = View.VISIBLE
                    recommendPlayerBinding.poster.loadImageSafeWithDefaults(
                        context,
                        imageUrl,
                        R.drawable.ic_big_img_empty,
                        375
                    )
                }
            }
        }

    }
}
