/*
 * Binds layout_node_episode, requiring ct_title, img_arrow, rlv_episodes and tv_name in that
 * order, and keeps only the ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind either returns the object or throws an exception naming the first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class NodeEpisodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public NodeEpisodeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NodeEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NodeEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true, addView attaches
        // the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_node_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NodeEpisodeBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            id = R.id.ct_title;
            // ct_title must be a ConstraintLayout; this cast runs before the null check, so a view
            // of the wrong type throws a ClassCastException here.
            ConstraintLayout ctTitle = (ConstraintLayout) s_2.i(R.id.ct_title, rootView);
            if (ctTitle == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = (ImageView) s_2.i(R.id.img_arrow, rootView);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.rlv_episodes;
            // rlv_episodes is cast to RecyclerView; a view of a different class there throws a
            // ClassCastException rather than the missing-view exception.
            RecyclerView rlvEpisodes = (RecyclerView) s_2.i(R.id.rlv_episodes, rootView);
            if (rlvEpisodes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) s_2.i(R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }

            // The four found children are not kept. The root cast throws a ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new NodeEpisodeBinding((ConstraintLayout) rootView);
        }
        // Example: with img_arrow absent, id equals R.id.img_arrow, and rlv_episodes and tv_name
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
