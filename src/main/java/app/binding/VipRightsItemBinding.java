/*
 * Binds the adapter_vip_rights_item layout, requiring iv_icon and then tv_title while keeping only
 * the LinearLayout root. The first missing view ends binding with a NullPointerException naming
 * its id. The inflate overloads inflate the layout unattached and pass the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class VipRightsItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public VipRightsItemBinding(LinearLayout root) {
        this.rootView = root;
    }

    public static VipRightsItemBinding bind(View view) {
        int id;
        ImageView ivIcon = (ImageView) m6.s_2.i(R.id.iv_icon, view);
        if (ivIcon != null) {
            TextView tvTitle = (TextView) m6.s_2.i(R.id.tv_title, view);
            if (tvTitle != null) {
                // The two views checked above are not stored; only the cast root goes into the
                // binding.
                return new VipRightsItemBinding((LinearLayout) view);
            }
            id = R.id.tv_title;
        } else {
            id = R.id.iv_icon;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VipRightsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because the inflated root is added to
     * it directly.
     */
    public static VipRightsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_vip_rights_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
