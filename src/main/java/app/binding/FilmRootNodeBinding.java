/*
 * Inflates and checks the layout_root_node_film tree, a ConstraintLayout root that must contain
 * img_arrow and tv_name. bind checks both through m6.s_2.i but stores only the root.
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

public final class FilmRootNodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FilmRootNodeBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FilmRootNodeBinding bind(View rootView2) {
        // img_arrow is checked first, so when both calls return null the exception names
        // img_arrow. It names tv_name only when img_arrow gave a view.
        int id = R.id.img_arrow;
        if (((ImageView) m6.s_2.i(R.id.img_arrow, rootView2)) != null) {
            id = R.id.tv_name;
            if (((TextView) m6.s_2.i(R.id.tv_name, rootView2)) != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout, even
                // though both child checks passed.
                return new FilmRootNodeBinding((ConstraintLayout) rootView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static FilmRootNodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilmRootNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_root_node_film, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
