/*
 * Binds the layout_empty_view layout and exposes its image, content text and refresh text. bind
 * requires ivEmpty, tvContent and tvRefresh, checked in that order, and the root must be a
 * LinearLayout. The first missing id is named in a NullPointerException. The inflate overloads
 * build the layout unattached and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class EmptyViewBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView emptyImage;
    public final TextView contentText;
    public final TextView refreshText;

    public EmptyViewBinding(LinearLayout root, ImageView emptyImage, TextView contentText, TextView tvRefresh) {
        this.rootView = root;
        this.emptyImage = emptyImage;
        this.contentText = contentText;
        // The constructor parameter is named tvRefresh while the field is refreshText. It holds
        // the view found under R.id.tvRefresh.
        this.refreshText = tvRefresh;
    }

    public static EmptyViewBinding bind(View view) {
        int id;
        ImageView ivEmpty = (ImageView) m6.s_2.i(R.id.ivEmpty, view);
        if (ivEmpty != null) {
            TextView tvContent = (TextView) m6.s_2.i(R.id.tvContent, view);
            if (tvContent != null) {
                TextView tvRefresh = (TextView) m6.s_2.i(R.id.tvRefresh, view);
                if (tvRefresh != null) {
                    // The root cast happens only after all three checks succeed, so a wrong root
                    // type surfaces last.
                    return new EmptyViewBinding((LinearLayout) view, ivEmpty, tvContent, tvRefresh);
                }
                id = R.id.tvRefresh;
            } else {
                id = R.id.tvContent;
            }
        } else {
            id = R.id.ivEmpty;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
