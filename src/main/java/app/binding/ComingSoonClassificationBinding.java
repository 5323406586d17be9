/*
 * Validates the item_coming_soon_classification layout and wraps its ConstraintLayout root. Both
 * inflate overloads end in bind, which casts the m6.s_2.i result for six ids, imgPremiumVip
 * through tv_name, and tests each for null in that order. No checked view is kept, so callers
 * reach children only through getRoot. A failed check becomes a NullPointerException naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class ComingSoonClassificationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ComingSoonClassificationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ComingSoonClassificationBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no parent layout params, and attachToParent
        // false keeps addView from being called on null.
        return inflate(inflater, null, false);
    }

    public static ComingSoonClassificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.item_coming_soon_classification, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ComingSoonClassificationBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        id = R.id.imgPremiumVip;
        if (((ImageView) m6.s_2.i(R.id.imgPremiumVip, rootView)) != null) {
            id = R.id.sdvItemCover;
            if (((ImageView) m6.s_2.i(R.id.sdvItemCover, rootView)) != null) {
                id = R.id.tvItemComingTime;
                if (((TextView) m6.s_2.i(R.id.tvItemComingTime, rootView)) != null) {
                    id = R.id.tvItemFilmLibrary;
                    if (((TextView) m6.s_2.i(R.id.tvItemFilmLibrary, rootView)) != null) {
                        id = R.id.tvLanguage;
                        // tvLanguage must be a DINMittelschriftStdTextView; any other view type
                        // throws ClassCastException before the null test.
                        if (((DINMittelschriftStdTextView) m6.s_2.i(R.id.tvLanguage, rootView)) != null) {
                            id = R.id.tv_name;
                            if (((TextView) m6.s_2.i(R.id.tv_name, rootView)) != null) {
                                return new ComingSoonClassificationBinding((ConstraintLayout) rootView);
                            }
                        }
                    }
                }
            }
        }
        // Example: five checks pass and tv_name is absent, so id is R.id.tv_name and
        // getResourceName yields its package:id/tv_name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
