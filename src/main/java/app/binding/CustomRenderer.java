/*
 * Wraps the root LinearLayout of a download quality list item: inflate loads the layout, and bind
 * requires that the checks for iv_selected, iv_vip and tv_name, run in that order, all return
 * non-null before it builds the wrapper; otherwise it throws naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for adapter_download_quility_select_item.xml
 *
 * Required views: iv_selected, iv_vip, tv_name
 */
public final class CustomRenderer implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    
    
    public CustomRenderer(LinearLayout root) {
        this.root = root;
    }
    
    @Override
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static CustomRenderer inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CustomRenderer inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; the view is attached solely through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_download_quility_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CustomRenderer bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Only the first failing id is reported: if iv_vip and tv_name both return null, the break
        // at iv_vip leaves id as R.id.iv_vip.
        missingId: {
            id = R.id.iv_selected;
            ImageView ivSelected = m6.s_2.i(R.id.iv_selected, rootView);
            if (ivSelected == null) {
                break missingId;
            }
            
            id = R.id.iv_vip;
            ImageView ivVip = m6.s_2.i(R.id.iv_vip, rootView);
            if (ivVip == null) {
                break missingId;
            }
            
            id = R.id.tv_name;
            TextView tvName = m6.s_2.i(R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
            return new CustomRenderer((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
