/*
 * Binds the character topic list item layout, whose root is a ConstraintLayout, and verifies while
 * binding that fourteen child views exist with the expected types. Both inflate overloads inflate
 * without attaching, add the view to the parent only on request, and then go through bind. Every
 * entry point, including binding an existing view, therefore applies the same checks. The instance
 * holds only the root.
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

public final class CharacterTopicItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CharacterTopicItemBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CharacterTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharacterTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_character_topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharacterTopicItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.group_short;
            // Group is a ConstraintLayout helper and still a View, so it is found and checked like
            // the real children.
            Group groupShort = (Group) m6.s_2.i(R.id.group_short, rootView);
            if (groupShort == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageView imgCover = (ImageView) m6.s_2.i(R.id.img_cover, rootView);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_fire;
            ImageView imgFire = (ImageView) m6.s_2.i(R.id.img_fire, rootView);
            if (imgFire == null) {
                break missingId;
            }

            id = R.id.imgPremiumVip;
            ImageView imgPremiumVip = (ImageView) m6.s_2.i(R.id.imgPremiumVip, rootView);
            if (imgPremiumVip == null) {
                break missingId;
            }

            id = R.id.img_short;
            ImageView imgShort = (ImageView) m6.s_2.i(R.id.img_short, rootView);
            if (imgShort == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = (TextView) m6.s_2.i(R.id.tv_des, rootView);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvDub;
            // This lookup and the next three cast to the project type DINMittelschriftStdTextView.
            // If the layout declares a plain TextView under any of these ids, the cast throws.
            DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) m6.s_2.i(R.id.tvDub, rootView);
            if (tvDub == null) {
                break missingId;
            }

            id = R.id.tv_fire_num;
            DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) m6.s_2.i(R.id.tv_fire_num, rootView);
            if (tvFireNum == null) {
                break missingId;
            }

            id = R.id.tvHd;
            DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) m6.s_2.i(R.id.tvHd, rootView);
            if (tvHd == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) m6.s_2.i(R.id.tvLanguage, rootView);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_resolution_label;
            TextView tvResolutionLabel = (TextView) m6.s_2.i(R.id.tv_resolution_label, rootView);
            if (tvResolutionLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) m6.s_2.i(R.id.tv_title, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = (TextView) m6.s_2.i(R.id.tv_type, rootView);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvUnlock;
            // Cast to ImageView, so the layout must hold an ImageView or a subclass under
            // tvUnlock.
            ImageView tvUnlock = (ImageView) m6.s_2.i(R.id.tvUnlock, rootView);
            if (tvUnlock == null) {
                break missingId;
            }

            return new CharacterTopicItemBinding((ConstraintLayout) rootView);
        }
        // Reached only via break, with id still holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
