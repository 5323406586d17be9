/*
 * Wraps the layout_ad_progress layout, whose root is a LinearLayout. inflate creates the tree,
 * optionally adds it to a parent, and bind checks it before returning a binding that exposes only
 * that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nornelix.daqiandy.widgets.MyProgressView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class AdProgressBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public AdProgressBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static AdProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ad_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The mpb progress view must be present even though no field keeps it. Without it, bind throws
     * a NullPointerException naming that ID instead of returning.
     */
    public static AdProgressBinding bind(View rootView) {
        int id;
        id = R.id.mpb;
        MyProgressView mpb = (MyProgressView) s_2.i(R.id.mpb, rootView);
        if (mpb != null) {
            return new AdProgressBinding((LinearLayout) rootView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
