/*
 * Menu popup bound to a b_2 presenter, built either from a submenu (type 0) or from a whole menu
 * (type 1). Both constructors copy the presenter's x into presenterCallback and pass it to the
 * popup view when one already exists. On dismissal, the type decides which presenter fields are
 * reset before the base class finishes the dismissal.
 */
package ui.compat;

import android.content.Context;
import android.view.View;

import callbacks.PresenterCallback;

import com.hugewaves.vidiwave.R;

import menu.MenuModel;
import menu.MenuPopup;
import menu.MenuPopupView;
import menu.SubMenuModel;

public final class OverflowMenuPopup extends MenuPopup {
    @Override
    public final void onPopupDismissed() {
        switch (type) {
            // Submenu popup: clears the presenter's u and resets its y to zero.
            case 0 -> {
                androidx.appcompat.widget.b_2 presenter = owner;
                presenter.u = null;
                presenter.y = 0;
                super.onPopupDismissed();
            }
            // Menu popup: closes the presenter's c menu with true when there is one, then clears
            // t.
            default -> {
                androidx.appcompat.widget.b_2 presenter = owner;
                MenuModel menu = presenter.c;
                if (menu != null) {
                    menu.close(true);
                }
                presenter.t = null;
                super.onPopupDismissed();
            }
        }
    }

    public OverflowMenuPopup(androidx.appcompat.widget.b_2 presenter, Context context, SubMenuModel subMenuBuilder, View view) {
        super(context, subMenuBuilder, view, false, R.attr.actionOverflowMenuStyle, 0);
        type = 0;
        owner = presenter;
        // When bit 0x20 of the submenu item's flags is clear, the anchor becomes the presenter's j
        // view, or its h when j is null. When the bit is set, the view passed in stays the anchor.
        if ((subMenuBuilder.item.flags & 0x20) != 32) {
            View overflowView = owner.j;
            View parentView = overflowView == null ? (View) owner.h : overflowView;
            anchorView = parentView;
        }
        PresenterCallback menu = (PresenterCallback) (presenterCallback = presenter.x);
        MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(menu);
        }
    }

    public final int type;

    public final androidx.appcompat.widget.b_2 owner;

    public OverflowMenuPopup(androidx.appcompat.widget.b_2 presenter, Context context, MenuModel menuBuilder, View view) {
        super(context, menuBuilder, view, true, R.attr.actionOverflowMenuStyle, 0);
        type = 1;

        owner = presenter;
        gravity = 8388613;
        PresenterCallback menu = (PresenterCallback) (presenterCallback = presenter.x);
        MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(menu);
        }
    }
}
