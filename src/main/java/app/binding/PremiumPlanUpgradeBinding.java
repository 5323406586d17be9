/*
 * Binds the mine_premium_plan_upgrade_layout layout, whose root is a RelativeLayout. inflate
 * builds it detached, optionally adds it to a parent, then runs bind. bind requires nine child
 * IDs, among them hour, minute and second text views plus price and tip text views. It throws a
 * NullPointerException naming the first absent ID, and stores only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class PremiumPlanUpgradeBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The only field; the children checked in bind are not kept.
     */
    public final RelativeLayout root;

    public PremiumPlanUpgradeBinding(RelativeLayout rootView) {
        this.root = rootView;
    }

    public static PremiumPlanUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind. addView below
        // does the attaching and needs a non-null parent.
        View view = inflater.inflate(R.layout.mine_premium_plan_upgrade_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PremiumPlanUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PremiumPlanUpgradeBinding bind(View rootView) {
        // i is overwritten before each lookup. A null textView after backgroundView and cl_price
        // pass therefore gives an error naming textView.
        int i = R.id.backgroundView;
        ImageView backgroundView = (ImageView) s_2.i(R.id.backgroundView, rootView);
        if (backgroundView != null) {
            i = R.id.cl_price;
            ConstraintLayout cl_price = (ConstraintLayout) s_2.i(R.id.cl_price, rootView);
            if (cl_price != null) {
                // Cast after cl_price is found. If the root is not a RelativeLayout, this throws
                // ClassCastException before the later IDs are checked, while a missing
                // backgroundView or cl_price is reported first.
                RelativeLayout root = (RelativeLayout) rootView;
                i = R.id.textView;
                TextView textView = (TextView) s_2.i(R.id.textView, rootView);
                if (textView != null) {
                    i = R.id.top;
                    LinearLayout top = (LinearLayout) s_2.i(R.id.top, rootView);
                    if (top != null) {
                        i = R.id.tv_premium_upgrade_hour;
                        TextView tv_premium_upgrade_hour = (TextView) s_2.i(R.id.tv_premium_upgrade_hour, rootView);
                        if (tv_premium_upgrade_hour != null) {
                            i = R.id.tv_premium_upgrade_minute;
                            TextView tv_premium_upgrade_minute = (TextView) s_2.i(R.id.tv_premium_upgrade_minute, rootView);
                            if (tv_premium_upgrade_minute != null) {
                                i = R.id.tv_premium_upgrade_second;
                                TextView tv_premium_upgrade_second = (TextView) s_2.i(R.id.tv_premium_upgrade_second, rootView);
                                if (tv_premium_upgrade_second != null) {
                                    i = R.id.tv_upgrade_price;
                                    TextView tv_upgrade_price = (TextView) s_2.i(R.id.tv_upgrade_price, rootView);
                                    if (tv_upgrade_price != null) {
                                        i = R.id.tv_upgrade_tip;
                                        TextView tv_upgrade_tip = (TextView) s_2.i(R.id.tv_upgrade_tip, rootView);
                                        if (tv_upgrade_tip != null) {
                                            // Reached only after all nine lookups are non-null,
                                            // with tv_upgrade_tip checked last.
                                            return new PremiumPlanUpgradeBinding(root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        // The message carries the full resource name from getResourceName rather than the numeric
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
