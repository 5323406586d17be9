/*
 * Inflates fragment_vip_rechange_of_mind_recharge and binds its root ConstraintLayout together
 * with img_bg and two plain views, left_click and right_click. bind checks those three IDs in that
 * order and throws NullPointerException naming the first missing one. The constructor takes its
 * arguments in a different order from the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class VipRechargeMindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgBg;

    /**
     * Held as a plain View, so any view class is accepted under left_click; the same holds for
     * rightClick.
     */
    @NonNull
    public final View leftClick;

    @NonNull
    public final View rightClick;

    /**
     * Parameter order is leftClick, rightClick, imgBg, root, which is not the field order.
     * Swapping the two View arguments would still compile, since they share a type.
     */
    public VipRechargeMindBinding(@NonNull View leftClick, @NonNull View rightClick,
            @NonNull ImageView imgBg, @NonNull ConstraintLayout root) {
        this.root = root;
        this.imgBg = imgBg;
        this.leftClick = leftClick;
        this.rightClick = rightClick;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static VipRechargeMindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRechargeMindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_rechange_of_mind_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRechargeMindBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = (ImageView) s_2.i(id, rootView);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.left_click;
            // No cast is applied, so only absence, not view type, can fail this and the next
            // lookup.
            View leftClick = s_2.i(id, rootView);
            if (leftClick == null) {
                break missingId;
            }

            id = R.id.right_click;
            View rightClick = s_2.i(id, rootView);
            if (rightClick == null) {
                break missingId;
            }

            return new VipRechargeMindBinding(leftClick, rightClick, imgBg,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
