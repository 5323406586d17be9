package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.util.AttributeSet
import com.hugewaves.vidiwave.R

/** The film-detail screen's player. */
class DetailPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NormalPlayer(context, attrs) {

    override fun getBottomFullScreenRes(): Int = R.layout.layout_detail_player_bottom_controller

    override fun getBackFullScreenRes(): Int? = R.layout.layout_detail_player_back_full_screen

    override fun getFrontFullScreenRes(): Int? = R.layout.layout_detail_player_front_view
}
