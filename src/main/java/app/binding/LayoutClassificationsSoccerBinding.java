/*
 * Wraps the layout_classifications_soccer layout as a ViewBinding that keeps the root
 * ConstraintLayout and the vLabel view. inflate builds the tree and hands it to bind, which sends
 * five ids with the root to m6.s_2.i in order and casts each result to its view type. It wraps the
 * root only when all five are non-null; otherwise it throws a NullPointerException naming the
 * first null one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class LayoutClassificationsSoccerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View vLabel;

    /**
     * Stores the two views from bind; it checks nothing.
     */
    public LayoutClassificationsSoccerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View vLabel) {
        this.rootView = rootView;
        this.vLabel = vLabel;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClassificationsSoccerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClassificationsSoccerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent shapes layout params only; attaching waits for the flag, which needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.layout_classifications_soccer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClassificationsSoccerBinding bind(@NonNull View rootView) {
        // Last id tried; if the first two pass and rvClassification gives null, the break leaves
        // R.id.rvClassification here for the message.
        int id;
        missingId:
        {
            id = R.id.ivClassificationMore;
            ImageView ivClassificationMore = (ImageView) m6.s_2.i(R.id.ivClassificationMore, rootView);
            if (ivClassificationMore == null) {
                break missingId;
            }

            id = R.id.llClassificationMore;
            LinearLayout llClassificationMore = (LinearLayout) m6.s_2.i(R.id.llClassificationMore, rootView);
            if (llClassificationMore == null) {
                break missingId;
            }

            id = R.id.rvClassification;
            RecyclerView rvClassification = (RecyclerView) m6.s_2.i(R.id.rvClassification, rootView);
            if (rvClassification == null) {
                break missingId;
            }

            id = R.id.tvLabelTitle;
            TextView tvLabelTitle = (TextView) m6.s_2.i(R.id.tvLabelTitle, rootView);
            if (tvLabelTitle == null) {
                break missingId;
            }

            id = R.id.vLabel;
            // No cast, so any view type under vLabel passes when non-null.
            View vLabel = m6.s_2.i(R.id.vLabel, rootView);
            if (vLabel == null) {
                break missingId;
            }

            // Reached after all five pass; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new LayoutClassificationsSoccerBinding((ConstraintLayout) rootView, vLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
