/*
 * Inflates activity_device and gathers its children into one object, including a nested
 * TitleBinding for the view under the title ID. bind walks sixteen IDs in a fixed order, and each
 * null lookup jumps to the end, where the resource name of that ID goes into a
 * NullPointerException. Alongside the root, eleven of the found views plus the nested binding
 * become fields. ct_head, img_warn, img_warn1 and tv_tip are checked but discarded. Both inflate
 * overloads delegate to bind, which can also be called directly on an existing tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DeviceActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group. Changing its visibility changes that of every view it references
     * in the layout, per ConstraintLayout's Group behavior.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rlvDevice;

    @NonNull
    public final RecyclerView rlvTvList;

    /**
     * Built in bind from the view found under R.id.title.
     */
    @NonNull
    public final TitleBinding title;

    @NonNull
    public final TextView tvDeviceNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTvDeviceNum;

    /**
     * Arguments map one-to-one to fields in declaration order. title is a nested TitleBinding,
     * not a view.
     */
    public DeviceActivityBinding(@NonNull ConstraintLayout root, @NonNull Group group,
            @NonNull ImageView imgHead, @NonNull LinearLayout llLogout,
            @NonNull LinearLayout llTitle, @NonNull RecyclerView rlvDevice,
            @NonNull RecyclerView rlvTvList, @NonNull TitleBinding title,
            @NonNull TextView tvDeviceNum, @NonNull TextView tvName, @NonNull TextView tvNotice,
            @NonNull TextView tvTime, @NonNull TextView tvTvDeviceNum) {
        this.root = root;
        this.group = group;
        this.imgHead = imgHead;
        this.llLogout = llLogout;
        this.llTitle = llTitle;
        this.rlvDevice = rlvDevice;
        this.rlvTvList = rlvTvList;
        this.title = title;
        this.tvDeviceNum = tvDeviceNum;
        this.tvName = tvName;
        this.tvNotice = tvNotice;
        this.tvTime = tvTime;
        this.tvTvDeviceNum = tvTvDeviceNum;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that a non-null parent can supply layout params. It is
        // added to parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // ct_head is checked first and then dropped; its absence fails bind even though no
            // field needs it.
            id = R.id.ct_head;
            ConstraintLayout ctHead = (ConstraintLayout) s_2.i(id, rootView);
            if (ctHead == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = (Group) s_2.i(id, rootView);
            if (group == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = (ImageView) s_2.i(id, rootView);
            if (imgHead == null) {
                break missingId;
            }

            // img_warn and img_warn1 are likewise required but not kept.
            id = R.id.img_warn;
            ImageView imgWarn = (ImageView) s_2.i(id, rootView);
            if (imgWarn == null) {
                break missingId;
            }

            id = R.id.img_warn1;
            ImageView imgWarn1 = (ImageView) s_2.i(id, rootView);
            if (imgWarn1 == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            LinearLayout llLogout = (LinearLayout) s_2.i(id, rootView);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = (LinearLayout) s_2.i(id, rootView);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rlv_device;
            RecyclerView rlvDevice = (RecyclerView) s_2.i(id, rootView);
            if (rlvDevice == null) {
                break missingId;
            }

            id = R.id.rlv_tv_list;
            RecyclerView rlvTvList = (RecyclerView) s_2.i(id, rootView);
            if (rlvTvList == null) {
                break missingId;
            }

            id = R.id.title;
            // title is taken as a plain View so it can be wrapped by TitleBinding instead of
            // being cast to a widget type.
            View title = s_2.i(id, rootView);
            if (title == null) {
                break missingId;
            }
            // The nested binding is built before the remaining checks, so TitleBinding.bind
            // runs even if a later ID turns out to be missing. id still holds R.id.title
            // during this call.
            TitleBinding binding_title = TitleBinding.bind(title);

            id = R.id.tv_device_num;
            TextView tvDeviceNum = (TextView) s_2.i(id, rootView);
            if (tvDeviceNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) s_2.i(id, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = (TextView) s_2.i(id, rootView);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) s_2.i(id, rootView);
            if (tvTime == null) {
                break missingId;
            }

            // tv_tip must exist but is not passed to the constructor.
            id = R.id.tv_tip;
            TextView tvTip = (TextView) s_2.i(id, rootView);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tv_device_num;
            TextView tvTvDeviceNum = (TextView) s_2.i(id, rootView);
            if (tvTvDeviceNum == null) {
                break missingId;
            }

            // Arguments follow the constructor's field order, with binding_title passed in place
            // of a view. The root cast throws ClassCastException if the root of activity_device is
            // not a ConstraintLayout.
            return new DeviceActivityBinding((ConstraintLayout) rootView, group, imgHead, llLogout,
                    llTitle, rlvDevice, rlvTvList, binding_title, tvDeviceNum, tvName, tvNotice,
                    tvTime, tvTvDeviceNum);
        }
        // Example: if every view up to tv_time is present but tv_tip is missing, id equals
        // R.id.tv_tip here and the exception names it, even though the title binding was already
        // built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
