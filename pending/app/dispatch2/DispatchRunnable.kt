package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveBulletChatFragment
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import app.binding.SportLiveBulletChatBinding

/**
 * Runs one of several fixed actions chosen by kind, passing argument to it. Each kind casts target
 * to its own type, so a mismatched target throws ClassCastException when run.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val argument: Int,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val recyclerView = target as RecyclerView
                val holder = recyclerView.findViewHolderForAdapterPosition(argument)
                // The holder is null when that position is not laid out, and then no click
                // happens.
                holder?.itemView?.performClick()
            }

            6 -> (target as SportLiveBulletChatFragment).run {
                (binding as SportLiveBulletChatBinding).rvCommentList.smoothScrollToPosition(argument - 1)
            }

            7 -> (target as JZMediaExo).run {
                jzvd.setBufferProgress(argument)
            }

        }
    }
}
