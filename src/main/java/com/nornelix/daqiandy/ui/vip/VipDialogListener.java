package com.nornelix.daqiandy.ui.vip;

/**
 * Callbacks for a dialog's two buttons and for its dismissal.
 */
public interface VipDialogListener {

    void leftBtnClick();

    void rightBtnClick();

    void closeDialog();

    /** The dialog is shown; most listeners need nothing then. */
    default void onShow() {
    }

}
