/*
 * Binds the layout_select_country_item layout, requiring tv_code and then tv_name but keeping only
 * the LinearLayout root. A missing view gives a NullPointerException naming the first absent id.
 * The inflate overloads inflate unattached and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class SelectCountryItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public SelectCountryItemBinding(LinearLayout root) {
        this.rootView = root;
    }

    public static SelectCountryItemBinding bind(View view) {
        int id;
        TextView tvCode = (TextView) m6.s_2.i(R.id.tv_code, view);
        if (tvCode != null) {
            TextView tvName = (TextView) m6.s_2.i(R.id.tv_name, view);
            if (tvName != null) {
                // Reached only when both views exist. The root cast can still throw
                // ClassCastException if the root is not a LinearLayout.
                return new SelectCountryItemBinding((LinearLayout) view);
            }
            id = R.id.tv_name;
        } else {
            id = R.id.tv_code;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SelectCountryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    public static SelectCountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_select_country_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
