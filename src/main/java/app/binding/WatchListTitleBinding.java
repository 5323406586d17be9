package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.layout_my_watch_list_title
 */
public final class WatchListTitleBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView labelTitle;

    /**
     * Only the root and tvLabelTitle are kept. The other three views are checked in bind but not
     * exposed.
     */
    public WatchListTitleBinding(@NonNull FrameLayout root,
                                 @NonNull TextView tv_label_title) {
        this.root = root;
        this.labelTitle = tv_label_title;
    }

    /**
     * Get the root view of this binding as its layout type.
     *
     * @return FrameLayout
     */
    @NonNull
    public final FrameLayout getRootLayout() {
        // Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
        return root;
    }

    /**
     * Get the root view of this binding.
     *
     * @return FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link WatchListTitleBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static WatchListTitleBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.ivClassificationMore;
            ImageView ivClassificationMoreImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (ivClassificationMoreImageView == null) break missingId;

            id = R.id.llClassificationMore;
            LinearLayout llClassificationMoreLinearLayout = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (llClassificationMoreLinearLayout == null) break missingId;

            id = R.id.tvLabelTitle;
            TextView tv_label_title = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tv_label_title == null) break missingId;

            // The vLabel view must be an ImageView in this layout; any other view type makes the
            // cast throw ClassCastException.
            id = R.id.vLabel;
            ImageView vLabelImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (vLabelImageView == null) break missingId;

            // The root must be a FrameLayout, or ClassCastException is thrown after the four
            // lookups succeed.
            return new WatchListTitleBinding((FrameLayout) rootView, tv_label_title);
        }

        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link WatchListTitleBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static WatchListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link WatchListTitleBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static WatchListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.layout_my_watch_list_title, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
