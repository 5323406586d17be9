/*
 * Validates and wraps the rlv_live_tv_right_item tree, a ConstraintLayout root. bind checks
 * img_cover, img_vip_premium, lav_live, tv_name and view_bg in that order through m6.s_2.i. Of
 * these, only view_bg is kept, as the public bgView field alongside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

public final class LiveTvRightItemBinding implements ViewBinding {
    /**
     * Typed as plain View because the result for view_bg is not cast, so any widget class under
     * that id is accepted.
     */
    public final View bgView;
    public final ConstraintLayout rootView;

    public LiveTvRightItemBinding(ConstraintLayout rootView2, View bgView2) {
        this.rootView = rootView2;
        this.bgView = bgView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static LiveTvRightItemBinding bind(View rootView2) {
        // Each of the five checks sets id first. With img_cover and img_vip_premium giving views
        // but lav_live giving null, the exception names lav_live and tv_name is never checked.
        int id = R.id.img_cover;
        if (((ImageView) m6.s_2.i(R.id.img_cover, rootView2)) != null) {
            id = R.id.img_vip_premium;
            if (((ImageView) m6.s_2.i(R.id.img_vip_premium, rootView2)) != null) {
                id = R.id.lav_live;
                if (((LottieAnimationView) m6.s_2.i(R.id.lav_live, rootView2)) != null) {
                    id = R.id.tv_name;
                    if (((TextView) m6.s_2.i(R.id.tv_name, rootView2)) != null) {
                        id = R.id.view_bg;
                        View findChildViewById = m6.s_2.i(R.id.view_bg, rootView2);
                        if (findChildViewById != null) {
                            return new LiveTvRightItemBinding((ConstraintLayout) rootView2, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static LiveTvRightItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveTvRightItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate passes false for attachment and adds the root itself afterwards, so bind always
        // sees the same root object whether or not it was attached.
        View root = inflater.inflate(R.layout.rlv_live_tv_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
