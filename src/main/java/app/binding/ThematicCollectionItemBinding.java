/*
 * Binds rlv_thematic_collection_item by checking nine ids in order, and keeps only the
 * ConstraintLayout root. Each result is cast to its declared class and null-checked, so bind acts
 * as a structure check on the inflated item. An absent or wrongly typed child throws before the
 * object exists. inflate builds the tree and passes it to bind.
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
import androidx.constraintlayout.widget.Group;

import com.hugewaves.vidiwave.R;
import com.lihang.ShadowLayout;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ThematicCollectionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ThematicCollectionItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThematicCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThematicCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.rlv_thematic_collection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThematicCollectionItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            id = R.id.group_root;
            // group_root must be a ConstraintLayout Group; a view of another class fails this cast
            // before the null check.
            Group groupRoot = (Group) s_2.i(R.id.group_root, rootView);
            if (groupRoot == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = (ImageView) s_2.i(R.id.img1, rootView);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = (ImageView) s_2.i(R.id.img2, rootView);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = (ImageView) s_2.i(R.id.img3, rootView);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.ll_add;
            LinearLayout llAdd = (LinearLayout) s_2.i(R.id.ll_add, rootView);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.mShadowLayout2;
            // mShadowLayout2 and mShadowLayout3 are both cast to com.lihang.ShadowLayout; a view
            // of a different class under either id throws a ClassCastException.
            ShadowLayout mShadowLayout2 = (ShadowLayout) s_2.i(R.id.mShadowLayout2, rootView);
            if (mShadowLayout2 == null) {
                break missingId;
            }

            id = R.id.mShadowLayout3;
            ShadowLayout mShadowLayout3 = (ShadowLayout) s_2.i(R.id.mShadowLayout3, rootView);
            if (mShadowLayout3 == null) {
                break missingId;
            }

            id = R.id.root;
            // The view with id root goes into its own local and is not stored; only rootView
            // reaches the constructor.
            ConstraintLayout root = (ConstraintLayout) s_2.i(R.id.root, rootView);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = (TextView) s_2.i(R.id.tv_type_name, rootView);
            if (tvTypeName == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ThematicCollectionItemBinding((ConstraintLayout) rootView);
        }
        // Example: if img1 passes but img2 is null, id equals R.id.img2, and img3 through
        // tv_type_name are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
