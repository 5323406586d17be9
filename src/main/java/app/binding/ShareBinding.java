/*
 * Binds the fragment_share layout, a ConstraintLayout holding a type RecyclerView, a title, a
 * cancel TextView and a change-tip TextView. bind checks those four IDs in that order and throws
 * on the first missing one. Besides the root, it keeps only the list and the cancel view as
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ShareBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView typeList;

    /**
     * Filled from tv_cancel. The title and tv_change_tip views are required by bind but not
     * stored.
     */
    public final TextView cancelText;

    public ShareBinding(ConstraintLayout rootLayout, RecyclerView typeList,
            TextView cancelText) {
        this.rootLayout = rootLayout;
        this.typeList = typeList;
        this.cancelText = cancelText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id starts as rlv_type and moves forward with each successful check. So a layout missing only
     * tv_change_tip yields a message naming tv_change_tip.
     */
    public static ShareBinding bind(View rootView) {
        int id;
        id = R.id.rlv_type;
        RecyclerView rlvType = (RecyclerView) s_2.i(R.id.rlv_type, rootView);
        if (rlvType != null) {
            id = R.id.title;
            TextView title = (TextView) s_2.i(R.id.title, rootView);
            if (title != null) {
                id = R.id.tv_cancel;
                TextView cancel = (TextView) s_2.i(R.id.tv_cancel, rootView);
                if (cancel != null) {
                    id = R.id.tv_change_tip;
                    TextView changeTip = (TextView) s_2.i(R.id.tv_change_tip, rootView);
                    if (changeTip != null) {
                        return new ShareBinding((ConstraintLayout) rootView, rlvType, cancel);
                    }
                }
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
