/*
 * Inflates fragment_retain_recharge and binds its root ConstraintLayout with six children,
 * including a CountDownView. bind looks up countdown_view, img_bg, img_close, ll_time,
 * purchase_click and rlv_offers in that order and stores every one that is found. The first null
 * lookup aborts with a NullPointerException naming that ID. Both inflate overloads end in bind, so
 * a layout edit that drops or renames one of these IDs surfaces as that exception at inflate time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.CountDownView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class RetainRechargeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as CountDownView, so the layout must declare that class under countdown_view for the
     * cast in bind to succeed.
     */
    @NonNull
    public final CountDownView countdownView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout purchaseClick;

    @NonNull
    public final RecyclerView rlvOffers;

    public RetainRechargeBinding(@NonNull ConstraintLayout root,
            @NonNull CountDownView countdownView, @NonNull ImageView imgBg,
            @NonNull ImageView imgClose, @NonNull LinearLayout llTime,
            @NonNull LinearLayout purchaseClick, @NonNull RecyclerView rlvOffers) {
        this.root = root;
        this.countdownView = countdownView;
        this.imgBg = imgBg;
        this.imgClose = imgClose;
        this.llTime = llTime;
        this.purchaseClick = purchaseClick;
        this.rlvOffers = rlvOffers;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RetainRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetainRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that layout params can come from parent; it is added
        // manually only on request.
        View root = inflater.inflate(R.layout.fragment_retain_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetainRechargeBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.countdown_view;
            // The cast precedes the null test, so a view of another class under this ID throws
            // ClassCastException instead of reaching the missing-view path.
            CountDownView countdownView = (CountDownView) s_2.i(id, rootView);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = (ImageView) s_2.i(id, rootView);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = (ImageView) s_2.i(id, rootView);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = (LinearLayout) s_2.i(id, rootView);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.purchase_click;
            LinearLayout purchaseClick = (LinearLayout) s_2.i(id, rootView);
            if (purchaseClick == null) {
                break missingId;
            }

            id = R.id.rlv_offers;
            RecyclerView rlvOffers = (RecyclerView) s_2.i(id, rootView);
            if (rlvOffers == null) {
                break missingId;
            }

            // Arguments line up with the lookup order above, one found view per parameter, with
            // nothing checked and then dropped.
            return new RetainRechargeBinding((ConstraintLayout) rootView, countdownView, imgBg,
                    imgClose, llTime, purchaseClick, rlvOffers);
        }
        // Example: if only purchase_click is absent, the first four checks pass, the fifth breaks
        // and the message names purchase_click.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
