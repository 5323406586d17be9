package app.widget.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import ui.compat.ViewCompatUtils;

/**
 * The library type's code moved out of LayoutChangeListener: the default, which sizes appcompat's
 * SearchView suggestion dropdown to its anchor. The app's types 0 to 2 (the short player, the film
 * screen and the shadow layout) stay; the app never constructs this one, so this branch never runs in
 * it; the file stays out of the build.
 */
final class LayoutChangeListenerLibraryInternals {
    final int type;
    final KeyEvent.Callback target;

    LayoutChangeListenerLibraryInternals(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = this.type;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            default:
                int width;
                SearchView searchView = (SearchView) callback;
                AutoCompleteTextView autoCompleteTextView = searchView.p;
                View view = searchView.x;
                // A width of 1 or less means the anchor is not laid out yet, so the dropdown is
                // left unchanged.
                if (view.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.r.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = ViewCompatUtils.isLayoutRtl(searchView);
                    // When M is set, the icon width plus text padding widens the dropdown and
                    // shifts it left.
                    if (searchView.M) {
                        width = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    } else {
                        width = 0;
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In LTR with paddingLeft 16, rect.left 8 and width 0 the offset is 16 - 8 =
                    // 8. In RTL it is -8. The width is 8 + 8 + 0 + 300 - 16 = 300 for a 300 px
                    // anchor.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + width));
                    autoCompleteTextView.setDropDownWidth((rect.left + rect.right + width) + view.getWidth() - paddingLeft);
                    return;
                }
                return;
        }
    }

}
