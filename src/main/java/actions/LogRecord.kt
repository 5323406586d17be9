package actions

import com.nornelix.daqiandy.widgets.CancelListener
import kotlin.jvm.internal.Ref

/**
 * The "not now" answer of a web page's storage-permission rationale: the permission request is
 * given up (its handler tells the user and answers the page's file input) and the flag shared
 * with the dialog's dismiss says that the page has been answered.
 */
class LogRecord(
    private val request: Any,
    private val owner: Any,
    private val answered: Ref.BooleanRef,
    private val kind: Int,
) : CancelListener {
    override fun cancel() {
        answered.element = true
        when (request) {
            is permissions.dispatcher.PermissionRequest -> request.cancel()
            is permissions.PermissionCallback -> request.cancel()
        }
    }
}
