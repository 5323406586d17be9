/*
 * Binds the rlv_comment_child_item layout, whose root must be a ConstraintLayout, and keeps only
 * that root. bind requires five ids to give non-null results, checked in order, before it builds
 * the object. The inflate overloads build the tree and pass it to bind.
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

public final class CommentChildItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CommentChildItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens separately
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.rlv_comment_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentChildItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            // Checks run in the order img_chile_head, tv_author, tv_content, tv_date, tv_name. The
            // first null result ends the checks, so only one missing view is reported even if
            // several are absent.
            id = R.id.img_chile_head;
            ImageView imgChileHead = (ImageView) s_2.i(R.id.img_chile_head, rootView);
            if (imgChileHead == null) {
                break missingId;
            }

            id = R.id.tv_author;
            // A found view of a class other than TextView fails this cast with a
            // ClassCastException, not the missing-view exception.
            TextView tvAuthor = (TextView) s_2.i(R.id.tv_author, rootView);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) s_2.i(R.id.tv_content, rootView);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) s_2.i(R.id.tv_date, rootView);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) s_2.i(R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }

            // The found children are not kept; they only have to exist. The cast throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new CommentChildItemBinding((ConstraintLayout) rootView);
        }
        // Example: with tv_author absent, id equals R.id.tv_author when the break runs, and the
        // message ends with that id's resource name; tv_content and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
