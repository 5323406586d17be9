/*
 * A like/dislike popup whose two panels slide in when shown and slide out when dismissed. Its
 * overridden dismiss only starts the exit animations and does not close the window. The actual
 * close happens in handleDismissResult, through superDismiss. handleDismissResult then acts on
 * result, which PopupClickListener sets to 1 or 2 before calling dismiss.
 */
package app.listener

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.widgets.player.PlayerAnimationListener
import com.hugewaves.vidiwave.R

class LikeDislikePopup(context: Context, layoutId: Int) : BasePopup(context, layoutId) {
    var containerLayout: RelativeLayout? = null
    /**
     * rlLike and rlDislike must be assigned before the popup is shown or dismissed, or accessing
     * them throws.
     */
    lateinit var rlLike: View
    lateinit var rlDislike: View
    /**
     * 0 means no choice, 1 means like and 2 means dislike.
     */
    var result: Int = 0
    /**
     * When this is null, handleDismissResult only closes the window.
     */
    var host: LanguageSelectCallback? = null

    override fun dismiss() {
        val context = this.context
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_like_from_left)
        rlLike.startAnimation(animation)
        rlDislike.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.anim_like_from_right
            )
        )
        // The listener is attached only to the like panel's exit animation.
        animation.setAnimationListener(PlayerAnimationListener(this, 1))
    }

    override fun showAtLocation(anchor: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(anchor, gravity, x, y)
        val context = this.context
        rlLike.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.anim_like_to_left)
        )
        rlDislike.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.anim_like_to_right)
        )
    }

    /**
     * Gives the companion a way to reach PopupWindow.dismiss, bypassing the animated override.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        @JvmStatic
        fun handleDismissResult(popup: LikeDislikePopup) {
            popup.superDismiss()
            val host = popup.host ?: return
            val contextArg = host.argument as Context
            val videoActivity = host.activity as VideoContentActivity
            when (popup.result) {
                1 -> {
                    VideoContentActivity.REQUEST_CODE_NONE
                    videoActivity.binding.clFunctions.visibility = View.VISIBLE
                    videoActivity.viewModel.getMovieOrNull()?.let { item ->
                        videoActivity.viewModel.sendFeedback(contextArg, item.id, 1)
                    }
                }

                2 -> {
                    VideoContentActivity.REQUEST_CODE_NONE
                    videoActivity.binding.clFunctions.visibility = View.VISIBLE
                    videoActivity.viewModel.getMovieOrNull()?.let { item ->
                        videoActivity.viewModel.sendFeedback(contextArg, item.id, 2)
                    }
                }

                else -> {
                    VideoContentActivity.REQUEST_CODE_NONE
                    videoActivity.binding.clFunctions.visibility = View.VISIBLE
                }
            }
        }
    }
}
