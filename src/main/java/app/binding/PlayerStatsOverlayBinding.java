/*
 * Wraps the layout_player_stats_overlay layout. bind requires a close TextView, a content TextView
 * and a title TextView under a ConstraintLayout root, checked in that order, and the returned
 * binding holds only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class PlayerStatsOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public PlayerStatsOverlayBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static PlayerStatsOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerStatsOverlayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_player_stats_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerStatsOverlayBinding bind(View rootView) {
        // The cast comes before the ID checks, so a root that is not a ConstraintLayout throws
        // ClassCastException first. For example, a layout with the wrong root type and no
        // tvPlayerStatsTitle fails on the cast and never reaches the title check.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id;
        id = R.id.tvClosePlayerStats;
        TextView tvClosePlayerStats = (TextView) s_2.i(R.id.tvClosePlayerStats, rootView);
        if (tvClosePlayerStats != null) {
            id = R.id.tvPlayerStatsContent;
            TextView tvPlayerStatsContent = (TextView) s_2.i(R.id.tvPlayerStatsContent, rootView);
            if (tvPlayerStatsContent != null) {
                id = R.id.tvPlayerStatsTitle;
                TextView tvPlayerStatsTitle = (TextView) s_2.i(R.id.tvPlayerStatsTitle, rootView);
                if (tvPlayerStatsTitle != null) {
                    return new PlayerStatsOverlayBinding(rootLayout);
                }
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
