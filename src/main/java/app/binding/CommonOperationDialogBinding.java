/*
 * Gives typed access to the root and two image children of the dialog_common_operation layout, so
 * callers skip repeated lookups and casts. Both inflate overloads end in bind, which checks each
 * required child in turn and builds the binding only when every one is present; otherwise it
 * throws.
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

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Each field is final and set once in the constructor, so a binding always refers to the same view
 * tree it was built from.
 */
public final class CommonOperationDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgClose;

    public CommonOperationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBg, @NonNull ImageView imgClose) {
        this.rootLayout = rootView;
        this.imgBg = imgBg;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because LayoutInflater would return the parent, not the
        // inflated root, when attaching; a non-null parent still supplies the root's layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_common_operation, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonOperationDialogBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the child
            // whose lookup came back null.
            id = R.id.img_bg;
            ImageView imgBg = (ImageView) s_2.i(R.id.img_bg, rootView);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = (ImageView) s_2.i(R.id.img_close, rootView);
            if (imgClose == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type fails
            // with ClassCastException rather than the missing-ID message.
            return new CommonOperationDialogBinding((ConstraintLayout) rootView, imgBg, imgClose);
        }
        // Example: if img_close is absent, id is R.id.img_close and getResourceName gives its full
        // name in package:id/img_close form, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
