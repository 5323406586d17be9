package com.nornelix.daqiandy.widgets.player

import android.view.View
import com.hugewaves.vidiwave.R
import image.loadImageSafe

/**
 * Makes poster1 visible and loads imageUrl into it.
 */
class PosterLoadTask(
    private val player: AdvertisePlayer,
    private val imageUrl: String,
    private val type: Int,
) : Runnable {

    override fun run() {

        when (type) {
            // Both branches run the same steps, so the poster is shown and loaded for any type.
            0 -> {
                player.recommendPlayerBinding.poster1.visibility = View.VISIBLE
                player.recommendPlayerBinding.poster1.loadImageSafe(
                    player.context,
                    imageUrl,
                    R.drawable.ic_big_img_empty,
                    375
                )
            }


            else -> {
                player.apply {
                    recommendPlayerBinding.poster1.visibility = View.VISIBLE
                    recommendPlayerBinding.poster1.loadImageSafe(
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
