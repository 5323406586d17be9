/*
 * Wraps the wait-pay-channel dialog layout, a LinearLayout root, and exposes its required
 * ImageView with id loading as loadingView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class WaitPayChannelDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view found under R.id.loading.
     */
    @NonNull
    public final ImageView loadingView;

    public WaitPayChannelDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitPayChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitPayChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so root is the dialog's LinearLayout. It is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wait_pay_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitPayChannelDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.loading;
            ImageView loading = (ImageView) m6.s_2.i(R.id.loading, rootView);
            if (loading == null) {
                break missingId;
            }

            return new WaitPayChannelDialogBinding((LinearLayout) rootView, loading);
        }
        // Only reached when the loading view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
