/*
 * Wraps the cricket squads fragment layout so its views can be used as typed fields. The inflate
 * overloads load the layout and hand its top view to bind. bind checks ten child ids in a fixed
 * order and, only when each call returns non-null, builds the object with the top view cast to
 * NestedScrollView. If a check fails, bind throws a NullPointerException naming that id, so no
 * partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for fragment_cricket_squads.xml
 *
 * Required views: adsView, ctAds, root, substitution, substitution_recycler, team1_image, team1_name, team2_image, team2_name, team_recycler
 */
public final class CricketSquadsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top view, cast in bind and returned by getRoot; not the same view as
     * rootLayout.
     */
    public final NestedScrollView root;

    public final NativeAdsView adsView;

    public final ConstraintLayout ctAds;


    /**
     * Holds the child whose id is R.id.root, which bind reads into a local also called root; the
     * field named root is the top view instead.
     */
    public final LinearLayout rootLayout;

    public final TextView substitution;

    public final RecyclerView substitutionRecycler;

    public final ImageView team1Image;

    public final TextView team1Name;

    public final ImageView team2Image;

    public final TextView team2Name;

    public final RecyclerView teamRecycler;

    /**
     * Stores each view as given with no checks; only bind guarantees that every argument is
     * non-null.
     */
    public CricketSquadsBinding(NestedScrollView root, NativeAdsView adsView, ConstraintLayout ctAds,
                               LinearLayout rootLayout, TextView substitution, RecyclerView substitutionRecycler, ImageView team1Image, TextView team1Name,
                               ImageView team2Image, TextView team2Name, RecyclerView teamRecycler) {
        this.root = root;
        this.adsView = adsView;
        this.ctAds = ctAds;
        this.rootLayout = rootLayout;
        this.substitution = substitution;
        this.substitutionRecycler = substitutionRecycler;
        this.team1Image = team1Image;
        this.team1Name = team1Name;
        this.team2Image = team2Image;
        this.team2Name = team2Name;
        this.teamRecycler = teamRecycler;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CricketSquadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CricketSquadsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root's layout params are built for it; attaching
        // happens in the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cricket_squads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CricketSquadsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Labeled block: a null result breaks out with id still holding that view's id, which
        // skips the return and reaches the throw. Example: if adsView resolves but ctAds does not,
        // id equals R.id.ctAds and the message names ctAds.
        missingId:
        {
            id = R.id.adsView;
            NativeAdsView adsView = m6.s_2.i(R.id.adsView, rootView);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.ctAds;
            ConstraintLayout ctAds = m6.s_2.i(R.id.ctAds, rootView);
            if (ctAds == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = m6.s_2.i(R.id.root, rootView);
            if (root == null) {
                break missingId;
            }

            id = R.id.substitution;
            TextView substitution = m6.s_2.i(R.id.substitution, rootView);
            if (substitution == null) {
                break missingId;
            }

            id = R.id.substitution_recycler;
            RecyclerView substitutionRecycler = m6.s_2.i(R.id.substitution_recycler, rootView);
            if (substitutionRecycler == null) {
                break missingId;
            }

            id = R.id.team1_image;
            ImageView team1Image = m6.s_2.i(R.id.team1_image, rootView);
            if (team1Image == null) {
                break missingId;
            }

            id = R.id.team1_name;
            TextView team1Name = m6.s_2.i(R.id.team1_name, rootView);
            if (team1Name == null) {
                break missingId;
            }

            id = R.id.team2_image;
            ImageView team2Image = m6.s_2.i(R.id.team2_image, rootView);
            if (team2Image == null) {
                break missingId;
            }

            id = R.id.team2_name;
            TextView team2Name = m6.s_2.i(R.id.team2_name, rootView);
            if (team2Name == null) {
                break missingId;
            }

            id = R.id.team_recycler;
            RecyclerView teamRecycler = m6.s_2.i(R.id.team_recycler, rootView);
            if (teamRecycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // NestedScrollView, and that exception replaces the missing-view message.
            return new CricketSquadsBinding((NestedScrollView) rootView, adsView, ctAds, root,
                    substitution, substitutionRecycler, team1Image, team1Name, team2Image,
                    team2Name, teamRecycler);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message gives
        // the exact resource that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
