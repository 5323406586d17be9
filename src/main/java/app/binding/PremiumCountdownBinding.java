/*
 * Binds the premium countdown layout. bind requires a time text and a background view, keeps the
 * background, and returns the root ConstraintLayout as the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class PremiumCountdownBinding implements RootBinding {
    /**
     * A plain View bound from view_pre_bg. The text at tv_time is checked but not kept.
     */
    public final View preBackground;
    public final ConstraintLayout rootView;

    public PremiumCountdownBinding(ConstraintLayout rootView, View preBackground) {
        this.rootView = rootView;
        this.preBackground = preBackground;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PremiumCountdownBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PremiumCountdownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_premium_first_countdown, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static PremiumCountdownBinding bind(View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any child is checked.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = R.id.tv_time;
        if (((TextView) ViewLookup.findChildView(id, rootView)) != null) {
            int id2 = R.id.view_pre_bg;
            View preBackground = ViewLookup.findChildView(id2, rootView);
            if (preBackground != null) {
                return new PremiumCountdownBinding(rootLayout, preBackground);
            }
            // Reached only when tv_time exists but view_pre_bg does not. id becomes id2, so the
            // message names view_pre_bg rather than tv_time.
            id = id2;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
