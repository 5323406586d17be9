/*
 * Inflates item_detail_nav_highlight and binds its root ConstraintLayout. Before building the
 * binding, bind confirms that llHighlightPlayerContainer, lpHighlightPlayer (a HighlightPlayer)
 * and tvHighlightTitle all exist, in that order. It throws NullPointerException naming the first
 * absent one. None of the three is kept as a field, so the binding carries the root alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.player.HighlightPlayer;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DetailNavHighlightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public DetailNavHighlightBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DetailNavHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailNavHighlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detail_nav_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailNavHighlightBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.llHighlightPlayerContainer;
            LinearLayout llHighlightPlayerContainer = (LinearLayout) s_2.i(id, rootView);
            if (llHighlightPlayerContainer == null) {
                break missingId;
            }

            id = R.id.lpHighlightPlayer;
            // The cast to HighlightPlayer happens right after the lookup, so a view of another
            // type under this ID throws ClassCastException instead of taking the missing-view
            // path.
            HighlightPlayer lpHighlightPlayer = (HighlightPlayer) s_2.i(id, rootView);
            if (lpHighlightPlayer == null) {
                break missingId;
            }

            id = R.id.tvHighlightTitle;
            TextView tvHighlightTitle = (TextView) s_2.i(id, rootView);
            if (tvHighlightTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null.
            return new DetailNavHighlightBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
