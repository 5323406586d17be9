/*
 * Inflates rlv_comment_empty_item and returns a binding that exposes only the root
 * ConstraintLayout. bind still requires the img and tv_tip children. It checks them in that order
 * and throws NullPointerException with the resource name of the first one missing, so a layout
 * without them fails at bind time rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class CommentEmptyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public CommentEmptyItemBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only on request; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.rlv_comment_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentEmptyItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = (ImageView) s_2.i(id, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) s_2.i(id, rootView);
            if (tvTip == null) {
                break missingId;
            }

            // Neither checked child is stored in the binding; it holds the root alone.
            return new CommentEmptyItemBinding((ConstraintLayout) rootView);
        }
        // If img is present but tv_tip is not, id still holds R.id.tv_tip here and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
