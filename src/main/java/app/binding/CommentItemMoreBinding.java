/*
 * Checks that the comment_item_more layout, rooted at a FrameLayout, contains a TextView with id
 * tv_more, and wraps that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class CommentItemMoreBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public CommentItemMoreBinding(
            @NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the view comes back standalone for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the FrameLayout itself. The view is added to the
        // parent afterwards only when asked, and then bind validates it.
        View root = inflater.inflate(R.layout.comment_item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_more;
            TextView tvMore = (TextView) m6.s_2.i(R.id.tv_more, rootView);
            if (tvMore == null) {
                break missingId;
            }

            return new CommentItemMoreBinding((FrameLayout) rootView);
        }
        // Only reached when tv_more was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
