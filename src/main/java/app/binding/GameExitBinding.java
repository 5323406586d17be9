/*
 * Wraps the fragment_game_exit layout, a ConstraintLayout with a content TextView and "no" and
 * "yes" TextViews. bind checks all three in that order and returns a binding that keeps the root
 * and the two answer views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class GameExitBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Filled from tv_no, while yesText is filled from tv_yes. The tv_content view is required by
     * bind but is not stored.
     */
    public final TextView noText;

    public final TextView yesText;

    public GameExitBinding(ConstraintLayout rootLayout, TextView noText,
            TextView yesText) {
        this.rootLayout = rootLayout;
        this.noText = noText;
        this.yesText = yesText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static GameExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameExitBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing tv_content is reported even when tv_no and tv_yes are present, since the checks
     * stop at the first null.
     */
    public static GameExitBinding bind(View rootView) {
        int id;
        id = R.id.tv_content;
        TextView content = (TextView) s_2.i(R.id.tv_content, rootView);
        if (content != null) {
            id = R.id.tv_no;
            TextView no = (TextView) s_2.i(R.id.tv_no, rootView);
            if (no != null) {
                id = R.id.tv_yes;
                TextView yes = (TextView) s_2.i(R.id.tv_yes, rootView);
                if (yes != null) {
                    return new GameExitBinding((ConstraintLayout) rootView, no, yes);
                }
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
