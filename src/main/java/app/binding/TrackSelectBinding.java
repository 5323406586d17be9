/*
 * Binds the pop_window_player_track_select tree, a ConstraintLayout root with two LinearLayouts,
 * two RecyclerViews and a TextView that must all give non-null results from m6.s_2.i. The binding
 * keeps only the root, so those children are checked but not exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class TrackSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public TrackSelectBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static TrackSelectBinding bind(View rootView2) {
        // The root is cast before any child check, so a root of another class throws
        // ClassCastException immediately, before the null checks run.
        ConstraintLayout layout = (ConstraintLayout) rootView2;
        // The order is llAudio, llSubtitle, rvSelectAudio, rvSelectSubtitle, tvNoSubtitle. If the
        // first three give views but rvSelectSubtitle does not, the message names
        // rvSelectSubtitle.
        int id = R.id.llAudio;
        if (((LinearLayout) m6.s_2.i(R.id.llAudio, rootView2)) != null) {
            id = R.id.llSubtitle;
            if (((LinearLayout) m6.s_2.i(R.id.llSubtitle, rootView2)) != null) {
                id = R.id.rvSelectAudio;
                if (((RecyclerView) m6.s_2.i(R.id.rvSelectAudio, rootView2)) != null) {
                    id = R.id.rvSelectSubtitle;
                    if (((RecyclerView) m6.s_2.i(R.id.rvSelectSubtitle, rootView2)) != null) {
                        id = R.id.tvNoSubtitle;
                        if (((TextView) m6.s_2.i(R.id.tvNoSubtitle, rootView2)) != null) {
                            return new TrackSelectBinding(layout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static TrackSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching; callers that pass attachToParent true must
        // supply a non-null parent.
        View root = inflater.inflate(R.layout.pop_window_player_track_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
