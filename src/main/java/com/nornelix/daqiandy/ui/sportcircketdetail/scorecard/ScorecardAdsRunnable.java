/*
 * Runs one of two UI jobs on the cricket scorecard fragment, chosen by the mode given at
 * construction: mode 0 resizes the root layout to the window, and any other mode shows the ad
 * container and fills it. The ad job reads the view model's AdsBean. Without an owner ad it starts
 * a native ad by placement ID; otherwise it plays the owner ad's video or image and marks the
 * fragment as having an owner ad.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.nornelix.daqiandy.bean.AdsBean;
import com.nornelix.daqiandy.bean.BannerBean;
import com.nornelix.daqiandy.download.AdDownloader;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;

import app.media2.ActionRouter;

/**
 * Holds only the fragment and mode; run reads everything else from the fragment's binding and view
 * model when it runs, so posting it later picks up the ad data present at that moment.
 */
public final class ScorecardAdsRunnable implements Runnable {
    /**
     * Only 0 selects the resize job; every other value, not just 1, falls into the ad job.
     */
    public final int mode;
    public final CricketScoreCardFragment fragment;

    public ScorecardAdsRunnable(CricketScoreCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    CricketScoreCardFragment fragment = this.fragment;
                    FragmentActivity activity = fragment.getActivity();
                    // Without an attached activity there is no window to measure, so the job does
                    // nothing.
                    if (activity != null) {
                        // Content fills the window height minus 134dp
                        int height = activity.getWindow().getDecorView().getHeight();
                        ViewGroup.LayoutParams layoutParams = fragment.getBinding().root.getLayoutParams();
                        // Converts 134dp to pixels and truncates: with a 2400px decor view and
                        // density 2.75, 134 × 2.75 = 368.5 becomes 368, so the height is set to
                        // 2032. The decor view needs to be laid out first, since getHeight reads 0
                        // before that.
                        layoutParams.height = height - (int) (activity.getResources().getDisplayMetrics().density * 134);
                        // Setting the params back is what requests a new layout; changing the
                        // height field alone would not re-measure the view.
                        fragment.getBinding().root.setLayoutParams(layoutParams);
                    }
                    return;
                }
            default:
                {
                    CricketScoreCardFragment fragment = this.fragment;
                    // 0 is View.VISIBLE; the container is shown before either branch decides what
                    // goes inside it.
                    fragment.getBinding().ctAds.setVisibility(0);
                    AdsBean ads = fragment.getViewModel().ads;
                    String imageUrl = null;
                    // A null AdsBean counts the same as an AdsBean without an owner ad, and both
                    // take the native-ad path.
                    if ((ads != null ? ads.getOwnerAds() : null) == null) {
                        // No own ad: load a native ad for the placement
                        FragmentActivity activity = fragment.getActivity();
                        // initPlacement is skipped if the activity, AdsBean or placement ID is
                        // null, but the native listener below is installed in every case.
                        if (activity != null) {
                            AdsBean placementAds = fragment.getViewModel().ads;
                            if (placementAds != null) {
                                String adsPlacementID = placementAds.getAdsPlacementID();
                                if (adsPlacementID != null) {
                                    fragment.getBinding().adsView.initPlacement(activity, adsPlacementID);
                                }
                            }
                        }
                        fragment.getBinding().adsView.setOnAdsNativeListener(new AdDownloader(fragment, 25));
                    } else {
                        NativeAdsView nativeAdsView = fragment.getBinding().adsView;
                        AdsBean videoAds = fragment.getViewModel().ads;
                        BannerBean ownerAds;
                        String videoUrl;
                        // Without a video the image is shown in its place
                        if (videoAds == null || (ownerAds = videoAds.getOwnerAds()) == null
                                || (videoUrl = ownerAds.getVideoUrl()) == null) {
                            // Reached when the video URL is missing, so the image URL is used as
                            // the video URL. For an owner ad with only an image, both URL
                            // arguments of playVideo are that image URL.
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
                        // Width and height stay null when there is no AdsBean; they are boxed
                        // Integers handed to playVideo as they are.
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
                        // Arguments are, in order, width, the video-or-image URL, the image URL
                        // and height.
                        nativeAdsView.playVideo(width, videoUrl, imageUrl, height);
                        fragment.getBinding().adsView.setOnAdsListener(new ActionRouter(fragment, 21));
                        // Set only in the owner-ad branch; the native-ad branch leaves the flag as
                        // it was.
                        fragment.hasOwnerAds = true;
                    }
                    return;
                }
        }
    }
}
