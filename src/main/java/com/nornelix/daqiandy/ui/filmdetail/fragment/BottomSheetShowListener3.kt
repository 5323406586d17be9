/*
 * Does per-screen setup when a bottom sheet dialog is shown. It picks the branch by kind and casts
 * owner to the fragment type that kind expects. Kind 0 stores the sheet's container view on a
 * ResolutionTrackSheet. Kinds 1 to 4, and every other value, open design_bottom_sheet fully and
 * attach a DismissListener for the matching login or code fragment. If a kind is paired with a
 * different owner type, the cast throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.ui.login.fragment.email.DismissListener
import com.nornelix.daqiandy.ui.login.fragment.email.EmailCodeBottomSheetFragment
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.hugewaves.vidiwave.R

class BottomSheetShowListener3(
    val owner: BaseBootSheetDialogFragment<*>,
    val kind: Int,
) : DialogInterface.OnShowListener {

    /**
     * Views are looked up here, after the dialog has been shown; the dialog must be a
     * BottomSheetDialog or the casts throw.
     */
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                // BottomSheetDialog.OnShowListener.
                val self = owner as ResolutionTrackSheet
                val bottomSheet1 =
                    dialog as BottomSheetDialog
                val coordinatorLayout1 =
                    bottomSheet1.findViewById<CoordinatorLayout>(R.id.coordinator)
                // Stored as is, so this is null when the dialog holds no R.id.container view.
                self.bottomSheet =
                    bottomSheet1.findViewById<FrameLayout>(R.id.container)
            }

            1 -> {
                // onShowListener.
                val self = owner as EmailCodeBottomSheetFragment
                val bottomSheet =
                    dialog as BottomSheetDialog
                // as? yields null when the view is missing or is not a FrameLayout, and the !!
                // below then throws NullPointerException.
                val design_bottom_sheet =
                    bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                // 获取该xml的behavior
                val behavior =
                    BottomSheetBehavior.from(design_bottom_sheet!!)

                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height.
                behavior.state = 3
                // The DismissListener code is always one below kind: 1→0, 2→1, 3→2, 4→3, and
                // else→4.
                behavior.addBottomSheetCallback(DismissListener(self, 0))
            }

            2 -> {
                // onShowListener.
                val self = owner as EnterCodeDialogFragment
                val bottomSheet =
                    dialog as BottomSheetDialog
                val design_bottom_sheet =
                    bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                // 获取该xml的behavior
                val behavior =
                    BottomSheetBehavior.from(design_bottom_sheet!!)

                // Same steps as kind 1, for an EnterCodeDialogFragment owner, with listener code
                // 1.
                behavior.state = 3
                behavior.addBottomSheetCallback(DismissListener(self, 1))
            }

            3 -> {
                // onShowListener.
                val self = owner as PhoneLoginFragment
                val bottomSheet =
                    dialog as BottomSheetDialog
                val design_bottom_sheet =
                    bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                // 获取该xml的behavior
                val behavior =
                    BottomSheetBehavior.from(design_bottom_sheet!!)

                // Same steps, for a PhoneLoginFragment owner, with code 2.
                behavior.state = 3
                behavior.addBottomSheetCallback(DismissListener(self, 2))
            }

            4 -> {
                // onShowListener.
                val self = owner as EnterCodeBottomSheet
                val bottomSheet =
                    dialog as BottomSheetDialog
                val design_bottom_sheet =
                    bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                // 获取该xml的behavior
                val behavior =
                    BottomSheetBehavior.from(design_bottom_sheet!!)

                // Same steps, for an EnterCodeBottomSheet owner, with code 3.
                behavior.state = 3
                behavior.addBottomSheetCallback(DismissListener(self, 3))
            }

            else -> {
                // onShowListener.
                val self = owner as WhatsAppLoginFragment
                // Any kind outside 0 to 4, negative values included, lands here and needs a
                // WhatsAppLoginFragment owner.
                val bottomSheet =
                    dialog as BottomSheetDialog
                val design_bottom_sheet =
                    bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                // 获取该xml的behavior
                val behavior =
                    BottomSheetBehavior.from(design_bottom_sheet!!)

                behavior.state = 3
                behavior.addBottomSheetCallback(DismissListener(self, 4))
            }
        }
    }
}
