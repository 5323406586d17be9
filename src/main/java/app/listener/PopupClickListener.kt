/*
 * Click handler for LikeDislikePopup. Actions 0 and 1 only dismiss. Action 2 stores result 1 and
 * any other action stores result 2 before dismissing, so the result is already set when
 * handleDismissResult reads it.
 */
package app.listener

import android.view.View

class PopupClickListener(
    val popup: LikeDislikePopup,
    val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                popup.dismiss()
            }

            1 -> {
                popup.dismiss()
            }

            2 -> {
                popup.result = 1
                popup.dismiss()
            }

            else -> {
                popup.result = 2
                popup.dismiss()
            }
        }
    }

}
