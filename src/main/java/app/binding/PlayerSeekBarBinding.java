/*
 * Binds the merge_player_seek_bar layout, whose root must be a RelativeLayout. bind checks five
 * required ids, from bottom_seek_progress to tvCurrentTip, and keeps only the root. The first
 * missing view ends binding with a NullPointerException carrying its resource name. The inflate
 * overloads inflate the layout unattached and then bind its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelix.daqiandy.widgets.PlayerMarkerSeekBar;
import com.hugewaves.vidiwave.R;

public final class PlayerSeekBarBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;

    public PlayerSeekBarBinding(RelativeLayout root) {
        this.rootView = root;
    }

    /**
     * The order of checks decides which id is reported. If both current and total are absent, only
     * current is named, because the else at the current level sets id and the deeper checks never
     * run.
     */
    public static PlayerSeekBarBinding bind(View view) {
        int id;
        PlayerMarkerSeekBar bottomSeekProgress = (PlayerMarkerSeekBar) m6.s_2.i(R.id.bottom_seek_progress, view);
        if (bottomSeekProgress != null) {
            TextView current = (TextView) m6.s_2.i(R.id.current, view);
            if (current != null) {
                LinearLayout imgLockTip = (LinearLayout) m6.s_2.i(R.id.imgLockTip, view);
                if (imgLockTip != null) {
                    TextView total = (TextView) m6.s_2.i(R.id.total, view);
                    if (total != null) {
                        TextView tvCurrentTip = (TextView) m6.s_2.i(R.id.tvCurrentTip, view);
                        if (tvCurrentTip != null) {
                            // Casting after all checks means a wrong root type surfaces as a
                            // ClassCastException only once every required view is present.
                            return new PlayerSeekBarBinding((RelativeLayout) view);
                        }
                        id = R.id.tvCurrentTip;
                    } else {
                        id = R.id.total;
                    }
                } else {
                    id = R.id.imgLockTip;
                }
            } else {
                id = R.id.current;
            }
        } else {
            id = R.id.bottom_seek_progress;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PlayerSeekBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is added to it manually.
     */
    public static PlayerSeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.merge_player_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
