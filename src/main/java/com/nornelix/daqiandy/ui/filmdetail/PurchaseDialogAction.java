/*
 * Runs when the user confirms the purchase dialog. It copies the captured video, player views and
 * track onto the view model, logs a quality click with 2, and opens the premium purchase page with
 * the current movie's title and id. The flag argument is TRUE here, while
 * PurchaseDialogWithFlagAction passes FALSE and also stores an episode.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.fragment.ActionCallback;
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity;

import app.analytics.EventTracker;
import launcher.ActivityLauncher;

public final class PurchaseDialogAction implements ActionCallback {
    public final VideoContentViewModel viewModel;
    public final MovieResult.VideoBean video;
    public final FrameLayout playerContainer;
    public final ImageView coverImage;
    public final ImageView thumbnailView;
    public final MovieResult.Track track;
    public final VideoContentActivity activity;

    public PurchaseDialogAction(
            @NonNull VideoContentViewModel viewModel,
            @Nullable MovieResult.VideoBean video,
            @Nullable FrameLayout playerContainer,
            @Nullable ImageView coverImage,
            @Nullable ImageView thumbnailView,
            @Nullable MovieResult.Track track,
            @Nullable VideoContentActivity activity) {
        this.viewModel = viewModel;
        this.video = video;
        this.playerContainer = playerContainer;
        this.coverImage = coverImage;
        this.thumbnailView = thumbnailView;
        this.track = track;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // These fields are set before the page opens, so the view model holds the chosen video,
        // views and track even after this action object is dropped.
        viewModel.currentVideo = video;
        viewModel.playerContainer = playerContainer;
        viewModel.coverImage = coverImage;
        viewModel.thumbnailView = thumbnailView;
        viewModel.currentTrack = track;

        EventTracker.logQualityClick(2);
        
        int timeParam = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
        // onConfirm needs activity to be non-null, since getPageSource is called on it.
        ActivityResultLauncher<Intent> pageSource = activity.getPageSource();
        MovieResult.MovieBean movie = viewModel.getMovie();
        // With no movie loaded, both the title and the id passed below are null.
        String title = movie != null ? movie.getTitle() : null;
        Boolean flag = Boolean.TRUE;
        MovieResult.MovieBean currentMovie = viewModel.getMovie();
        // The activity, its result launcher, the codes 0 and 26, title, flag and movie id are
        // passed; the remaining slots are null.
        ActivityLauncher.startPremiumPurchase(
                activity, 
                0, 
                pageSource, 
                26, 
                title, 
                null, 
                flag, 
                currentMovie != null ? currentMovie.getId() : null, 
                null, 
                null, 
                null);
    }
}
