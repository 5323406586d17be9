/*
 * Wraps layout_local_player_bottom_controller in a binding that keeps only its ConstraintLayout
 * root. inflate creates the tree, and bind checks four TextView children in order. The first
 * missing child makes bind throw with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class LocalPlayerBottomControllerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public LocalPlayerBottomControllerBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static LocalPlayerBottomControllerBinding bind(View rootView) {
        // Unlike most bind methods here, this one casts the root before any lookup. A root of the
        // wrong class therefore throws ClassCastException even if every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.ivPlayNext;
        // The cast is to TextView, so the view with this id must be a TextView or a subclass. Any
        // other class throws ClassCastException before the null check.
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.ivPlayNext, rootView);
        if (textView != null) {
            id = R.id.tv_bottom_lock;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_bottom_lock, rootView);
            if (textView2 != null) {
                id = R.id.tv_local_audio_and_subtitles;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_local_audio_and_subtitles, rootView);
                if (textView3 != null) {
                    id = R.id.tv_speed;
                    TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tv_speed, rootView);
                    if (textView4 != null) {
                        // The root cast earlier is reused here, so no second cast is needed once
                        // all four lookups succeed.
                        return new LocalPlayerBottomControllerBinding(constraintLayout);
                    }
                }
            }
        }
        // id still holds the last id tried, which is the view whose null check failed.
        String missingId =rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LocalPlayerBottomControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LocalPlayerBottomControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the view is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_local_player_bottom_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
