/*
 * Validates the video-like list title layout, a FrameLayout root with four required children, and
 * keeps the root and the label TextView. getFrame and getRoot return the same FrameLayout. The
 * inflate and bind methods follow the usual flow: inflate, optionally attach, then check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class MyVideoLikeListTitleBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frame;

    /**
     * Holds the view found under R.id.tvLabelTitle.
     */
    public final TextView labelTitle;

    public MyVideoLikeListTitleBinding(FrameLayout frame, TextView labelTitle) {
        this.frame = frame;
        this.labelTitle = labelTitle;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    public final FrameLayout getFrame() {
        return frame;
    }

    @Override
    public View getRoot() {
        return frame;
    }

    public static MyVideoLikeListTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyVideoLikeListTitleBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the FrameLayout and not the parent. addView
        // runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_my_video_like_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyVideoLikeListTitleBinding bind(View rootView) {
        // Four steps run in order. ivClassificationMore, llClassificationMore and vLabel are only
        // checked for presence and type, while labelTitle goes to the constructor. If vLabel is
        // missing, the first three succeed, id is R.id.vLabel at the break, and the error names
        // it.
        int id;
        missingId:
        {
            id = R.id.ivClassificationMore;
            ImageView ivClassificationMore = (ImageView) m6.s_2.i(R.id.ivClassificationMore, rootView);
            if (ivClassificationMore == null) {
                break missingId;
            }

            id = R.id.llClassificationMore;
            LinearLayout llClassificationMore = (LinearLayout) m6.s_2.i(R.id.llClassificationMore, rootView);
            if (llClassificationMore == null) {
                break missingId;
            }

            id = R.id.tvLabelTitle;
            TextView labelTitle = (TextView) m6.s_2.i(R.id.tvLabelTitle, rootView);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.vLabel;
            ImageView vLabel = (ImageView) m6.s_2.i(R.id.vLabel, rootView);
            if (vLabel == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout, and labelTitle is stored alongside it.
            return new MyVideoLikeListTitleBinding((FrameLayout) rootView, labelTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
