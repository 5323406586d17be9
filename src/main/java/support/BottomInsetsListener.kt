package support

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a portrait screen's content above the system bars: the bottom padding becomes the bars'
 * bottom inset plus the content's own bottom padding ([basePaddingBottom]); the others stay.
 */
class BottomInsetsListener(private val basePaddingBottom: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom + basePaddingBottom)
        return windowInsets
    }
}
