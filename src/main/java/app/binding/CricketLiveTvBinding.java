/*
 * Binds the cricket live TV fragment layout and keeps the native ad view, its ConstraintLayout
 * container and the channel list. bind resolves three children in order and builds the binding
 * only when all three exist; otherwise it reports the first one missing. The root FrameLayout is
 * exposed twice, as root and as frameRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class CricketLiveTvBinding implements RootBinding {
    public final NativeAdsView adsView;
    public final ConstraintLayout ctAds;
    public final RecyclerView rlvChannel;
    public final FrameLayout root;
    /**
     * Holds the same object as root, because bind passes the cast rootView for both.
     */
    public final FrameLayout frameRoot;

    public CricketLiveTvBinding(FrameLayout rootView, NativeAdsView adsView, ConstraintLayout ctAds, RecyclerView rlvChannel, FrameLayout frameRoot) {
        this.root = rootView;
        this.adsView = adsView;
        this.ctAds = ctAds;
        this.rlvChannel = rlvChannel;
        this.frameRoot = frameRoot;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static CricketLiveTvBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static CricketLiveTvBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_cricket_live_tv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each nested level keeps its id in a fresh local, and the else branches copy the failing one
     * back into id. If adsView itself is absent, id is still R.id.adsView. Example: ctAds is found
     * but rlv_channel is absent, which gives id = id3, so the message names rlv_channel.
     */
    public static CricketLiveTvBinding bind(View rootView) {
        int id = R.id.adsView;
        NativeAdsView adsView = (NativeAdsView) ViewLookup.findChildView(id, rootView);
        if (adsView != null) {
            int id2 = R.id.ctAds;
            ConstraintLayout ctAds = (ConstraintLayout) ViewLookup.findChildView(id2, rootView);
            if (ctAds != null) {
                int id3 = R.id.rlv_channel;
                RecyclerView rlvChannel = (RecyclerView) ViewLookup.findChildView(id3, rootView);
                if (rlvChannel != null) {
                    return new CricketLiveTvBinding((FrameLayout) rootView, adsView, ctAds, rlvChannel, (FrameLayout) rootView);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
