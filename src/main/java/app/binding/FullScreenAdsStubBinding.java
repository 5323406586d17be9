/*
 * Checks the full-screen ad stub layout. bind requires a back image, a native ad view, a circular
 * timer and a skip row, in that order, yet the binding keeps only the root ConstraintLayout.
 * Callers must look those children up themselves, since no field exposes them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.ads.CircleTimeView;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class FullScreenAdsStubBinding implements RootBinding {
    public final ConstraintLayout rootView;

    public FullScreenAdsStubBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FullScreenAdsStubBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FullScreenAdsStubBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_detail_full_screen_ads_stub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Found children are discarded after the null check, so only their presence and, through the
     * casts, their type are enforced. A child with the right id but another class throws
     * ClassCastException.
     */
    public static FullScreenAdsStubBinding bind(View rootView) {
        int id = R.id.adsBack;
        if (((ImageView) ViewLookup.findChildView(id, rootView)) != null) {
            int id2 = R.id.adsViewPlay;
            if (((NativeAdsView) ViewLookup.findChildView(id2, rootView)) != null) {
                int id3 = R.id.circleView;
                if (((CircleTimeView) ViewLookup.findChildView(id3, rootView)) != null) {
                    int id4 = R.id.rlSkip;
                    if (((LinearLayout) ViewLookup.findChildView(id4, rootView)) != null) {
                        return new FullScreenAdsStubBinding((ConstraintLayout) rootView);
                    }
                    // Example: adsBack, adsViewPlay and circleView are all present and rlSkip is
                    // absent, which sets id = id4, so the message names rlSkip.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
