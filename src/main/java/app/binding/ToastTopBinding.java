/*
 * Checks that the layout_toast_top tree, a ConstraintLayout root, contains ct_top_tip, img_ad_top
 * and tv_top_tip, then wraps only the root. inflate creates the tree and sends it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class ToastTopBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ToastTopBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ToastTopBinding bind(View rootView2) {
        int id = R.id.ct_top_tip;
        // ct_top_tip is also cast to ConstraintLayout, so the nested container must be that class.
        // Its check comes first, so if it gives null the message names ct_top_tip regardless of
        // the other two.
        if (((ConstraintLayout) m6.s_2.i(R.id.ct_top_tip, rootView2)) != null) {
            id = R.id.img_ad_top;
            if (((ImageView) m6.s_2.i(R.id.img_ad_top, rootView2)) != null) {
                id = R.id.tv_top_tip;
                if (((TextView) m6.s_2.i(R.id.tv_top_tip, rootView2)) != null) {
                    return new ToastTopBinding((ConstraintLayout) rootView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static ToastTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters during inflation and receives the view only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toast_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
