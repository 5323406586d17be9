package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.item_detail_comment_inner
 */
public final class DetailCommentInnerBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Only the root is kept. The six children checked in bind are required but not exposed.
     */
    public DetailCommentInnerBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    /**
     * Get the root view of this binding.
     *
     * @return LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link DetailCommentInnerBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static DetailCommentInnerBinding bind(@NonNull View rootView) {
        int id;

        // The root is cast before any child lookup. A root that is not a LinearLayout therefore
        // fails with ClassCastException before any missing child could be reported.
        LinearLayout thisLinearLayout = (LinearLayout) rootView;

        // All six ids are required. The first one missing in this order is the one named in the
        // exception.
        missingId: {
            id = R.id.tvCommentContent;
            TextView tvCommentContentTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvCommentContentTextView == null) break missingId;

            id = R.id.tv_comment_time;
            TextView tvCommentTimeTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvCommentTimeTextView == null) break missingId;

            id = R.id.tv_delete_inner;
            TextView tvDeleteInnerTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvDeleteInnerTextView == null) break missingId;

            id = R.id.tvHeadDefaultTop;
            // The tvHeadDefaultTop view must be an ImageView despite its prefix, or the cast
            // throws ClassCastException.
            ImageView tvHeadDefaultTopImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (tvHeadDefaultTopImageView == null) break missingId;

            id = R.id.tv_inner_reply;
            TextView tvInnerReplyTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvInnerReplyTextView == null) break missingId;

            id = R.id.tvUserNameTop;
            TextView tvUserNameTopTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvUserNameTopTextView == null) break missingId;

            return new DetailCommentInnerBinding(thisLinearLayout);
        }

        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link DetailCommentInnerBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static DetailCommentInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link DetailCommentInnerBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static DetailCommentInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_detail_comment_inner, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
