/*
 * Wraps the inflated bullet chat item layout and keeps only its LinearLayout root. bind checks
 * that five child views exist by id, in a fixed order, and throws naming the first one missing. A
 * binding built through bind or inflate is therefore backed by a layout that has all five
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class BulletChatItemBinding implements ViewBinding {
    /**
     * The only reference held; the child views checked in bind are not stored.
     */
    public final LinearLayout rootView;

    public BulletChatItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BulletChatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException. Attaching happens before bind, so a failed bind leaves the root
     * already added.
     */
    public static BulletChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sport_live_bullet_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five lookups act only as presence checks and their results are discarded. rootView must
     * be a LinearLayout for the final cast to succeed.
     */
    public static BulletChatItemBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset to the first id so the first failed check can break without assigning.
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(R.id.iv_head,rootView);
            if (ivHead == null) {
                break missingId;
            }

            ImageView ivVip = ViewBindings.findChildViewById(R.id.iv_vip, rootView);
            if (ivVip == null) {
                id = R.id.iv_vip;
                break missingId;
            }

            TextView tvContent = ViewBindings.findChildViewById(R.id.tv_content, rootView);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            TextView tvContent2 = ViewBindings.findChildViewById(R.id.tv_content2, rootView);
            if (tvContent2 == null) {
                id = R.id.tv_content2;
                break missingId;
            }

            TextView tvUserName = ViewBindings.findChildViewById(R.id.tv_user_name, rootView);
            if (tvUserName == null) {
                id = R.id.tv_user_name;
                break missingId;
            }

            return new BulletChatItemBinding((LinearLayout) rootView);
        }
        // Example: if iv_head and iv_vip are found but tv_content is not, id is R.id.tv_content,
        // and tv_content2 and tv_user_name are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
