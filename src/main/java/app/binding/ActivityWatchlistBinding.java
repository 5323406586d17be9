/*
 * Wraps the watchlist activity layout as an androidx ViewBinding. inflate builds the view tree and
 * hands it to bind, which passes eight child ids with the root to m6.s_2.i in a fixed order and
 * needs every result to be non-null before it wraps the root. Only the root ConstraintLayout is
 * kept, and the first id with a null result is thrown by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWatchlistBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityWatchlistBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatchlistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from it without adding
        // the view; adding happens below, before bind runs.
        View root = inflater.inflate(R.layout.activity_watchlis, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchlistBinding bind(@NonNull View rootView) {
        // Tracks the id under check, so after a break it is the first id with a null result; if
        // ct_start passes and ll_close gives null, id is R.id.ll_close.
        int id;
        // break jumps past the return to the throw, so the return is reached only when all eight
        // checks pass.
        missingId:
        {
            id = R.id.ct_start;
            ConstraintLayout ctStart = (ConstraintLayout) m6.s_2.i(R.id.ct_start, rootView);
            if (ctStart == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = (LinearLayout) m6.s_2.i(R.id.ll_close, rootView);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_start;
            RelativeLayout llStart = (RelativeLayout) m6.s_2.i(R.id.ll_start, rootView);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_watch;
            RecyclerView rlvWatch = (RecyclerView) m6.s_2.i(R.id.rlv_watch, rootView);
            if (rlvWatch == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) m6.s_2.i(R.id.textView3, rootView);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = (TextView) m6.s_2.i(R.id.tv_start, rootView);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) m6.s_2.i(R.id.tv_title, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new ActivityWatchlistBinding((ConstraintLayout) rootView);
        }
        // getResourceName gives the package:id/name form, so the case above ends in id/ll_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
