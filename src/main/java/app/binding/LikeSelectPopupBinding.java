/*
 * Inflates pop_window_like_select and wraps its root RelativeLayout. bind requires rl_close,
 * rl_content, rl_dislike and rl_like, checked in that order, and none of them is kept; only the
 * root reaches the constructor. A missing child ends in a NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LikeSelectPopupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public LikeSelectPopupBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LikeSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_window_like_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeSelectPopupBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // The root is cast before any child lookup, so a non-RelativeLayout root throws
            // ClassCastException at once, before the missing-view checks can report anything.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rl_close;
            RelativeLayout rlClose = (RelativeLayout) s_2.i(id, rootView);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = (RelativeLayout) s_2.i(id, rootView);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_dislike;
            RelativeLayout rlDislike = (RelativeLayout) s_2.i(id, rootView);
            if (rlDislike == null) {
                break missingId;
            }

            id = R.id.rl_like;
            RelativeLayout rlLike = (RelativeLayout) s_2.i(id, rootView);
            if (rlLike == null) {
                break missingId;
            }

            // The four looked-up layouts are discarded here; to use them, a caller has to find
            // them again from getRoot().
            return new LikeSelectPopupBinding(rootLayout);
        }
        // Example: with rl_close and rl_content present but rl_dislike absent, the third check
        // breaks and id names rl_dislike.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
