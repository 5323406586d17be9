/*
 * Inflates item_vip_payment_channel_new and binds its root LinearLayout. bind insists on eleven
 * children, from big_logo through name, checking them in a fixed order. It throws
 * NullPointerException with the resource name of the first missing ID. None of the eleven is
 * stored, so the returned binding exposes the root alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class VipPaymentChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public VipPaymentChannelBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static VipPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipPaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent can supply layout params; it is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_vip_payment_channel_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipPaymentChannelBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.big_logo;
            ImageView bigLogo = (ImageView) s_2.i(id, rootView);
            if (bigLogo == null) {
                break missingId;
            }

            // channel1 and channel2 are FrameLayouts with matching iv_channelN_bg and
            // iv_channelN_big_logo image views checked further down. All of them must exist even
            // though the binding keeps none.
            id = R.id.channel1;
            FrameLayout channel1 = (FrameLayout) s_2.i(id, rootView);
            if (channel1 == null) {
                break missingId;
            }

            id = R.id.channel2;
            FrameLayout channel2 = (FrameLayout) s_2.i(id, rootView);
            if (channel2 == null) {
                break missingId;
            }

            // india_type_root is a LinearLayout and item_root_single a FrameLayout; a view of
            // another type under either ID throws ClassCastException at the cast.
            id = R.id.india_type_root;
            LinearLayout indiaTypeRoot = (LinearLayout) s_2.i(id, rootView);
            if (indiaTypeRoot == null) {
                break missingId;
            }

            id = R.id.item_root_single;
            FrameLayout itemRootSingle = (FrameLayout) s_2.i(id, rootView);
            if (itemRootSingle == null) {
                break missingId;
            }

            id = R.id.iv_channel1_bg;
            ImageView ivChannel1Bg = (ImageView) s_2.i(id, rootView);
            if (ivChannel1Bg == null) {
                break missingId;
            }

            id = R.id.iv_channel1_big_logo;
            ImageView ivChannel1BigLogo = (ImageView) s_2.i(id, rootView);
            if (ivChannel1BigLogo == null) {
                break missingId;
            }

            id = R.id.iv_channel2_bg;
            ImageView ivChannel2Bg = (ImageView) s_2.i(id, rootView);
            if (ivChannel2Bg == null) {
                break missingId;
            }

            id = R.id.iv_channel2_big_logo;
            ImageView ivChannel2BigLogo = (ImageView) s_2.i(id, rootView);
            if (ivChannel2BigLogo == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = (ImageView) s_2.i(id, rootView);
            if (logo == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) s_2.i(id, rootView);
            if (name == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null; every local above goes out
            // of scope here.
            return new VipPaymentChannelBinding((LinearLayout) rootView);
        }
        // Example: with the first nine present and logo missing, id holds R.id.logo and the
        // message names that resource, not name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
