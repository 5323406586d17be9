/*
 * Binds the rlv_report_item layout and exposes only its ConstraintLayout root. inflate passes the
 * root to bind, which requires a tv_title child and throws a NullPointerException naming it when
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ReportItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ReportItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportItemBinding bind(@NonNull View rootView) {
        // The root is cast first, then the required title child is checked.
        ConstraintLayout rootView1 = (ConstraintLayout) rootView;
        // Declared outside the labelled block so the throw after the block can still read which ID
        // failed.
        int id;
        missingId: {
            // tv_title is the only child checked and is not stored; the binding keeps just the
            // root.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) s_2.i(R.id.tv_title, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Uses the root cast made before the lookup, so a root of the wrong type fails even
            // when tv_title is present.
            return new ReportItemBinding(rootView1);
        }
        // With one lookup, a break here always means tv_title was missing, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
