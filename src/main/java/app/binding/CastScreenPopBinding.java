/*
 * Binds the pop_window_cast_screen layout into an object that holds the root view and two more
 * view references. Callers either use inflate, which builds the view tree and passes it to bind,
 * or call bind on a tree they already have. bind runs the required-id checks in a fixed order. It
 * then either builds the object or throws an exception that names the first id that failed. The
 * object keeps only the references its constructor receives and has no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class CastScreenPopBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View castScreenClose;
    @NonNull
    public final View castScreenLine;

    public CastScreenPopBinding(@NonNull View rootView, @NonNull View castScreenClose,
            @NonNull View castScreenLine) {
        this.rootView = rootView;
        this.castScreenClose = castScreenClose;
        this.castScreenLine = castScreenLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CastScreenPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CastScreenPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by the addView call below, before bind runs.
        // Passing attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.pop_window_cast_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CastScreenPopBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        // Labeled block: each break leaves it with id still set to the id that failed, skips the
        // return, and so reaches the throw below.
        missingId: {
            // id is assigned before each lookup so that, on failure, the message names this view
            // and not the one checked before it.
            id = R.id.ivCastScreenClose;
            ImageView ivCastScreenClose = (ImageView) s_2.i(R.id.ivCastScreenClose, rootView);
            if (ivCastScreenClose == null) {
                break missingId;
            }

            // llCastScreenLine, llCastScreenTitle and tvTitle have no null check, so a layout
            // without them still binds; of the three, only llCastScreenLine is kept.
            View llCastScreenLine = s_2.i(R.id.llCastScreenLine, rootView);

            LinearLayout llCastScreenTitle = (LinearLayout) s_2.i(R.id.llCastScreenTitle, rootView);

            id = R.id.llLoading;
            LinearLayout llLoading = (LinearLayout) s_2.i(R.id.llLoading, rootView);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.llNoDevice;
            LinearLayout llNoDevice = (LinearLayout) s_2.i(R.id.llNoDevice, rootView);
            if (llNoDevice == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) s_2.i(R.id.progressBar1, rootView);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.rvCastScreenDevices;
            RecyclerView rvCastScreenDevices = (RecyclerView) s_2.i(R.id.rvCastScreenDevices, rootView);
            if (rvCastScreenDevices == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = (TextView) s_2.i(R.id.tipTextView, rootView);
            if (tipTextView == null) {
                break missingId;
            }

            id = R.id.tvHelper;
            TextView tvHelper = (TextView) s_2.i(R.id.tvHelper, rootView);
            if (tvHelper == null) {
                break missingId;
            }

            TextView tvTitle = (TextView) s_2.i(R.id.tvTitle, rootView);

            return new CastScreenPopBinding(rootView, rootView, llCastScreenLine);
        }
        // getResourceName turns the int id into its full resource name, in the form
        // package:id/entry. For example, a null result for llLoading gives "Missing required view
        // with ID: <package>:id/llLoading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
