/*
 * Wraps the question image list item, a ConstraintLayout root, after requiring two ImageViews, img
 * and img_delete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class QuestionImgItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public QuestionImgItemBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout's own root. The parent receives it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.rlv_question_img_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionImgItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img;
            ImageView img = (ImageView) m6.s_2.i(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) m6.s_2.i(R.id.img_delete, rootView);
            if (imgDelete == null) {
                break missingId;
            }

            return new QuestionImgItemBinding((ConstraintLayout) rootView);
        }
        // Builds the message from the id left by the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
