/*
 * Inflates layout_payment_is_success and exposes its root plus noButton, image and yesButton, with
 * ivClose filled in by the constructor from the root. bind requires five IDs in order (iamge,
 * no_button, text1, view_close, yes_button) and throws NullPointerException naming the first
 * missing one. The view found under iamge becomes the image field, while text1 and the checked
 * view_close are not passed on.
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

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class PaymentSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout noButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView yesButton;

    /** The close button (view_close), looked up from the root. */
    public final ImageView ivClose;

    public PaymentSuccessBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout noButton, @NonNull ImageView image,
            @NonNull TextView yesButton) {
        this.root = root;
        this.noButton = noButton;
        this.image = image;
        this.yesButton = yesButton;
        // Unlike the other fields, this one is resolved from root inside the constructor. A
        // binding built by calling the constructor directly therefore also gets it, and the field
        // is null if root holds no view_close.
        this.ivClose = root.findViewById(R.id.view_close);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_payment_is_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iamge;
            // The ID and variable are spelled iamge; this view is stored as the image field.
            ImageView iamge = (ImageView) s_2.i(id, rootView);
            if (iamge == null) {
                break missingId;
            }

            id = R.id.no_button;
            LinearLayout noButton = (LinearLayout) s_2.i(id, rootView);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = (TextView) s_2.i(id, rootView);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.view_close;
            // viewClose is checked here but then looked up again by the constructor into ivClose.
            ImageView viewClose = (ImageView) s_2.i(id, rootView);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.yes_button;
            TextView yesButton = (TextView) s_2.i(id, rootView);
            if (yesButton == null) {
                break missingId;
            }

            // Argument order is root, noButton, image, yesButton, which differs from the order of
            // the lookups above.
            return new PaymentSuccessBinding((ConstraintLayout) rootView, noButton, iamge,
                    yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
