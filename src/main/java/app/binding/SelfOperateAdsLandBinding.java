/*
 * Binds the landscape layout of the self-operated ad screen, which holds an ad player, two close
 * areas, a timer area, a tip row and a progress view. inflate loads the layout and defers to bind.
 * bind checks eleven ids in the order of the class comment and builds the binding around the top
 * view cast to ConstraintLayout. The first check that returns null ends binding with a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.MyProgressView;
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer;
import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for activity_self_operate_ads_land.xml
 * <p>
 * Required views: adPlayer, ct_close, ct_right_close, ct_time, img, img_close, img_right_close, ll_tip, mpb, tv_ad_tag, tv_time
 */
public final class SelfOperateAdsLandBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final AdvertisePlayer adPlayer;

    public final ConstraintLayout ctClose;

    public final ConstraintLayout ctRightClose;

    public final ConstraintLayout ctTime;

    public final LinearLayout llTip;

    /**
     * Filled from the child with id mpb; the field name does not match the id.
     */
    public final MyProgressView progressBar;

    public final TextView tvTime;

    /**
     * ctClose, ctRightClose and ctTime are all ConstraintLayouts, so swapping them at the call
     * site would compile but would mix up the close and timer areas.
     */
    public SelfOperateAdsLandBinding(ConstraintLayout root, AdvertisePlayer adPlayer, ConstraintLayout ctClose,
                                      ConstraintLayout ctRightClose, ConstraintLayout ctTime, LinearLayout llTip, MyProgressView progressBar, TextView tvTime) {
        this.root = root;
        this.adPlayer = adPlayer;
        this.ctClose = ctClose;
        this.ctRightClose = ctRightClose;
        this.ctTime = ctTime;
        this.llTip = llTip;
        this.progressBar = progressBar;
        this.tvTime = tvTime;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SelfOperateAdsLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfOperateAdsLandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached and attaches only through addView, so passing attachToParent true
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_self_operate_ads_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfOperateAdsLandBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Labeled block: the first null result breaks out with id set to that view. Example: if
        // ct_time resolves but img does not, id is R.id.img, and img_close and the later ids are
        // never checked.
        missingId:
        {
            id = R.id.adPlayer;
            AdvertisePlayer adPlayer = m6.s_2.i(R.id.adPlayer, rootView);
            if (adPlayer == null) {
                break missingId;
            }

            id = R.id.ct_close;
            ConstraintLayout ctClose = m6.s_2.i(R.id.ct_close, rootView);
            if (ctClose == null) {
                break missingId;
            }

            id = R.id.ct_right_close;
            ConstraintLayout ctRightClose = m6.s_2.i(R.id.ct_right_close, rootView);
            if (ctRightClose == null) {
                break missingId;
            }

            id = R.id.ct_time;
            ConstraintLayout ctTime = m6.s_2.i(R.id.ct_time, rootView);
            if (ctTime == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = m6.s_2.i(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = m6.s_2.i(R.id.img_close, rootView);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_right_close;
            ImageView imgRightClose = m6.s_2.i(R.id.img_right_close, rootView);
            if (imgRightClose == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = m6.s_2.i(R.id.ll_tip, rootView);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.mpb;
            MyProgressView mpb = m6.s_2.i(R.id.mpb, rootView);
            if (mpb == null) {
                break missingId;
            }

            id = R.id.tv_ad_tag;
            TextView tvAdTag = m6.s_2.i(R.id.tv_ad_tag, rootView);
            if (tvAdTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = m6.s_2.i(R.id.tv_time, rootView);
            if (tvTime == null) {
                break missingId;
            }

            // mpb is passed in the progressBar slot; the cast requires the top view to be a
            // ConstraintLayout, or a ClassCastException is thrown.
            return new SelfOperateAdsLandBinding((ConstraintLayout) rootView, adPlayer, ctClose,
                    ctRightClose, ctTime, llTip, mpb, tvTime);
        }
        // Reached only through a break, so id names the view whose check returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
