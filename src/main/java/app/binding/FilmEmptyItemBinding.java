/*
 * Wraps the root of the rlv_filter_condition_film_empty_item layout, a FrameLayout, in a
 * ViewBinding. inflate creates the layout detached, optionally adds it to the parent, and hands it
 * to bind. bind requires three child IDs to be non-null before building the object, and keeps only
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FilmEmptyItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    public final FrameLayout root;

    public FilmEmptyItemBinding(FrameLayout rootView) {
        this.root = rootView;
    }

    public static FilmEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // so bind receives the FrameLayout. A non-null parent still supplies layout params, and
        // attachToParent true needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.rlv_filter_condition_film_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FilmEmptyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilmEmptyItemBinding bind(View rootView) {
        // i is set before each lookup. If only tipTextView comes back null, the message names
        // tipTextView, not ll_loading.
        int i = R.id.ll_loading;
        LinearLayout ll_loading = (LinearLayout) s_2.i(R.id.ll_loading, rootView);
        if (ll_loading != null) {
            i = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) s_2.i(R.id.progressBar1, rootView);
            if (progressBar1 != null) {
                i = R.id.tipTextView;
                TextView tipTextView = (TextView) s_2.i(R.id.tipTextView, rootView);
                if (tipTextView != null) {
                    return new FilmEmptyItemBinding((FrameLayout) rootView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
