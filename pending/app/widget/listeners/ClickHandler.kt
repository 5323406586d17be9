package app.widget.listeners

import android.view.View
import picker.ui.FolderPopupWindow
import app.adview.AdBannerView
import app.utils.ReflectionUtils
import app.picker.adapter.MediaGridAdapter

/**
 * Runs the action chosen by kind on target, which is cast to the type that kind expects; a target
 * of any other type throws ClassCastException on click. Kinds above 15 fall to the last branch.
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val view = target as AdBannerView
                val controller = view.adController
                if (controller != null) {
                    // Clicks that come too fast in a row are dropped.
                    if (!ReflectionUtils.isFastClick()) {
                        (controller.host as MediaGridAdapter).onAdClick()
                    }
                }
            }
            15 -> (target as FolderPopupWindow).dismiss()
        }
    }
}
