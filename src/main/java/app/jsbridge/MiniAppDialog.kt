package app.jsbridge

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The loading dialog shown over a game page while its package is fetched. */
class MiniAppDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
    }
}
