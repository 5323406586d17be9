/*
 * Binds the fragment_bottom_select_seasons layout, exposing its LinearLayout root and the
 * RecyclerView with ID rvSeasonList. inflate passes the root to bind, which casts the root, checks
 * the list, and throws a NullPointerException naming the ID if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class SeasonSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The one child kept by the binding, found under rvSeasonList and cast to RecyclerView.
     */
    @NonNull
    public final RecyclerView seasonList;

    public SeasonSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView seasonList) {
        this.rootLayout = rootView;
        this.seasonList = seasonList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SeasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeasonSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root, not the parent; addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottom_select_seasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeasonSelectBinding bind(@NonNull View rootView) {
        // The root is cast first, then the required season list is checked.
        LinearLayout rootView1 = (LinearLayout) rootView;
        int id;
        missingId: {
            id = R.id.rvSeasonList;
            // A child of another type under rvSeasonList fails with ClassCastException before the
            // null check.
            RecyclerView seasonList = (RecyclerView) s_2.i(R.id.rvSeasonList, rootView);
            if (seasonList == null) {
                break missingId;
            }

            // rootView1 was cast before the lookup, so a non-LinearLayout root has already failed
            // by this point.
            return new SeasonSelectBinding(rootView1, seasonList);
        }
        // Only reached when rvSeasonList is missing; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
