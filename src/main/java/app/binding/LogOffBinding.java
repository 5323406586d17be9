/*
 * Binds the activity_log_off layout. The inflate overloads build it unattached, optionally add it
 * to a parent, and pass the root to bind. bind resolves three required views, keeps all of them,
 * and throws a NullPointerException naming the first one missing. The root must be a LinearLayout,
 * and it is cast only after every view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class LogOffBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TitleBinding titleBar;
    public final TextView nextText;
    public final TextView tipText;

    public LogOffBinding(LinearLayout root, TitleBinding titleBar, TextView nextText, TextView tipText) {
        this.rootView = root;
        this.titleBar = titleBar;
        this.nextText = nextText;
        this.tipText = tipText;
    }

    /**
     * Checks title, tv_next and tvTip in that order. The title view is wrapped in its own
     * TitleBinding rather than kept as a plain view.
     */
    public static LogOffBinding bind(View view) {
        int id;
        View title = m6.s_2.i(R.id.title, view);
        if (title != null) {
            TitleBinding titleBar = TitleBinding.bind(title);
            TextView nextText = (TextView) m6.s_2.i(R.id.tv_next, view);
            if (nextText != null) {
                TextView tipText = (TextView) m6.s_2.i(R.id.tvTip, view);
                if (tipText != null) {
                    return new LogOffBinding((LinearLayout) view, titleBar, nextText, tipText);
                }
                // Reached when title and tv_next were found but tvTip was not. TitleBinding.bind
                // has already run on title by this point.
                id = R.id.tvTip;
            } else {
                id = R.id.tv_next;
            }
        } else {
            id = R.id.title;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LogOffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    public static LogOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
