/*
 * Carries out one of two jobs on the cricket squads fragment, picked by the mode given to the
 * constructor: mode 0 sizes the root layout from the window height, and every other mode fills the
 * ad container. The ad job looks at the view model's AdsBean. Without an owner ad it sets up a
 * native ad by placement ID. Otherwise it plays the owner ad's video, or its image when there is
 * no video, and flags the fragment as showing an owner ad.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.nornelix.daqiandy.bean.AdsBean;
import com.nornelix.daqiandy.bean.BannerBean;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;

import app.logging.DispatchAdapter;
import app.media2.CallbackDelegate;

/**
 * State is read from the fragment at run time, not captured at construction, so the ad data used
 * is whatever the view model holds when the runnable runs.
 */
public final class SquadsAdsRunnable implements Runnable {
    /**
     * Only 0 is special-cased; 1, 2 or any other value all run the ad job.
     */
    public final int mode;
    public final CricketSquadsFragment fragment;

    public SquadsAdsRunnable(CricketSquadsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    CricketSquadsFragment fragment = this.fragment;
                    FragmentActivity activity = fragment.getActivity();
                    // With no activity the fragment is not attached, and the resize is skipped.
                    if (activity != null) {
                        // Content fills the window height minus 134dp
                        int height = activity.getWindow().getDecorView().getHeight();
                        ViewGroup.LayoutParams layoutParams = fragment.getBinding().rootLayout.getLayoutParams();
                        // Example: a decor height of 1920px at density 3 gives 1920 − 402 =
                        // 1518px. With a fractional density, the dp product is truncated before it
                        // is subtracted.
                        layoutParams.height = height - (int) (activity.getResources().getDisplayMetrics().density * 134);
                        // Reassigning the params makes the view lay out again with the new height.
                        fragment.getBinding().rootLayout.setLayoutParams(layoutParams);
                    }
                    return;
                }
            default:
                {
                    CricketSquadsFragment fragment = this.fragment;
                    // Shows the ad container (0 is View.VISIBLE) whichever kind of ad follows.
                    fragment.getBinding().ctAds.setVisibility(0);
                    AdsBean ads = fragment.getViewModel().ads;
                    String imageUrl = null;
                    // An absent AdsBean and an AdsBean with no owner ad both take the native-ad
                    // path.
                    if ((ads != null ? ads.getOwnerAds() : null) == null) {
                        // No own ad: load a native ad for the placement
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            AdsBean placementAds = fragment.getViewModel().ads;
                            if (placementAds != null) {
                                String adsPlacementID = placementAds.getAdsPlacementID();
                                if (adsPlacementID != null) {
                                    fragment.getBinding().adsView.initPlacement(activity, adsPlacementID);
                                }
                            }
                        }
                        // The native listener is set even when initPlacement was skipped for a
                        // missing activity, AdsBean or placement ID.
                        fragment.getBinding().adsView.setOnAdsNativeListener(new CallbackDelegate(fragment, 18));
                    } else {
                        NativeAdsView nativeAdsView = fragment.getBinding().adsView;
                        AdsBean videoAds = fragment.getViewModel().ads;
                        BannerBean ownerAds;
                        String videoUrl;
                        // Without a video the image is shown in its place
                        if (videoAds == null || (ownerAds = videoAds.getOwnerAds()) == null
                                || (videoUrl = ownerAds.getVideoUrl()) == null) {
                            // Fallback when there is no video URL: the image URL goes in the video
                            // slot and is passed again as the image argument below.
                            AdsBean fallbackAds = fragment.getViewModel().ads;
                            if (fallbackAds != null) {
                                BannerBean fallbackOwnerAds = fallbackAds.getOwnerAds();
                                if (fallbackOwnerAds != null) {
                                    videoUrl = fallbackOwnerAds.getImageUrl();
                                } else {
                                    videoUrl = null;
                                }
                            } else {
                                videoUrl = null;
                            }
                        }
                        // Width and height are nullable and reach playVideo unchanged; both are
                        // null when the AdsBean is gone.
                        AdsBean widthAds = fragment.getViewModel().ads;
                        Integer width = widthAds != null ? widthAds.getWidth() : null;
                        AdsBean heightAds = fragment.getViewModel().ads;
                        Integer height = heightAds != null ? heightAds.getHeight() : null;
                        AdsBean imageAds = fragment.getViewModel().ads;
                        if (imageAds != null) {
                            BannerBean imageOwnerAds = imageAds.getOwnerAds();
                            if (imageOwnerAds != null) {
                                imageUrl = imageOwnerAds.getImageUrl();
                            }
                        }
                        nativeAdsView.playVideo(width, videoUrl, imageUrl, height);
                        fragment.getBinding().adsView.setOnAdsListener(new DispatchAdapter(fragment, 21));
                        // Only this branch sets the flag; the native-ad path does not touch it.
                        fragment.hasOwnerAds = true;
                    }
                    return;
                }
        }
    }
}
