/*
 * Inflates the layout_classifications_premium layout and wraps its root ConstraintLayout together
 * with three of its children in one object. Both inflate overloads end in bind. bind checks six
 * child IDs in a fixed order and throws NullPointerException naming the first one whose lookup
 * returns null. Only llClassificationMore, rvClassification and tvLabelTitle are kept as fields.
 * iv_category_option, ivClassificationMore and vLabel are checked for presence but then dropped.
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

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ClassificationsPremiumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout llClassificationMore;

    @NonNull
    public final RecyclerView rvClassification;

    @NonNull
    public final TextView tvLabelTitle;

    public ClassificationsPremiumBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout llClassificationMore, @NonNull RecyclerView rvClassification,
            @NonNull TextView tvLabelTitle) {
        this.root = root;
        this.llClassificationMore = llClassificationMore;
        this.rvClassification = rvClassification;
        this.tvLabelTitle = tvLabelTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ClassificationsPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassificationsPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a non-null parent, the inflater then builds
        // layout params from parent while the view stays detached, and attaching happens below
        // only when asked.
        View root = inflater.inflate(R.layout.layout_classifications_premium, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassificationsPremiumBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_category_option;
            ImageView ivCategoryOption = (ImageView) s_2.i(id, rootView);
            if (ivCategoryOption == null) {
                break missingId;
            }

            id = R.id.ivClassificationMore;
            ImageView ivClassificationMore = (ImageView) s_2.i(id, rootView);
            if (ivClassificationMore == null) {
                break missingId;
            }

            id = R.id.llClassificationMore;
            LinearLayout llClassificationMore = (LinearLayout) s_2.i(id, rootView);
            if (llClassificationMore == null) {
                break missingId;
            }

            id = R.id.rvClassification;
            RecyclerView rvClassification = (RecyclerView) s_2.i(id, rootView);
            if (rvClassification == null) {
                break missingId;
            }

            id = R.id.tvLabelTitle;
            TextView tvLabelTitle = (TextView) s_2.i(id, rootView);
            if (tvLabelTitle == null) {
                break missingId;
            }

            id = R.id.vLabel;
            ImageView vLabel = (ImageView) s_2.i(id, rootView);
            if (vLabel == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException even after all six children were found.
            return new ClassificationsPremiumBinding((ConstraintLayout) rootView,
                    llClassificationMore, rvClassification, tvLabelTitle);
        }
        // Reached only through a break, with id holding the last ID assigned. For example, if
        // rvClassification is missing, the first three checks pass and the message names
        // rvClassification's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
