/*
 * Wraps the inflated live TV search channel item, a ConstraintLayout root, with no child fields.
 * bind confirms four children exist by id, two images and two texts, and throws naming the first
 * missing id. Otherwise it returns a binding holding just the root. The inflate overloads build
 * the tree and then go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class LiveTvSearchChannelItemBinding implements ViewBinding {
    /**
     * The only stored view; the child lookups in bind are not kept.
     */
    public final ConstraintLayout rootView;

    public LiveTvSearchChannelItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LiveTvSearchChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated root to parent only when attachToParent is true, which then requires a
     * non-null parent. bind runs afterwards, so its exception can follow a completed add.
     */
    public static LiveTvSearchChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_live_tv_search_channel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the four ids to resolve under rootView, and rootView to be a ConstraintLayout for
     * the final cast.
     */
    public static LiveTvSearchChannelItemBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset so that a failed first lookup can break without assigning id.
            id = R.id.img_attention;
            ImageView imgAttention = ViewBindings.findChildViewById(R.id.img_attention,rootView);
            if (imgAttention == null) {
                break missingId;
            }

            ImageView imgCover = ViewBindings.findChildViewById(R.id.img_cover, rootView);
            if (imgCover == null) {
                id = R.id.img_cover;
                break missingId;
            }

            TextView tvChannelName = ViewBindings.findChildViewById(R.id.tv_channel_name, rootView);
            if (tvChannelName == null) {
                id = R.id.tv_channel_name;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(R.id.tv_name, rootView);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            return new LiveTvSearchChannelItemBinding((ConstraintLayout) rootView);
        }
        // Example: if img_attention and img_cover are found but tv_channel_name is missing, id is
        // R.id.tv_channel_name and tv_name is never checked. getResourceName turns the id into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
