/*
 * Shows a spinner's choices in a single-choice dialog instead of a drop-down list. setAdapter and
 * setPromptText store the adapter and the title. showPopup builds and shows a ChoiceDialog from
 * them, with the spinner's current position checked, and a tap on a row reaches onClick, which
 * updates the spinner and dismisses. The dialog field is non-null only between showPopup and
 * dismiss, and both isShowing and dismiss read it. The background and offset setters are ignored,
 * and the matching getters return null or 0.
 */
package ui.compat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.widget.AppCompatSpinner;

import dialog.ChoiceDialog;
import dialog.ChoiceDialogBuilder;
import dialog.ChoiceParams;

public final class SpinnerDialogPopup implements SpinnerPopup, DialogInterface.OnClickListener {
    @Override
    public final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Clearing the field after dismissing makes a second dismiss a no-op and lets
            // isShowing report false.
            dialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final CharSequence getHintText() {
        return hintText;
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Tapping row 3 sets the spinner to position 3. Only if an item click listener is set does
        // it also call performItemClick with a null view and adapter.getItemId(3).
        AdapterView spinnerView = spinner;
        spinnerView.setSelection(i);
        if (spinnerView.getOnItemClickListener() != null) {
            spinnerView.performItemClick(null, i, adapter.getItemId(i));
        }
        dismiss();
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        // The adapter must be a LogOffConfirmViewModel; any other ListAdapter fails this cast with
        // a ClassCastException.
        this.adapter = (LogOffConfirmViewModel) adapter;
    }

    @Override
    public final void setBackground(Drawable background) {
    }

    @Override
    public final void setDropDownHorizontalOffset(int horizontalOffset) {
    }

    @Override
    public final void setHorizontalOffset(int horizontalOffset) {
    }

    @Override
    public final void setPromptText(CharSequence hintText) {
        this.hintText = hintText;
    }

    @Override
    public final void setVerticalOffset(int verticalOffset) {
    }

    @Override
    public final void showPopup(int textDirection, int textAlignment) {
        // Without an adapter nothing is built, so the popup stays closed and dialog stays null.
        if (adapter == null) {
            return;
        }
        AppCompatSpinner spinnerView = spinner;
        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(spinnerView.getPopupContext());
        CharSequence hint = hintText;
        if (hint != null) {
            builder.setTitle(hint);
        }
        LogOffConfirmViewModel adapter = this.adapter;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        ChoiceParams params = builder.params;
        params.adapter = adapter;
        params.onClickListener = this;
        params.checkedItem = selectedItemPosition;
        params.singleChoice = true;
        // Text direction and alignment are applied to the list after create and before show, so
        // the dialog first appears already configured.
        AlertController$RecycleListView listView = (this.dialog = builder.create()).controller.listView;
        DelayedDismissRunnable.setTextDirection(listView, textDirection);
        DelayedDismissRunnable.setTextAlignment(listView, textAlignment);
        this.dialog.show();
    }

    public SpinnerDialogPopup(AppCompatSpinner spinnerView) {
        this.spinner = spinnerView;
    }

    public final AppCompatSpinner spinner;
    public LogOffConfirmViewModel adapter;
    public CharSequence hintText;
    public ChoiceDialog dialog;
}
