/*
 * Checks the player's right-side selection popup layout. A RecyclerView of options and a
 * no-quality text must both exist, but the binding keeps only the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class PlayerRightSelectBinding implements RootBinding {
    public final ConstraintLayout rootView;

    public PlayerRightSelectBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PlayerRightSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PlayerRightSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pop_window_player_right_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static PlayerRightSelectBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of the wrong class throws
        // ClassCastException even when the required children are missing.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = R.id.rvSelectView;
        if (((RecyclerView) ViewLookup.findChildView(id, rootView)) != null) {
            int id2 = R.id.tvNoQuality;
            if (((TextView) ViewLookup.findChildView(id2, rootView)) != null) {
                return new PlayerRightSelectBinding(rootLayout);
            }
            // Example: rvSelectView is present and tvNoQuality is absent, which gives id = id2, so
            // the message names tvNoQuality. If rvSelectView is absent, id keeps its first value.
            id = id2;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
