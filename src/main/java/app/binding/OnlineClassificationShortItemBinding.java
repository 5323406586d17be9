/*
 * Wraps item_online_classification_short in a binding that keeps the ConstraintLayout root and one
 * child view. inflate creates the tree, and bind checks twelve children in a fixed order. These
 * include a Group, a ViewStub and two custom text view classes, and each must be present and of
 * the cast type. Only vClassificationShadow is stored besides the root. The first missing child
 * makes bind throw with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;

/**
 * Both fields are final and set once by the constructor. The binding holds no other state.
 */
public final class OnlineClassificationShortItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * vClassificationShadow is typed as plain View. It is the only child reference callers get
     * from this binding.
     */
    public final View vClassificationShadow;

    public OnlineClassificationShortItemBinding(ConstraintLayout rootView, View view) {
        this.root = rootView;
        this.vClassificationShadow = view;
    }

    public static OnlineClassificationShortItemBinding bind(View rootView) {
        int id = R.id.dstvItemScore;
        // Casting to the custom text view class means the view at this id must be that class or a
        // subclass. A plain TextView would throw ClassCastException before the null check.
        DINMittelschriftStdTextView scoreView = (DINMittelschriftStdTextView) ViewFinder.findChildViewById(R.id.dstvItemScore, rootView);
        if (scoreView != null) {
            id = R.id.group_short;
            // The Group is looked up like any other child, so a layout without group_short fails
            // bind even though a Group does not draw anything itself.
            Group group = (Group) ViewFinder.findChildViewById(R.id.group_short, rootView);
            if (group != null) {
                id = R.id.img_fire;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_fire, rootView);
                if (imageView != null) {
                    id = R.id.imgPremiumVip;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.imgPremiumVip, rootView);
                    if (imageView2 != null) {
                        id = R.id.img_short;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.img_short, rootView);
                        if (imageView3 != null) {
                            id = R.id.iv_rank;
                            ImageView imageView4 =(ImageView) ViewFinder.findChildViewById(R.id.iv_rank, rootView);
                            if (imageView4 != null) {
                                id = R.id.sdvItemCover;
                                // The cover is cast to ImageView, so any ImageView subclass placed
                                // at sdvItemCover passes this check.
                                ImageView imageView5 =
                                        (ImageView) ViewFinder.findChildViewById(R.id.sdvItemCover, rootView);
                                if (imageView5 != null) {
                                    id = R.id.tv_fire_num;
                                    DINMittelschriftStdTextView fireNumView = (DINMittelschriftStdTextView) ViewFinder.findChildViewById(R.id.tv_fire_num, rootView);
                                    if (fireNumView != null) {
                                        id = R.id.tv_name;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_name, rootView);
                                        if (textView != null) {
                                            id = R.id.tv_online_num;
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_online_num, rootView);
                                            if (textView2 != null) {
                                                id = R.id.tv_watch_tag;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_watch_tag, rootView);
                                                if (textView3 != null) {
                                                    id = R.id.vClassificationShadow;
                                                    // The shadow lookup needs no cast, so it fails only
                                                    // when the view is absent. Its result is the view
                                                    // passed to the constructor.
                                                    View vClassificationShadow =
                                                            ViewFinder.findChildViewById(R.id.vClassificationShadow, rootView);
                                                    if (vClassificationShadow != null) {
                                                        id = R.id.viewStubPremiumFirst;
                                                        // The ViewStub is only required to exist in the tree
                                                        // here. bind does not inflate it, so it is still a
                                                        // stub when the binding is returned.
                                                        ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(R.id.viewStubPremiumFirst, rootView);
                                                        if (viewStub != null) {
                                                            // The root is cast to ConstraintLayout only after
                                                            // all twelve lookups succeed.
                                                            return new OnlineClassificationShortItemBinding((ConstraintLayout) rootView, vClassificationShadow);
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Whichever null check fails first leaves its id here. For example, with both tv_name and
        // tv_watch_tag missing, the message names tv_name.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static OnlineClassificationShortItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static OnlineClassificationShortItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; attaching is left to the branch
        // below.
        View root = inflater.inflate(R.layout.item_online_classification_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
