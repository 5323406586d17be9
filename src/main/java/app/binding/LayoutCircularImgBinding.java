/*
 * Wraps the circular image layout: a ConstraintLayout root with an image inside a rounded
 * container, plus a separate view named view6. bind requires all three children but keeps only the
 * root and view6, so the image and its container are reached through the root. The inflate
 * overloads create the layout and delegate to bind, which throws with the resource name of the
 * first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class LayoutCircularImgBinding implements RootBinding {
    public final ConstraintLayout rootView;

    /**
     * Held as a plain View. Its lookup applies no cast, so any view type that carries this id is
     * accepted.
     */
    public final View view6;

    public LayoutCircularImgBinding(ConstraintLayout rootView, View view6) {
        this.rootView = rootView;
        this.view6 = view6;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutCircularImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCircularImgBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_circular_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCircularImgBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        // The checks run img, then imgContainer, then view6. If img is present but imgContainer is
        // absent, id still holds imgContainer when the block is left, and the message names it.
        missingId:
        {
            id = R.id.img;
            ImageView img = (ImageView) ViewFinder.findChildViewById(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.imgContainer;
            // A view with this id that is not a RoundRelativeLayout fails with ClassCastException
            // here, rather than with the missing-view message.
            RoundRelativeLayout imgContainer =
                    (RoundRelativeLayout) ViewFinder.findChildViewById(R.id.imgContainer, rootView);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewFinder.findChildViewById(R.id.view6, rootView);
            if (view6 == null) {
                break missingId;
            }

            return new LayoutCircularImgBinding((ConstraintLayout) rootView, view6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
