/*
 * Binds the game pay-back dialog layout, whose root is a LinearLayout, and exposes only the
 * confirm control. bind checks tv_confirm and then tv_content, and throws naming the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class GamePayBackDialogBinding implements RootBinding {
    /**
     * Bound from the view with id tv_confirm, which must be a LinearLayout or the cast in bind
     * throws ClassCastException.
     */
    public final LinearLayout confirmButton;
    public final LinearLayout root;

    public GamePayBackDialogBinding(LinearLayout rootView, LinearLayout confirmButton) {
        this.root = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static GamePayBackDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static GamePayBackDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_game_pay_back_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static GamePayBackDialogBinding bind(View rootView) {
        int id = R.id.tv_confirm;
        LinearLayout confirmButton = (LinearLayout) ViewLookup.findChildView(id, rootView);
        if (confirmButton != null) {
            int id2 = R.id.tv_content;
            // tv_content is checked for presence only and not kept. If tv_confirm exists and
            // tv_content is missing, id becomes id2, so the message names tv_content.
            if (((TextView) ViewLookup.findChildView(id2, rootView)) != null) {
                return new GamePayBackDialogBinding((LinearLayout) rootView, confirmButton);
            }
            id = id2;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
