/*
 * Runnable that does one of two layout jobs on a CricketDetailFragment's binding, chosen by mode.
 * Mode 0 sizes frameRoot to the window height less a 134 dp strip and needs the fragment attached
 * to an activity. Any other mode shows ctAds and fills adsView from the view model's adsBean.
 * Without own ads it sets a placement id and a native-ad listener. With own ads it plays the
 * banner's video, or its image, sets a click listener and marks the fragment loaded.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.binding.CricketLiveTvBinding;
import com.nornelix.daqiandy.bean.AdsBean;
import com.nornelix.daqiandy.bean.BannerBean;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import app.callbacks.DelegatingCallbacks;
import app.ui.controller.ActionHandler;

public final class AdsLoadRunnable implements Runnable {
    public final CricketDetailFragment fragment;
    public final int mode;

    public AdsLoadRunnable(CricketDetailFragment cricketDetailFragment, int i) {
        this.mode = i;
        this.fragment = cricketDetailFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CricketDetailFragment cricketDetailFragment = this.fragment;
                FragmentActivity activity = cricketDetailFragment.getActivity();
                // A detached fragment has no activity, so nothing is resized.
                if (activity != null) {
                    int height = activity.getWindow().getDecorView().getHeight();
                    ViewGroup.LayoutParams layoutParams = ((CricketLiveTvBinding) cricketDetailFragment.getBinding()).frameRoot.getLayoutParams();
                    // Density converts 134 dp to pixels: with density 2.75 and a decor height of
                    // 2400, the strip is 368 px (368.5 truncated by the cast), giving 2032.
                    layoutParams.height = height - ((int) (activity.getResources().getDisplayMetrics().density * 134));
                    ((CricketLiveTvBinding) cricketDetailFragment.getBinding()).frameRoot.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                CricketDetailFragment cricketDetailFragment2 = this.fragment;
                ((CricketLiveTvBinding) cricketDetailFragment2.getBinding()).ctAds.setVisibility(0);
                AdsBean adsBean = cricketDetailFragment2.getViewModel().adsBean;
                // A null adsBean counts the same as one without own ads, so it also takes this
                // placement branch.
                if ((adsBean != null ? adsBean.getOwnerAds() : null) == null) {
                    FragmentActivity activity2 = cricketDetailFragment2.getActivity();
                    String placementId;
                    // initPlacement is skipped when the activity, adsBean or placement id is null,
                    // but the native listener below is still set.
                    if (!(activity2 == null || (adsBean = cricketDetailFragment2.getViewModel().adsBean) == null || (placementId = adsBean.getAdsPlacementID()) == null)) {
                        ((CricketLiveTvBinding) cricketDetailFragment2.getBinding()).adsView.initPlacement(activity2, placementId);
                    }
                    ((CricketLiveTvBinding) cricketDetailFragment2.getBinding()).adsView.setOnAdsNativeListener(new DelegatingCallbacks(cricketDetailFragment2, 22));
                } else {
                    NativeAdsView nativeAdsView = ((CricketLiveTvBinding) cricketDetailFragment2.getBinding()).adsView;
                    AdsBean adsBean2 = cricketDetailFragment2.getViewModel().adsBean;
                    BannerBean ownerAds;
                    String videoUrl;
                    // Fall back to the image when the own ad has no video.
                    if (adsBean2 == null || (ownerAds = adsBean2.getOwnerAds()) == null || (videoUrl = ownerAds.getVideoUrl()) == null) {
                        AdsBean fallbackAdsBean = cricketDetailFragment2.getViewModel().adsBean;
                        BannerBean fallbackOwnerAds;
                        if (fallbackAdsBean == null || (fallbackOwnerAds = fallbackAdsBean.getOwnerAds()) == null) {
                            // With no own ad at all, the media url handed to playVideo is null.
                            videoUrl = null;
                        } else {
                            videoUrl = fallbackOwnerAds.getImageUrl();
                        }
                    }
                    AdsBean adsBean3 = cricketDetailFragment2.getViewModel().adsBean;
                    Integer width = adsBean3 != null ? adsBean3.getWidth() : null;
                    AdsBean adsBean4 = cricketDetailFragment2.getViewModel().adsBean;
                    Integer height2 = adsBean4 != null ? adsBean4.getHeight() : null;
                    AdsBean adsBean5 = cricketDetailFragment2.getViewModel().adsBean;
                    BannerBean bannerBean;
                    String imageUrl = null;
                    if (!(adsBean5 == null || (bannerBean = adsBean5.getOwnerAds()) == null)) {
                        imageUrl = bannerBean.getImageUrl();
                    }
                    // The argument order is width, media url, image url, height; without a video
                    // the image url arrives twice, as media url and as image url.
                    nativeAdsView.playVideo(width, videoUrl, imageUrl, height2);
                    ((CricketLiveTvBinding) cricketDetailFragment2.getBinding()).adsView.setOnAdsListener(new ActionHandler(cricketDetailFragment2, 24));
                    // Only the own-ad branch sets hasLoaded here; the placement branch leaves it
                    // unchanged.
                    cricketDetailFragment2.setHasLoaded(true);
                }
                return;
        }
    }
}
