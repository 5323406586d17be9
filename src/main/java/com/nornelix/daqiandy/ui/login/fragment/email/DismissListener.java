/*
 * Closes a login sheet from its bottom-sheet behavior. onStateChanged acts only on
 * BottomSheetBehavior.STATE_HIDDEN, value 5, while onSlide and the six click handlers do nothing.
 * The type given to the constructor must match target's class, because each branch casts target
 * without checking it.
 */
package com.nornelix.daqiandy.ui.login.fragment.email;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet callback in which type fixes the class of target. Types 0 to 4 are fragments that
 * get dismissed. Any other type treats target as a BottomSheetDialog and cancels it.
 */
public final class DismissListener extends BottomSheetBehavior.BottomSheetCallback {
    public final int type;
    public final Object target;

    /**
     * A mismatched pair is not caught here; the ClassCastException comes only when the sheet is
     * first hidden.
     */
    public DismissListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    private final void onCancelClick(View view) {
    }

    private final void onConfirmClick(View view) {
    }

    private final void onAgreeClick(View view) {
    }

    private final void onPolicyClick(View view) {
    }

    private final void onRetryClick(View view) {
    }

    private final void onSkipClick(View view) {
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        // No branch reads slideOffset, so a partial drag never closes the sheet; only
        // onStateChanged does.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    // Closes the owning sheet once the reported state is 5.
    @Override
    public final void onStateChanged(View view, int state) {
        switch (type) {
            case 0:
                // Only state 5 acts, so a sheet that is expanded, collapsed, dragging or settling
                // stays open.
                if (state == 5) {
                    ((EmailCodeBottomSheetFragment) this.target).dismiss();
                }
                break;
            case 1:
                if (state == 5) {
                    ((com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment) this.target).dismiss();
                }
                break;
            case 2:
                if (state == 5) {
                    ((com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment) this.target).dismiss();
                }
                break;
            case 3:
                if (state == 5) {
                    ((com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet) this.target).dismiss();
                }
                break;
            case 4:
                if (state == 5) {
                    ((com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment) this.target).dismiss();
                }
                break;
            // Cancelling rather than dismissing also runs any cancel listener set on the dialog
            // before it closes.
            default:
                if (state == 5) {
                    ((BottomSheetDialog) this.target).cancel();
                }
                break;
        }
    }
}
