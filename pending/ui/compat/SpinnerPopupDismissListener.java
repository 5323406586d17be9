/*
 * Undoes what SpinnerListPopup.showPopup set up: when the popup closes, it removes the paired
 * SportLiveLayoutListener from the spinner's view tree, and skips the removal when the spinner has
 * no ViewTreeObserver.
 */
package ui.compat;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.nornelix.daqiandy.ui.sportlive.SportLiveLayoutListener;

public final class SpinnerPopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = popup.spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
        }
    }

    public SpinnerPopupDismissListener(SpinnerListPopup spinnerListPopup, SportLiveLayoutListener sportLiveLayoutListener) {
        this.popup = spinnerListPopup;
        this.layoutListener = sportLiveLayoutListener;
    }

    public final SpinnerListPopup popup;
    public final SportLiveLayoutListener layoutListener;
}
