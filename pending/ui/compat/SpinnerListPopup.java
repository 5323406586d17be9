/*
 * Drop-down list popup for a spinner, built on ListPopupBase and anchored to the spinner as a
 * modal, focusable window. showPopup sizes and places the window through updateDropDownWidth and
 * shows it. It then puts the list into single-choice mode with the spinner's current position
 * selected and checked. When the popup was not already open, it adds a SportLiveLayoutListener to
 * the spinner's view tree and pairs it with a SpinnerPopupDismissListener that removes the
 * listener on dismiss.
 */
package ui.compat;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

import com.nornelix.daqiandy.ui.sportlive.SportLiveLayoutListener;

import listeners.PopupListener;

public final class SpinnerListPopup extends ListPopupBase implements SpinnerPopup {
    @Override
    public final CharSequence getHintText() {
        return hintText;
    }

    @Override
    public final void setPromptText(CharSequence hintText) {
        this.hintText = hintText;
    }

    @Override
    public final void setDropDownHorizontalOffset(int offset) {
        dropDownHorizontalOffset = offset;
    }

    @Override
    public final void showPopup(int textDirection, int textAlignment) {
        PopupWindow popupWindow = this.popupWindow;
        // Whether the window was open before this call is captured before show(), because that
        // value decides below whether listeners are added.
        boolean showing = popupWindow.isShowing();
        updateDropDownWidth();
        popupWindow.setInputMethodMode(2);
        show();
        AbsListView listView = dropDownList;
        listView.setChoiceMode(1);
        DelayedDismissRunnable.setTextDirection(listView, textDirection);
        DelayedDismissRunnable.setTextAlignment(listView, textAlignment);
        AppCompatSpinner spinnerView = spinner;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        CricketAdapter popupList = this.dropDownList;
        // The selection is restored only while the window is showing and has a list, and the item
        // is checked only when the choice mode is not 0.
        if (popupWindow.isShowing() && popupList != null) {
            popupList.setListSelectionHidden(false);
            popupList.setSelection(selectedItemPosition);
            if (popupList.getChoiceMode() != 0) {
                popupList.setItemChecked(selectedItemPosition, true);
            }
        }
        // Skipping this when the popup was already open keeps repeated showPopup calls from
        // stacking extra layout listeners.
        if (!showing) {
            ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                SportLiveLayoutListener layoutListener = new SportLiveLayoutListener(this, 5);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new SpinnerPopupDismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        adapter = (LogOffConfirmViewModel) listAdapter;
    }

    /**
     * Sets the content width from the spinner's g, then horizontalOffset. The spinner's h rect
     * receives the background padding, and paddingOffset becomes the right padding in RTL, minus
     * the left padding otherwise, and zero when there is no background.
     */
    public final void updateDropDownWidth() {
        AppCompatSpinner spinnerView = spinner;
        Rect padding = spinnerView.h;
        PopupWindow popupWindow = this.popupWindow;
        Drawable background = popupWindow.getBackground();
        int paddingOffset = 0;
        int contentWidth = 0;
        if (background != null) {
            background.getPadding(padding);
            if (ViewCompatUtils.isLayoutRtl(spinnerView)) {
                paddingOffset = padding.right;
            } else {
                paddingOffset = -padding.left;
            }
        } else {
            padding.right = 0;
            padding.left = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int dropDownWidth = spinnerView.g;
        // With g at -2, the width measured by the spinner's a() is capped at the screen width
        // minus the background padding, then raised to at least the inner width. For example,
        // measured 500 on a screen of 400 with padding 8 and 8 gives 384; a 300-wide spinner
        // padded 16 and 16 gives max(384, 268) = 384.
        if (dropDownWidth == -2) {
            int measuredWidth = spinnerView.a(adapter, popupWindow.getBackground());
            int maxWidth = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels - padding.left - padding.right;
            if (measuredWidth <= maxWidth) {
                contentWidth = measuredWidth;
            } else {
                contentWidth = maxWidth;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(dropDownWidth);
        }
        // LTR example: paddingLeft 16, offset 0 and background left padding 8 give 16 + 0 - 8 = 8.
        // RTL example: width 300, paddingRight 16, popupWidth 200 and right padding 8 give 300 -
        // 16 - 200 - 0 + 8 = 92.
        horizontalOffset = ViewCompatUtils.isLayoutRtl(spinnerView) ? ((width - paddingRight) - popupWidth) - dropDownHorizontalOffset + paddingOffset : paddingLeft + dropDownHorizontalOffset + paddingOffset;
    }

    public SpinnerListPopup(AppCompatSpinner spinnerView, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.tempRect = new Rect();
        this.spinner = spinnerView;
        anchorView = spinnerView;
        modal = true;
        popupWindow.setFocusable(true);
        popupListener = new PopupListener(this, 1);
    }

    public final AppCompatSpinner spinner;

    public LogOffConfirmViewModel adapter;

    public CharSequence hintText;

    public final Rect tempRect;

    public int dropDownHorizontalOffset;
}
