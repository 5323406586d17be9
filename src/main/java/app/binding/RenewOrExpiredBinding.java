/*
 * Binds the dialog_renew_or_expired layout and exposes its background and close images, the
 * pay_now view, the recycler view and the tip text. bind looks these up in a fixed order and keeps
 * every one along with the ConstraintLayout root. Any missing view ends binding with a
 * NullPointerException naming its resource. The inflate overloads inflate the layout unattached
 * before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class RenewOrExpiredBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView closeImage;
    /**
     * Typed as a plain View because the pay_now lookup is not cast, so any view class is accepted
     * under that id.
     */
    public final View payNowView;
    public final RecyclerView recyclerView;
    public final TextView tipText;

    public RenewOrExpiredBinding(ConstraintLayout rootView, ImageView backgroundImage, ImageView closeImage, View payNowView, RecyclerView recyclerView, TextView tipText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.payNowView = payNowView;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
    }

    /**
     * Only back_ground has an else branch. For the other four, id is set to the view's id around
     * its lookup, so when a nested check fails, control drops to the throw with id already naming
     * it. For example, with recycler_view absent, id holds R.id.recycler_view from the assignment
     * just above its lookup.
     */
    public static RenewOrExpiredBinding bind(View view) {
        int id;
        ImageView backGround = (ImageView) m6.s_2.i(R.id.back_ground, view);
        if (backGround != null) {
            // Cast as soon as back_ground is found, so a non-ConstraintLayout root fails before
            // iv_close is checked.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) m6.s_2.i(R.id.iv_close, view);
            if (ivClose != null) {
                View payNow = m6.s_2.i(R.id.pay_now, view);
                // Set after the lookup but before the check. That is enough, since id is read only
                // after a check fails.
                id = R.id.pay_now;
                if (payNow != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) m6.s_2.i(R.id.recycler_view, view);
                    if (recyclerView != null) {
                        id = R.id.tip_text;
                        TextView tvTip = (TextView) m6.s_2.i(R.id.tip_text, view);
                        if (tvTip != null) {
                            return new RenewOrExpiredBinding(root, backGround, ivClose, payNow, recyclerView, tvTip);
                        }
                    }
                }
            }
        } else {
            id = R.id.back_ground;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RenewOrExpiredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static RenewOrExpiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_renew_or_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
