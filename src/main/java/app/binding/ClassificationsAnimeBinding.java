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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.layout_classifications_annime
 */
public final class ClassificationsAnimeBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Held as a plain View, so the layout may use any view type for vLabel.
     */
    @NonNull
    public final View labelView;

    /**
     * Only the root and vLabel are kept. The other six views checked in bind are not exposed.
     */
    public ClassificationsAnimeBinding(@NonNull ConstraintLayout root,
                                       @NonNull View vLabel) {
        this.root = root;
        this.labelView = vLabel;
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
     * Bind a new instance of {@link ClassificationsAnimeBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static ClassificationsAnimeBinding bind(@NonNull View rootView) {
        int id;

        // Seven ids are checked, and all are required. Six are only type-checked by their casts
        // and then discarded, so changing one of their classes in the layout still breaks bind.
        missingId: {
            id = R.id.iv_category_option;
            ImageView iv_category_optionImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (iv_category_optionImageView == null) break missingId;

            id = R.id.ivClassificationMore;
            ImageView ivClassificationMoreImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (ivClassificationMoreImageView == null) break missingId;

            id = R.id.llClassificationMore;
            LinearLayout llClassificationMoreLinearLayout = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (llClassificationMoreLinearLayout == null) break missingId;

            id = R.id.rvClassification;
            RecyclerView rvClassificationRecyclerView = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
            if (rvClassificationRecyclerView == null) break missingId;

            id = R.id.rvClassificationDate;
            RecyclerView rvClassificationDateRecyclerView = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
            if (rvClassificationDateRecyclerView == null) break missingId;

            id = R.id.tvLabelTitle;
            TextView tvLabelTitleTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvLabelTitleTextView == null) break missingId;

            id = R.id.vLabel;
            // No cast here, so vLabel passes whatever view type it is.
            View vLabel = ViewLookup.findChildViewById(id, rootView);
            if (vLabel == null) break missingId;

            // The root must be a ConstraintLayout, or ClassCastException follows the seven
            // successful lookups.
            return new ClassificationsAnimeBinding((ConstraintLayout) rootView, vLabel);
        }

        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link ClassificationsAnimeBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static ClassificationsAnimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ClassificationsAnimeBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static ClassificationsAnimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.layout_classifications_annime, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
