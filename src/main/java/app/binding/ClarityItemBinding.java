/*
 * Wraps the item_clarity layout in a typed binding. inflate builds the view tree and passes it to
 * bind. bind checks five child views in a fixed order before it keeps the RelativeLayout root.
 * Only the root is stored. The first lookup that returns null stops the chain, and bind then
 * throws an exception naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class ClarityItemBinding implements ViewBinding {
    public final RelativeLayout root;

    public ClarityItemBinding(RelativeLayout rootView) {
        this.root = rootView;
    }

    public static ClarityItemBinding bind(View rootView) {
        // id is set just before each lookup, so when a lookup returns null it still holds the id
        // of the view that was not found, and the error below reports that view.
        int id = R.id.img_selected;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_selected, rootView);
        if (imageView != null) {
            id = R.id.iv_resolution_ad;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.iv_resolution_ad, rootView);
            if (imageView2 != null) {
                id = R.id.lavClaritySelected;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lavClaritySelected, rootView);
                if (lottieAnimationView != null) {
                    // The root is cast only after the first three lookups succeed, so a root that
                    // is not a RelativeLayout throws ClassCastException here instead of the
                    // missing-view error.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    id = R.id.tvResolutionDescription;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvResolutionDescription, rootView);
                    if (textView != null) {
                        id = R.id.vip_tip;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.vip_tip, rootView);
                        if (imageView3 != null) {
                            return new ClarityItemBinding(relativeLayout);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its readable resource name, so the message names
        // the view, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ClarityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static ClarityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; the addView below is the only place the view gets attached.
        View root = inflater.inflate(R.layout.item_clarity, parent, false);
        if (attachToParent) {
            // attachToParent must only be true when parent is non-null, since addView is called on
            // parent directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
