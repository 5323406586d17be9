/*
 * Runs when the user confirms this purchase dialog variant. It copies the captured video, episode,
 * player views and track onto the view model, logs a quality click with 2, and opens the premium
 * purchase page with the current movie's title and id. The flag argument is FALSE here, where
 * PurchaseDialogAction passes TRUE and leaves currentEpisode alone.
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

public final class PurchaseDialogWithFlagAction implements ActionCallback {
    public final VideoContentViewModel viewModel;
    public final MovieResult.VideoBean video;
    public final MovieResult.EpisodeBean episode;
    public final FrameLayout playerContainer;
    public final ImageView coverImage;
    public final ImageView thumbnailView;
    public final MovieResult.Track track;
    public final VideoContentActivity activity;

    public PurchaseDialogWithFlagAction(
            @NonNull VideoContentViewModel viewModel,
            @Nullable MovieResult.VideoBean video,
            @Nullable MovieResult.EpisodeBean episode,
            @Nullable FrameLayout playerContainer,
            @Nullable ImageView coverImage,
            @Nullable ImageView thumbnailView,
            @Nullable MovieResult.Track track,
            @Nullable VideoContentActivity activity) {
        this.viewModel = viewModel;
        this.video = video;
        this.episode = episode;
        this.playerContainer = playerContainer;
        this.coverImage = coverImage;
        this.thumbnailView = thumbnailView;
        this.track = track;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The view model keeps these values while the purchase page is open, since they are stored
        // before it is started.
        viewModel.currentVideo = video;
        // currentEpisode is set only by this variant; PurchaseDialogAction leaves the view model's
        // earlier value in place.
        viewModel.currentEpisode = episode;
        viewModel.playerContainer = playerContainer;
        viewModel.coverImage = coverImage;
        viewModel.thumbnailView = thumbnailView;
        viewModel.currentTrack = track;

        EventTracker.logQualityClick(2);
        
        int timeParam = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
        // activity must be non-null when onConfirm runs, because getPageSource is called on it.
        ActivityResultLauncher<Intent> pageSource = activity.getPageSource();
        MovieResult.MovieBean movie = viewModel.getMovie();
        // If getMovie returns null, both the title and the id handed to the launcher are null.
        String title = movie != null ? movie.getTitle() : null;
        Boolean flag = Boolean.FALSE;
        MovieResult.MovieBean currentMovie = viewModel.getMovie();
        // The activity, its result launcher, the codes 0 and 26, title, FALSE and movie id are
        // passed; the other slots are null.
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
