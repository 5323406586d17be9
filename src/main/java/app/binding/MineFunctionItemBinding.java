/*
 * Binds the rlv_mine_function_item layout, a RelativeLayout root that must contain a MineItemView
 * under R.id.mivItem. bind checks that single id and returns a binding holding only the root, or
 * throws naming mivItem. inflate builds the tree, optionally attaches it, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nornelix.daqiandy.widgets.MineItemView;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class MineFunctionItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    public MineFunctionItemBinding(@androidx.annotation.NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static MineFunctionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MineFunctionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.rlv_mine_function_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MineFunctionItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // With a single required id, no tracking variable is needed; the error below names
        // R.id.mivItem directly.
        MineItemView mivItem = (MineItemView) s_2.i(R.id.mivItem, rootView);
        if (mivItem != null) {
            // This cast throws ClassCastException if the root is not a RelativeLayout; the checked
            // MineItemView is reachable afterwards only through the root.
            return new MineFunctionItemBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mivItem)));
    }
}
