/*
 * Binds rlv_flim_lib_item, a ConstraintLayout-rooted item, by checking fifteen ids in a fixed
 * order. It keeps only the root, view10 and view_pre_bg. The other twelve lookups act as existence
 * and type checks: each result is cast to its declared class, null-checked, then dropped. inflate
 * builds the tree and passes it to bind, and any failure throws before an object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FilmLibItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Taken from id view10, the second-to-last id checked.
     */
    @NonNull
    public final View view10;

    /**
     * Taken from id view_pre_bg, the last id checked; reaching it means all fifteen checks passed.
     */
    @NonNull
    public final View preBgView;

    public FilmLibItemBinding(@NonNull ConstraintLayout rootView, @NonNull View view10, @NonNull View preBgView) {
        this.rootView = rootView;
        this.view10 = view10;
        this.preBgView = preBgView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmLibItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmLibItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next lines and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.rlv_flim_lib_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmLibItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            // A null result passes each cast and is caught by its null check. A view of a
            // different class instead fails the cast with a ClassCastException, which escapes the
            // labeled block.
            id = R.id.ct_premium_first;
            ConstraintLayout ctPremiumFirst = (ConstraintLayout) s_2.i(R.id.ct_premium_first, rootView);
            if (ctPremiumFirst == null) {
                break missingId;
            }

            id = R.id.group_short;
            // group_short must be a ConstraintLayout Group; a view of another class under that id
            // fails the cast.
            Group groupShort = (Group) s_2.i(R.id.group_short, rootView);
            if (groupShort == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) s_2.i(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_fire;
            ImageView imgFire = (ImageView) s_2.i(R.id.img_fire, rootView);
            if (imgFire == null) {
                break missingId;
            }

            id = R.id.imgPremiumVip;
            ImageView imgPremiumVip = (ImageView) s_2.i(R.id.imgPremiumVip, rootView);
            if (imgPremiumVip == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = (ImageView) s_2.i(R.id.img_select, rootView);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.img_short;
            ImageView imgShort = (ImageView) s_2.i(R.id.img_short, rootView);
            if (imgShort == null) {
                break missingId;
            }

            id = R.id.tv_fire_num;
            // tv_fire_num, and later tv_score, are cast to DINMittelschriftStdTextView, so a plain
            // TextView under either id fails the cast.
            DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) s_2.i(R.id.tv_fire_num, rootView);
            if (tvFireNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) s_2.i(R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) s_2.i(R.id.tv_num, rootView);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_resolution_label;
            TextView tvResolutionLabel = (TextView) s_2.i(R.id.tv_resolution_label, rootView);
            if (tvResolutionLabel == null) {
                break missingId;
            }

            id = R.id.tv_score;
            DINMittelschriftStdTextView tvScore = (DINMittelschriftStdTextView) s_2.i(R.id.tv_score, rootView);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) s_2.i(R.id.tv_time, rootView);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view10;
            View view10 = s_2.i(R.id.view10, rootView);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view_pre_bg;
            View viewPreBg = s_2.i(R.id.view_pre_bg, rootView);
            if (viewPreBg == null) {
                break missingId;
            }

            // Only three references reach the constructor; the other twelve locals are dropped
            // here.
            return new FilmLibItemBinding((ConstraintLayout) rootView, view10, viewPreBg);
        }
        // Example: if img_select is missing, the five checks before it have passed, id equals
        // R.id.img_select, and the message names img_select. Later ids such as tv_name are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
