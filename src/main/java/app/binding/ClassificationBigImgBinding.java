/*
 * Binds the big-image classification item. bind checks that eight child views exist, in a fixed
 * order, and keeps only the root and the shadow view; the other children are dropped once found.
 * Both inflate overloads delegate to bind, so they share the same checks. The first absent view
 * ends the chain, and the thrown exception names that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class ClassificationBigImgBinding implements RootBinding {
    /**
     * The cast rootView itself, not a child found by id.
     */
    public final ConstraintLayout root;
    public final View shadow;

    public ClassificationBigImgBinding(ConstraintLayout rootView, View shadow) {
        this.root = rootView;
        this.shadow = shadow;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ClassificationBigImgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ClassificationBigImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_big_img_classification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * id is overwritten just before each lookup, so when a check fails it already holds the
     * failing view's id. For example, if dstvItemScore, imgPremiumVip and sdvItemCover are found
     * but tvLanguage is absent, the method falls through with id equal to R.id.tvLanguage and the
     * message names that resource.
     */
    public static ClassificationBigImgBinding bind(View rootView) {
        int id = R.id.dstvItemScore;
        if (((DINMittelschriftStdTextView) ViewLookup.findChildView(id, rootView)) != null) {
            id = R.id.imgPremiumVip;
            if (((ImageView) ViewLookup.findChildView(id, rootView)) != null) {
                id = R.id.sdvItemCover;
                if (((ImageView) ViewLookup.findChildView(id, rootView)) != null) {
                    id = R.id.tvLanguage;
                    if (((DINMittelschriftStdTextView) ViewLookup.findChildView(id, rootView)) != null) {
                        id = R.id.tv_name;
                        if (((TextView) ViewLookup.findChildView(id, rootView)) != null) {
                            id = R.id.tv_resolution_label;
                            if (((TextView) ViewLookup.findChildView(id, rootView)) != null) {
                                id = R.id.vClassificationShadow;
                                View shadow = ViewLookup.findChildView(id, rootView);
                                if (shadow != null) {
                                    id = R.id.viewStubPremiumFirst;
                                    if (((ViewStub) ViewLookup.findChildView(id, rootView)) != null) {
                                        // Reached only when all eight lookups are non-null. A root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // here instead of the missing-view error.
                                        return new ClassificationBigImgBinding((ConstraintLayout) rootView, shadow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
