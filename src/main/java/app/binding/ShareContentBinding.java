/*
 * Binds the share content fragment layout and exposes the content text, the copy-link and more
 * controls, and a top view. bind looks them up in that order and builds the binding only when all
 * four exist; otherwise it throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class ShareContentBinding implements RootBinding {
    public final TextView content;
    /**
     * Bound from ct_copy_link and cast to ConstraintLayout. The same cast rule applies to
     * moreButton, which comes from ct_more.
     */
    public final ConstraintLayout copyLinkButton;
    public final ConstraintLayout moreButton;
    public final ConstraintLayout root;
    /**
     * A plain View from the id top, so any view class satisfies it.
     */
    public final View top;

    public ShareContentBinding(ConstraintLayout rootView, TextView content, ConstraintLayout copyLinkButton, ConstraintLayout moreButton, View top) {
        this.root = rootView;
        this.content = content;
        this.copyLinkButton = copyLinkButton;
        this.moreButton = moreButton;
        this.top = top;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ShareContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ShareContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_share_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each found view is held in a local until the last check passes, because the constructor
     * needs all four at once. For example, if content and ct_copy_link are found but ct_more is
     * absent, id = id3 and the message names ct_more.
     */
    public static ShareContentBinding bind(View rootView) {
        int id = R.id.content;
        TextView content = (TextView) ViewLookup.findChildView(id, rootView);
        if (content != null) {
            int id2 = R.id.ct_copy_link;
            ConstraintLayout copyLinkButton = (ConstraintLayout) ViewLookup.findChildView(id2, rootView);
            if (copyLinkButton != null) {
                int id3 = R.id.ct_more;
                ConstraintLayout moreButton = (ConstraintLayout) ViewLookup.findChildView(id3, rootView);
                if (moreButton != null) {
                    int id4 = R.id.top;
                    View top = ViewLookup.findChildView(id4, rootView);
                    if (top != null) {
                        return new ShareContentBinding((ConstraintLayout) rootView, content, copyLinkButton, moreButton, top);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
