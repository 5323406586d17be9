/*
 * Binds the activity_vip_help_center layout: a LinearLayout root, a RecyclerView child and a
 * nested TitleBinding for the title view. inflate passes the root to bind, which finds the list,
 * then the title view, wraps the latter with TitleBinding.bind and builds the binding. A missing
 * child throws a NullPointerException naming its resource.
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

public final class VipHelpCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recycler;

    /**
     * A nested binding built from the view under the title ID, not the view itself.
     */
    @NonNull
    public final TitleBinding titleBar;

    public VipHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull TitleBinding titleBar) {
        this.rootLayout = rootView;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VipHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root; with attachToParent true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_vip_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipHelpCenterBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.recycler;
            // A view of another type under the recycler ID fails with ClassCastException before
            // the null check.
            RecyclerView recycler = (RecyclerView) s_2.i(R.id.recycler, rootView);
            if (recycler == null) {
                break missingId;
            }

            // The title is checked after the list, so when both are missing the message names
            // recycler.
            id = R.id.title;
            View title = s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            // Called only with a non-null view; any exception from the nested bind passes out of
            // this method unchanged.
            TitleBinding binding_title = TitleBinding.bind(title);

            return new VipHelpCenterBinding((LinearLayout) rootView, recycler, binding_title);
        }
        // Reached only by a break; id is R.id.recycler or R.id.title, whichever lookup returned
        // null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
