package app.jsbridge

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The loading dialog shown over a game page while its package is fetched: [progressBar] shows the
 * download's progress and [progressText] its percentage.
 */
class MiniAppDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    val progressText = TextView(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressBar)
            addView(progressText)
        })
    }
}
