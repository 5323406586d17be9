/*
 * Wraps the Wi-Fi Direct option layout as a ViewBinding holding the root, the two
 * ConstraintLayouts under cl_help and cl_share_apk, and a drag handle view. bind passes the three
 * ids with the root to m6.s_2.i in order and throws a NullPointerException naming the first one
 * with a null result; inflate builds the tree and goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class FragmentWifiDirectOptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHelp;

    @NonNull
    public final ConstraintLayout clShareApk;

    @NonNull
    public final View viewDragHandle;

    /**
     * Stores bind's results as given; clHelp and clShareApk share a type, so their order matters.
     */
    public FragmentWifiDirectOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHelp, @NonNull ConstraintLayout clShareApk,
            @NonNull View viewDragHandle) {
        this.rootView = rootView;
        this.clHelp = clHelp;
        this.clShareApk = clShareApk;
        this.viewDragHandle = viewDragHandle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiDirectOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiDirectOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the flag below; parent still supplies layout params and must
        // be non-null if the flag is true.
        View root = inflater.inflate(R.layout.fragment_wifi_direct_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiDirectOptionBinding bind(@NonNull View rootView) {
        // Last id tried; if cl_help passes and cl_share_apk gives null, the message names
        // cl_share_apk.
        int id;
        missingId:
        {
            id = R.id.cl_help;
            ConstraintLayout clHelp = (ConstraintLayout) m6.s_2.i(R.id.cl_help, rootView);
            if (clHelp == null) {
                break missingId;
            }

            id = R.id.cl_share_apk;
            ConstraintLayout clShareApk = (ConstraintLayout) m6.s_2.i(R.id.cl_share_apk, rootView);
            if (clShareApk == null) {
                break missingId;
            }

            id = R.id.view_drag_handle;
            // No cast, so any view type under view_drag_handle passes when non-null.
            View viewDragHandle = m6.s_2.i(R.id.view_drag_handle, rootView);
            if (viewDragHandle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FragmentWifiDirectOptionBinding((ConstraintLayout) rootView, clHelp,
                    clShareApk, viewDragHandle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
