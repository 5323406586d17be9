/*
 * Handles a click on one part of a short-video item, with branch choosing the action and p1 being
 * the clicked view. Each branch first casts p1 to the view type it expects, so a mismatched view
 * throws ClassCastException. Branches that act reach the ShortVideoFragment by casting
 * holder.itemListener to ItemListenerImpl and its owner to that fragment, so they only work inside
 * that fragment. The following branch first checks login, the like and dislike branches post a
 * flag to a fragment view-model event, and branch 5 opens the film detail screen.
 */
package app.player.list

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ItemListenerImpl
import app.login.LoginViewModel
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment

/**
 * Branches 0 to 5 are matched exactly, and every other value, negative ones included, falls to the
 * dislike case.
 */
class ShortPlayClickListener(val holder: PlayerListAdapter, val bean: VideoDataBean, val branch: Int):(Any) ->Unit {
    override fun invoke(p1: Any) {
        when (branch){
            0 -> {
                // The item listener takes no action for this view.
                p1 as ImageView
            }
            1 -> {
                // With no item listener set, the let block is skipped and the click does nothing.
                p1 as ImageView
                // 关注
                holder.itemListener?.let { listener ->
                    val fragment = (listener as ItemListenerImpl).owner as ShortVideoFragment
                    val viewModel = fragment.viewModel
                    val activity = fragment.activity

                    // A logged-out user gets the login dialog, and return@let leaves the block
                    // before any loading flag or request is started.
                    if (!viewModel.isLogin()) {
                        activity?.let { activity ->
                            LoginViewModel.showLoginDialog(activity, null)
                        }
                        return@let
                    }

                    // With an author to follow, the loading flag goes up before the request, and
                    // the completion callback posts false to clear it after success or failure.
                    bean.user?.uid?.let {
                        viewModel.pageLoadEvent.postValue(true)
                        // The author uid is sent as text together with the fixed value 1.
                        val body = PersonalAttentionBody(it.toString(), 1)
                        // The success block is empty, so no local follow state is changed here.
                        viewModel.launch(
                            { viewModel.attention(body) },
                            { },
                            { viewModel.pageLoadEvent.postValue(false) },
                            false
                        )
                    }
                }
            }
            2 -> {
                // The item listener takes no action for this view.
                p1 as TextView
            }
            3 -> {
                // The item listener takes no action for this view.
                p1 as TextView
            }
            4 -> {
                p1 as TextView
                holder.itemListener?.let { listener ->
                    val fragment = (listener as ItemListenerImpl).owner as ShortVideoFragment
                    // Posts true unless the video is already liked, so an isLike of 0 or null
                    // posts true and an isLike of 1 posts false.
                    fragment.viewModel.exposeEvent.postValue(bean.videoInfo?.isLike != 1)
                }
            }
            5 -> {
                p1 as ConstraintLayout
                holder.itemListener?.let { listener->
                    val fragment = (listener as ItemListenerImpl).owner as ShortVideoFragment
                    val context = fragment.requireContext()
                    val mid = bean.movieInfo?.mid
                    // Without a movie id nothing is opened, and the Int id is widened to Long for
                    // the launcher.
                    if (mid != null) {
                        FilmDetailNavigator.startVideoActivity(
                            context, mid.toLong(), inputType = "700"
                        )
                    }
                }
            }
            else -> {
                p1 as ImageView
                // 不喜欢按钮
                holder.itemListener?.let { listener ->
                    val fragment = (listener as ItemListenerImpl).owner as ShortVideoFragment
                    // Same rule as the like flag: a disLike of 1 posts false, and any other value,
                    // null included, posts true.
                    fragment.viewModel.errorEvent.postValue(bean.videoInfo?.disLike != 1)
                }
            }
        }
    }
}
