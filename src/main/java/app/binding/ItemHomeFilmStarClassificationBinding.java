/*
 * Wraps the item_home_film_star_classification item: a RelativeLayout root that must contain an
 * avatar ImageView and a name TextView. bind checks those two IDs in that order and returns a
 * binding holding only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ItemHomeFilmStarClassificationBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public ItemHomeFilmStarClassificationBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemHomeFilmStarClassificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeFilmStarClassificationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_film_star_classification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to RelativeLayout happens only after both children are found. A missing child is
     * therefore reported before a wrong root type is, the reverse of the bindings that cast first.
     */
    public static ItemHomeFilmStarClassificationBinding bind(View rootView) {
        int id;
        id = R.id.sdvItemFilmStarAvatar;
        ImageView sdvItemFilmStarAvatar = (ImageView) s_2.i(R.id.sdvItemFilmStarAvatar, rootView);
        if (sdvItemFilmStarAvatar != null) {
            id = R.id.tvItemFilmStarName;
            TextView tvItemFilmStarName = (TextView) s_2.i(R.id.tvItemFilmStarName, rootView);
            if (tvItemFilmStarName != null) {
                return new ItemHomeFilmStarClassificationBinding((RelativeLayout) rootView);
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
