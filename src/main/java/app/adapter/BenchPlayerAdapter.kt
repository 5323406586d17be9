/*
 * Binds each Player to a bench row, showing either a round photo loaded with Glide or a colored
 * jersey-number badge, plus the player's name. Rows alternate between two background colors by
 * adapter position, so consecutive rows form stripes.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.Player
import com.nornelix.daqiandy.widgets.RoundRelativeLayout
import com.hugewaves.vidiwave.R
import app.image.ImageOptions
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class BenchPlayerAdapter() :
    RecyclerAdapter<Player, BaseViewHolder>(R.layout.bench_item_layout, null) {

    override fun convert(
        baseViewHolder: BaseViewHolder, player: Player
    ) {
        val position = baseViewHolder.bindingAdapterPosition
        val tvBenchHead = baseViewHolder.getView<TextView>(R.id.tv_bench_head)
        val tvBenchName = baseViewHolder.getView<TextView>(R.id.tv_bench_name)
        val ivBenchHead = baseViewHolder.getView<ImageView>(R.id.iv_bench_head)
        val llBenchRoot = baseViewHolder.getView<View>(R.id.ll_bench_root)
        val rlHeadLayout = baseViewHolder.getView<RoundRelativeLayout>(R.id.rl_bench_head)
        // Both branches set both head views' visibility because holders are reused; a row that
        // last showed a photo must hide it when the next player has none, and the reverse.
        if (!player.image.isNullOrEmpty()) {
            tvBenchHead.visibility = View.GONE
            rlHeadLayout.visibility = View.VISIBLE
            Glide.with(context)
                .load(player.image)
                .apply(ImageOptions.defaultOptions())
                .placeholder(R.drawable.ic_soccer_player_head)
                .into(ivBenchHead)
        } else {
            tvBenchHead.visibility = View.VISIBLE
            rlHeadLayout.visibility = View.GONE
            // Badge color follows the side: home players get the home shape, all others the away
            // shape.
            tvBenchHead.setBackgroundResource(
                if (player.isHome) R.drawable.shape_home_team_bg
                else R.drawable.shape_away_team_bg
            )
            tvBenchHead.text = player.jerseyNumber.toString()
        }
        tvBenchName.text = player.playerName
        // Striping uses position parity: position 0 gets color_15161D, position 1 gets
        // color_21222A, position 2 the first color again.
        llBenchRoot.setBackgroundColor(
            context.resources.getColor(
                if (position % 2 == 0) {
                    R.color.color_15161D
                } else {
                    R.color.color_21222A
                }
            )
        )
    }
}
