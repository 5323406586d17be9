package androidx.core.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted by the login code sheets (kind 3 phone, kind 4 WhatsApp) once their view is laid out:
 * the sheet's peek height becomes the view's measured height, so the sheet opens whole.
 */
class SheetPeekHeightUpdater(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val params = (view.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        (params.behavior as? BottomSheetBehavior<*>)?.peekHeight = view.measuredHeight
    }
}
