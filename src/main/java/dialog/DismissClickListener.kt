/*
 * Handles a CommonDialogFragment button click: kind 0 only closes the dialog, and any other kind
 * closes it and then runs the confirm actions.
 */
package dialog

import android.view.View
import com.nornelix.daqiandy.ui.game.GameWebViewActivity

class DismissClickListener(    private val dialog: CommonDialogFragment,    private val kind: Int) : (View) -> Unit {
    override operator fun invoke(

        view: View
    ) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                // The game exit runs before clickOkListener.
                dialog.callback?.let {
                    (it.he  as GameWebViewActivity).exitGame()
                }
                dialog.clickOkListener?.clickOk()
            }
        }
    }
}
