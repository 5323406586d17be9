/*
 * Checks the language classification item layout. bind requires an image and a name text, keeps
 * neither, and returns a binding that holds only the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class LanguageClassificationBinding implements RootBinding {
    public final ConstraintLayout rootView;

    public LanguageClassificationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LanguageClassificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LanguageClassificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_language_classification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The image is checked first. If img is missing, id stays R.id.img; if only tv_name is
     * missing, id is replaced with id2. Either way the exception names exactly one resource, the
     * first one absent.
     */
    public static LanguageClassificationBinding bind(View rootView) {
        int id = R.id.img;
        if (((ImageView) ViewLookup.findChildView(id, rootView)) != null) {
            int id2 = R.id.tv_name;
            if (((TextView) ViewLookup.findChildView(id2, rootView)) != null) {
                // The cast happens after both checks, so a root that is not a ConstraintLayout but
                // has valid children throws ClassCastException instead of the missing-view error.
                return new LanguageClassificationBinding((ConstraintLayout) rootView);
            }
            id = id2;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
