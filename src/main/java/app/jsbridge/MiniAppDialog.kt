package app.jsbridge

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The loading dialog shown over a game page while its package is fetched: [bar] shows the
 * download's progress and [tvCount] its percentage.
 */
class MiniAppDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    val tvCount = TextView(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(tvCount)
        })
    }
}
