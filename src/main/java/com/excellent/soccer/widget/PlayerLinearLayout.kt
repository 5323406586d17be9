package com.excellent.soccer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.PlayerItemBinding
import app.image.ImageOptions
import com.bumptech.glide.Glide
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.Event
import com.nornelix.daqiandy.bean.Player

/**
 * One formation row of the lineup pitch: each bound player adds an item of the given width with
 * the photo (or the jersey number on the side's colour), the name, and the goal mark when the player scored.
 */
class PlayerLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun bindPlayer(width: Int, player: Player, events: List<Event>?) {
        val item = PlayerItemBinding.inflate(LayoutInflater.from(context), this, false)
        if (!player.image.isNullOrEmpty()) {
            item.tvHead.visibility = View.GONE
            item.rlHead.visibility = View.VISIBLE
            Glide.with(context).load(player.image).apply(ImageOptions.defaultOptions())
                .placeholder(R.drawable.ic_soccer_player_head).into(item.ivHead)
        } else {
            item.tvHead.visibility = View.VISIBLE
            item.rlHead.visibility = View.GONE
            item.tvHead.setBackgroundResource(
                if (player.isHome) R.drawable.shape_home_team_bg else R.drawable.shape_away_team_bg
            )
            item.tvHead.text = player.jerseyNumber?.toString() ?: ""
        }
        item.name.text = player.playerName
        item.llGold.visibility =
            if (events?.any { it.eventType == "goal" } == true) View.VISIBLE else View.GONE
        addView(item.root, LayoutParams(width, LayoutParams.WRAP_CONTENT))
    }
}
