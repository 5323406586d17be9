package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.fragment_update_tv
 */
public final class UpdateTvBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only the root is kept. The eleven children checked in bind are not exposed, so callers that
     * need them must look them up from root.
     */
    public UpdateTvBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    /**
     * Get the root view of this binding.
     *
     * @return ConstraintLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link UpdateTvBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static UpdateTvBinding bind(@NonNull View rootView) {
        int id;

        // Every child below is required even though none is stored. Removing any of these ids from
        // the layout makes bind throw, and the first missing id in this order is the one reported.
        missingId: {
            id = R.id.ct;
            ConstraintLayout ctConstraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
            if (ctConstraintLayout == null) break missingId;

            id = R.id.img_forget;
            ImageView imgForgetImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (imgForgetImageView == null) break missingId;

            id = R.id.ll_close;
            ConstraintLayout llCloseConstraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
            if (llCloseConstraintLayout == null) break missingId;

            id = R.id.ll_forget;
            FrameLayout llForgetFrameLayout = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (llForgetFrameLayout == null) break missingId;

            id = R.id.pb;
            ProgressBar pbProgressBar = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
            if (pbProgressBar == null) break missingId;

            id = R.id.rl_pb;
            RelativeLayout rlPbRelativeLayout = (RelativeLayout) ViewLookup.findChildViewById(id, rootView);
            if (rlPbRelativeLayout == null) break missingId;

            id = R.id.tv_content;
            TextView tvContentTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvContentTextView == null) break missingId;

            id = R.id.tv_forget;
            TextView tvForgetTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvForgetTextView == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitleTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvTitleTextView == null) break missingId;

            id = R.id.tv_update;
            // The tv_update view is cast to ConstraintLayout despite its prefix. If it becomes a
            // TextView in the layout, this cast throws ClassCastException.
            ConstraintLayout tvUpdateConstraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
            if (tvUpdateConstraintLayout == null) break missingId;

            id = R.id.tv_update_txt;
            TextView tvUpdateTxtTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvUpdateTxtTextView == null) break missingId;

            return new UpdateTvBinding((ConstraintLayout) rootView);
        }

        // The name lookup runs only on the failure path, so a successful bind never resolves
        // resource names.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link UpdateTvBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static UpdateTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link UpdateTvBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static UpdateTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_update_tv, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
