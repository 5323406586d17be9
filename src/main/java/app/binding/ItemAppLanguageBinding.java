/*
 * Wraps one item_app_language row. bind requires a report_text TextView and a select_report
 * ImageView under the ConstraintLayout root, and the binding keeps only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ItemAppLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ItemAppLanguageBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemAppLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppLanguageBinding bind(View rootView) {
        // The root is cast before any ID is checked. A root of another type therefore fails with
        // ClassCastException rather than with the missing-view NullPointerException that the
        // checks below would raise.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id;
        id = R.id.report_text;
        TextView reportText = (TextView) s_2.i(R.id.report_text, rootView);
        if (reportText != null) {
            id = R.id.select_report;
            ImageView selectReport = (ImageView) s_2.i(R.id.select_report, rootView);
            if (selectReport != null) {
                return new ItemAppLanguageBinding(rootLayout);
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
