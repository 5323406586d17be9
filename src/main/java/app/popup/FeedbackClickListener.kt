package app.popup

import android.view.View
import app.listener.CastScreenPopup
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback

/** A button of the did-you-like popup: choice 0 is like, 1 dislike; a click shows the result. */
class FeedbackClickListener(
    private val popup: CastScreenPopup,
    private val onChoice: LanguageSelectCallback,
    private val choice: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        popup.showResult(choice == 0, onChoice)
    }
}
