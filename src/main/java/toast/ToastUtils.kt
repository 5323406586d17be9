package toast

import android.content.Context
import androidx.fragment.app.Fragment
import app.support2.AppUtils
import app.util3.AppHelpers

/** Short messages in the app's centred toast; empty text and a missing context show nothing. */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context?, text: String?) {
        if (context != null && !text.isNullOrEmpty()) AppUtils.showCenterToast(context, text)
    }

    @JvmStatic
    fun showError(context: Context?, text: String?) = showToast(context, text)

    /** Shown only while [fragment] is added. */
    @JvmStatic
    fun show(fragment: Fragment?, text: String?) = with(AppHelpers) { fragment.showFragmentMessage(text) }
}

fun Fragment.showToast(text: String?) = ToastUtils.show(this, text)
