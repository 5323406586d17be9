/*
 * One click listener whose action is chosen by kind: 0 starts a manual refresh of the short-video
 * list, 1 dismisses a popup, and any other value does nothing.
 */
package app.widget.listeners

import android.view.View
import android.widget.PopupWindow
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import app.media2.CallbackDelegate

/**
 * target must match kind, meaning an AliyunListPlayerView for 0 and a PopupWindow for 1, or the
 * cast throws ClassCastException.
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val view = target as AliyunListPlayerView
                // The spinner is shown even when no refresh listener is set.
                view.refreshLayout?.isRefreshing = true
                val listener = view.refreshListener
                if (listener != null) {
                    // The refresh listener must be a CallbackDelegate wrapping the
                    // ShortVideoFragment.
                    val fragment = (listener as CallbackDelegate).target as ShortVideoFragment
                    val viewModel = fragment.viewModel
                    val context = fragment.requireContext()
                    viewModel.refreshing = true
                    if (viewModel.isLogin()) {
                        viewModel.refreshData()
                    } else {
                        viewModel.refreshDataAsGuest(context)
                    }
                }
            }
            1 -> (target as PopupWindow).dismiss()
        }
    }
}
