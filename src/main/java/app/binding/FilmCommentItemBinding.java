/*
 * Wraps the root of rlv_film_comment_item with no child lookups: bind only requires a non-null
 * view that is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class FilmCommentItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public FilmCommentItemBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static FilmCommentItemBinding bind(View view) {
        if (view != null) {
            return new FilmCommentItemBinding((ConstraintLayout) view);
        }
        // A null view gives a NullPointerException with the message rootView, not the missing-id
        // message the other bindings use.
        throw new NullPointerException("rootView");
    }

    public static FilmCommentItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since the inflated root is added to
     * it directly.
     */
    public static FilmCommentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.rlv_film_comment_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
