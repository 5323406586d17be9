/*
 * Binds the layout_live_player_front_view tree, a ConstraintLayout root that must contain
 * startPlayFull. The binding keeps only the root, and inflate creates the tree, attaches it only
 * when asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class LivePlayerFrontViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LivePlayerFrontViewBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static LivePlayerFrontViewBinding bind(View rootView2) {
        // With a single required id, id never changes, so the exception message always names
        // startPlayFull.
        int id = R.id.startPlayFull;
        if (((ImageView) m6.s_2.i(R.id.startPlayFull, rootView2)) != null) {
            return new LivePlayerFrontViewBinding((ConstraintLayout) rootView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static LivePlayerFrontViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LivePlayerFrontViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_live_player_front_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
