/*
 * Wraps the short video report item layout after checking that it has a selection ImageView and a
 * content TextView. The ConstraintLayout root is stored in the field root and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class ShortVideoReportItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public ShortVideoReportItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ShortVideoReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShortVideoReportItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This root is a local variable holding the inflated view, not the field of the same name,
        // because the method is static.
        View root = inflater.inflate(R.layout.layout_short_video_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShortVideoReportItemBinding bind(View rootView) {
        // Checks img_select, then tvContent, setting id before each so a break reports the first
        // one missing. If both are present, the root is cast to ConstraintLayout and wrapped.
        int id;
        missingId:
        {
            id = R.id.img_select;
            ImageView imgSelect = (ImageView) m6.s_2.i(R.id.img_select, rootView);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) m6.s_2.i(R.id.tvContent, rootView);
            if (tvContent == null) {
                break missingId;
            }

            return new ShortVideoReportItemBinding((ConstraintLayout) rootView);
        }
        // Runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
