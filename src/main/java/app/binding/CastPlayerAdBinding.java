/*
 * Turns the layout_cast_playe_ad layout into a binding that holds only its LinearLayout root.
 * inflate builds the tree detached, adds it to the parent on request, and finishes in bind. bind
 * needs non-null results from m6.s_2.i for three ids before it wraps the root, and throws
 * otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class CastPlayerAdBinding implements ViewBinding {
    public final LinearLayout rootView;

    public CastPlayerAdBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static CastPlayerAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CastPlayerAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root the parent's layout params,
        // while the addView below does the attaching.
        View inflate = inflater.inflate(R.layout.layout_cast_playe_ad, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static CastPlayerAdBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        id = R.id.cast_screen_ad_player;
        if (((TextView) m6.s_2.i(R.id.cast_screen_ad_player, rootView)) != null) {
            id = R.id.popup_play_ad_close;
            if (((ImageView) m6.s_2.i(R.id.popup_play_ad_close, rootView)) != null) {
                id = R.id.text;
                if (((TextView) m6.s_2.i(R.id.text, rootView)) != null) {
                    return new CastPlayerAdBinding((LinearLayout) rootView);
                }
            }
        }
        // If only popup_play_ad_close fails, id is R.id.popup_play_ad_close here and the message
        // names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
