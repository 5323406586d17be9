/*
 * Validates the item_operation_dialgo_vip_purchase layout and wraps its ConstraintLayout root
 * together with the selected_item view. inflate builds the tree detached, attaches it to parent
 * only on request, and finishes in bind. bind tests eight ids in order from activity_rule_tip to
 * times and stores only selected_item. It throws a NullPointerException naming the first id whose
 * m6.s_2.i result is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class VipPurchaseDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View; bind applies no cast to the selected_item result.
     */
    public final View selectedItem;

    public VipPurchaseDialogBinding(ConstraintLayout rootView, View selectedItem) {
        this.rootView = rootView;
        this.selectedItem = selectedItem;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static VipPurchaseDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VipPurchaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below does the attaching, keeping the
        // inflated layout as the binding's root.
        View inflate = inflater.inflate(R.layout.item_operation_dialgo_vip_purchase, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static VipPurchaseDialogBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        id = R.id.activity_rule_tip;
        if (((TextView) m6.s_2.i(R.id.activity_rule_tip, rootView)) != null) {
            id = R.id.bottom_rule_tip_text;
            if (((TextView) m6.s_2.i(R.id.bottom_rule_tip_text, rootView)) != null) {
                id = R.id.line_money;
                if (((TextView) m6.s_2.i(R.id.line_money, rootView)) != null) {
                    id = R.id.per_day_price;
                    if (((TextView) m6.s_2.i(R.id.per_day_price, rootView)) != null) {
                        id = R.id.price;
                        if (((TextView) m6.s_2.i(R.id.price, rootView)) != null) {
                            id = R.id.root_view;
                            // The root_view result is only tested and then dropped; the rootView
                            // field instead comes from casting bind's argument.
                            if (((ConstraintLayout) m6.s_2.i(R.id.root_view, rootView)) != null) {
                                id = R.id.selected_item;
                                View selectedItemView = m6.s_2.i(R.id.selected_item, rootView);
                                if (selectedItemView != null) {
                                    id = R.id.times;
                                    if (((TextView) m6.s_2.i(R.id.times, rootView)) != null) {
                                        // All eight checks passed; bind's argument must be a
                                        // ConstraintLayout or this cast throws.
                                        return new VipPurchaseDialogBinding((ConstraintLayout) rootView, selectedItemView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if price is missing, id is R.id.price, and root_view, selected_item and times
        // are never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
