/*
 * Wraps the build-config dialog layout as a ViewBinding holding the root LinearLayout, the cancel
 * and ok text views, the middle_layout view and the server spinner. inflate builds the tree and
 * hands it to bind, which passes five ids with the root to m6.s_2.i in order and needs each result
 * to be non-null. The first null result ends the checks and is thrown as a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.hugewaves.vidiwave.R;

public final class FragmentBuildConfigDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final View middleLayout;

    @NonNull
    public final TextView ok;

    @NonNull
    public final AppCompatSpinner spinnerServer;

    /**
     * Stores the views from bind as given; it runs no checks.
     */
    public FragmentBuildConfigDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancel, @NonNull View middleLayout, @NonNull TextView ok,
            @NonNull AppCompatSpinner spinnerServer) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.middleLayout = middleLayout;
        this.ok = ok;
        this.spinnerServer = spinnerServer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuildConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuildConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view while it still reads layout params from
        // parent; a true flag then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_build_config_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuildConfigDialogBinding bind(@NonNull View rootView) {
        // Holds the id last tried; if cancel passes and ll_button gives null, the thrown message
        // names ll_button.
        int id;
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = (TextView) m6.s_2.i(R.id.cancel, rootView);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = (LinearLayout) m6.s_2.i(R.id.ll_button, rootView);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.middle_layout;
            // No cast here, so any view type under middle_layout passes as long as the result is
            // non-null.
            View middleLayout = m6.s_2.i(R.id.middle_layout, rootView);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = (TextView) m6.s_2.i(R.id.ok, rootView);
            if (ok == null) {
                break missingId;
            }

            id = R.id.spinner_server;
            // A spinner_server view of another type throws ClassCastException instead of the
            // missing-view error.
            AppCompatSpinner spinnerServer = (AppCompatSpinner) m6.s_2.i(R.id.spinner_server, rootView);
            if (spinnerServer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new FragmentBuildConfigDialogBinding((LinearLayout) rootView, cancel, middleLayout,
                    ok, spinnerServer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
