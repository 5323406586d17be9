package messaging

import androidx.fragment.app.Fragment
import app.util3.AppHelpers

/** Shows [text] as the fragment's result message, while it is added. */
fun Fragment.showMessageResult(text: String?) {
    with(AppHelpers) { showFragmentMessageResult(text) }
}
