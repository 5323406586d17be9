/*
 * Binds the fragment_sport_live_squads layout, whose root is a FrameLayout, and keeps two of the
 * four ids bind requires: ct_no_data as noDataLayout and soccerLineupView as lineupView. inflate
 * makes the tree detached, adds it to parent when asked, and delegates to bind. bind throws a
 * NullPointerException naming the first id that gives a null result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.SoccerLineupView;
import com.hugewaves.vidiwave.R;

public final class SportLiveSquadsBinding implements ViewBinding {
    /**
     * From ct_no_data; img_empty and tv_content are required by bind but not stored.
     */
    public final ConstraintLayout noDataLayout;
    public final SoccerLineupView lineupView;
    public final FrameLayout rootView;

    public SportLiveSquadsBinding(FrameLayout rootView, ConstraintLayout noDataLayout, SoccerLineupView lineupView) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.lineupView = lineupView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SportLiveSquadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SportLiveSquadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching happens via addView.
        View inflate = inflater.inflate(R.layout.fragment_sport_live_squads, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static SportLiveSquadsBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        id = R.id.ct_no_data;
        ConstraintLayout constraintLayout = (ConstraintLayout) m6.s_2.i(R.id.ct_no_data, rootView);
        if (constraintLayout != null) {
            id = R.id.img_empty;
            if (((ImageView) m6.s_2.i(R.id.img_empty, rootView)) != null) {
                id = R.id.soccerLineupView;
                // soccerLineupView must be a SoccerLineupView; another class throws
                // ClassCastException before the null test.
                SoccerLineupView soccerLineupView = (SoccerLineupView) m6.s_2.i(R.id.soccerLineupView, rootView);
                if (soccerLineupView != null) {
                    id = R.id.tv_content;
                    if (((TextView) m6.s_2.i(R.id.tv_content, rootView)) != null) {
                        return new SportLiveSquadsBinding((FrameLayout) rootView, constraintLayout, soccerLineupView);
                    }
                }
            }
        }
        // If ct_no_data is present but img_empty is not, id is R.id.img_empty and soccerLineupView
        // is never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
