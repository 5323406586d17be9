/*
 * Checks the layout_ads_native tree, a ConstraintLayout root, for ad_container, adPlayer,
 * img_close_self, playerContainer and tv_ad_tag in that order, and returns a binding that exposes
 * only the root. The two inflate overloads share one path, with the short form inflating without a
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer;
import com.hugewaves.vidiwave.R;

public final class NativeAdsLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public NativeAdsLayoutBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static NativeAdsLayoutBinding bind(View rootView2) {
        // id is overwritten before each call, so the message names the first id that gave null.
        // When all five give views, no exception is thrown.
        int id = R.id.ad_container;
        if (((FrameLayout) m6.s_2.i(R.id.ad_container, rootView2)) != null) {
            id = R.id.adPlayer;
            if (((AdvertisePlayer) m6.s_2.i(R.id.adPlayer, rootView2)) != null) {
                // The root is cast midway through the checks, after adPlayer. A root that is not a
                // ConstraintLayout therefore throws ClassCastException only when ad_container and
                // adPlayer both gave views; otherwise the NullPointerException comes first.
                ConstraintLayout layout = (ConstraintLayout) rootView2;
                id = R.id.img_close_self;
                if (((ImageView) m6.s_2.i(R.id.img_close_self, rootView2)) != null) {
                    id = R.id.playerContainer;
                    if (((RoundRelativeLayout) m6.s_2.i(R.id.playerContainer, rootView2)) != null) {
                        id = R.id.tv_ad_tag;
                        if (((TextView) m6.s_2.i(R.id.tv_ad_tag, rootView2)) != null) {
                            return new NativeAdsLayoutBinding(layout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static NativeAdsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ads_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
