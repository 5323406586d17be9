/*
 * Contract for a spinner's popup, implemented by SpinnerDialogPopup and SpinnerListPopup. It
 * covers showing and dismissing, the adapter and prompt text, and background and offset settings.
 * showPopup receives the text direction and alignment to apply to the list.
 */
package ui.compat;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface SpinnerPopup {
    public abstract void dismiss();

    public abstract Drawable getBackground();

    public abstract CharSequence getHintText();

    public abstract int getHorizontalOffset();

    public abstract int getVerticalOffset();

    public abstract boolean isShowing();

    public abstract void setAdapter(ListAdapter adapter);

    public abstract void setBackground(Drawable background);

    public abstract void setDropDownHorizontalOffset(int offset);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setPromptText(CharSequence promptText);

    public abstract void setVerticalOffset(int offset);

    public abstract void showPopup(int textDirection, int textAlignment);
}
