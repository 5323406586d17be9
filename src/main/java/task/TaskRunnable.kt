/*
 * Redraws the dialog's waiting text with one, two or three visible trailing dots and reposts
 * itself on the dialog's handler.
 */
package task

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.dispatch.AppHelpers
import app.listener.WaitingConnectDialog
import com.hugewaves.vidiwave.R

// Runs one of several small tasks, chosen by [kind], on [target].
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Any kind other than 2 does nothing.
        when (kind) {
            2 -> animateDots(target as WaitingConnectDialog)
        }
    }


    private fun animateDots(dialog: WaitingConnectDialog) {
        // Cycles 1, 2, 3, 1: for example, 3 % 3 + 1 = 1.
        dialog.retryCount = (dialog.retryCount % 3) + 1
        val text = AppHelpers.concatPair(dialog.getString(R.string.waiting_for_connection), "...")
        val builder = SpannableString(text)
        val length = text.length
        for (i in 0..2) {
            // Color 0 is fully transparent in ARGB, so the hidden dots still take up space.
            val color = if (i < dialog.retryCount) dialog.waitingTipTextView.getCurrentTextColor() else 0
            builder.setSpan(ForegroundColorSpan(color),
                length - 3 + i, length - 3 + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        dialog.waitingTipTextView.text = builder
        // Reposting keeps the loop going every 500 ms until the handler drops it.
        dialog.handler.postDelayed(this, 500)
    }

}

