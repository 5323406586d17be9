/*
 * Wraps layout_search_empty. inflate creates the tree and bind checks five required children in
 * order before it builds the binding. Apart from the ConstraintLayout root, the only view kept is
 * the margin_top_view lookup, exposed as marginTopView. The first child not found makes bind throw
 * with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class LayoutSearchEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * marginTopView is the only child reference the binding keeps. It is typed as plain View, so
     * any view class at margin_top_view is accepted.
     */
    public final View marginTopView;

    public LayoutSearchEmptyBinding(ConstraintLayout rootView, View view) {
        this.root = rootView;
        this.marginTopView = view;
    }

    public static LayoutSearchEmptyBinding bind(View rootView) {
        int id = R.id.img_empty;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_empty, rootView);
        if (imageView != null) {
            id = R.id.margin_top_view;
            // No cast is needed here because the lookup already returns a View, so this check
            // fails only when the view is absent.
            View view = ViewFinder.findChildViewById(R.id.margin_top_view, rootView);
            if (view != null) {
                id = R.id.relevant_content;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.relevant_content, rootView);
                if (textView != null) {
                    id = R.id.search_content;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.search_content, rootView);
                    if (textView2 != null) {
                        id = R.id.search_movie;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.search_movie, rootView);
                        if (textView3 != null) {
                            // The view found by the margin_top_view lookup is passed through
                            // unchanged. All the other lookups only have to return non-null for
                            // bind to succeed.
                            return new LayoutSearchEmptyBinding((ConstraintLayout) rootView, view);
                        }
                    }
                }
            }
        }
        // id holds the id of the check that failed, so the name in the message matches the first
        // missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutSearchEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LayoutSearchEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
