/*
 * Gives PlayerListener an implementation that a screen can attach to a player without acting on
 * its events. Most callbacks have empty bodies, while onEpisodeChanged and onPlayError pass their
 * argument to static helpers in PlayerCallbacks. The query methods return fixed answers: no media
 * info, casting unavailable and an empty track list. No fields are kept, so an instance holds no
 * state between calls.
 */
package com.nornelix.daqiandy.ui.language.frg;

import com.google.android.gms.cast.MediaInfo;
import com.nornelix.base.bean.ErrorPlayBean;
import com.nornelix.daqiandy.bean.CastScreenDeviceBean;
import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks;
import com.nornelix.daqiandy.widgets.player.PlayerListener;

import java.util.ArrayList;

/**
 * Player listener that ignores its callbacks, apart from the shared episode and error handling.
 */
public final class NoOpPlayerListener implements PlayerListener {
    /**
     * The position argument is ignored, and only the episode goes to
     * PlayerCallbacks.validateEpisode.
     */
    @Override
    public void onEpisodeChanged(MovieResult.EpisodeBean episode, Long position) {
        PlayerCallbacks.validateEpisode(episode);
    }

    /**
     * Choosing a cast device does nothing, in line with isCastAvailable returning false.
     */
    @Override
    public void onCastDeviceSelected(CastScreenDeviceBean device) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSpeedSelected(int speed) {
    }

    @Override
    public void onLockClicked() {
    }

    /**
     * A new empty list is made on each call, so a caller can add to it without affecting other
     * callers. The media info argument is not read.
     */
    @Override
    public ArrayList<Long> buildTrackList(MediaInfo mediaInfo) {
        return new ArrayList<>();
    }

    @Override
    public void onFavoriteClick() {
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public void onShowControls() {
    }

    @Override
    public void onHideControls() {
    }

    @Override
    public void onBrightnessSeekEnd() {
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    @Override
    public void onDownloadClick() {
    }

    @Override
    public void onDismissTimer() {
    }

    @Override
    public void onCollectClick() {
    }

    @Override
    public void onCommentClick() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Progress and buffering updates are dropped, so nothing here tracks the playback position.
     */
    @Override
    public void onProgressUpdate(long currentTimeMs, boolean withAnimation) {
    }

    @Override
    public void onBufferingUpdate(long bufferedTimeMs) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotationDegrees) {
    }

    @Override
    public void onPauseClick() {
    }

    @Override
    public void onCastClick() {
    }

    @Override
    public void onClarityClick() {
    }

    @Override
    public void onNextEpisodeClick() {
    }

    @Override
    public void onSettingsClick() {
    }

    @Override
    public void onBrightnessChanged(int value) {
    }

    @Override
    public void onVolumeChanged(int value) {
    }

    @Override
    public void onSeekTo(long positionMs) {
    }

    /**
     * Error handling goes entirely through PlayerCallbacks.checkError, and this class makes no
     * retry or UI change.
     */
    @Override
    public void onPlayError(ErrorPlayBean errerBean) {
        PlayerCallbacks.checkError(errerBean);
    }

    @Override
    public void onVolumeLevelChanged(int value) {
    }

    @Override
    public void onBufferChanged(int percent) {
    }

    @Override
    public void onLockedPlay() {


    }

    @Override
    public void onSeasonsClick() {

    }


    @Override
    public void onSeasonSelected(int seasonIndex, MovieResult.SeasonBean season) {

    }

    @Override
    public void onVipStateChanged(boolean isVip) {

    }


    @Override
    public void onCastConnected() {

    }

    @Override
    public void onCastStateChanged(boolean isConnect) {

    }

    @Override
    public void onStopClick() {

    }

    @Override
    public void onNetworkChanged() {

    }

    @Override
    public void onPlayPrevious() {

    }

    @Override
    public void onPlayNext() {

    }

    @Override
    public void onEpisodesClick() {

    }

    @Override
    public void onOrientationChanged() {

    }

    @Override
    public void onRecommendShown() {

    }

    @Override
    public void onRotate() {

    }


    /**
     * Pause, completion and reset callbacks are empty, so playback lifecycle events leave no trace
     * here.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onPlayerReset() {

    }

    @Override
    public void onReplayClick() {

    }

    @Override
    public void onDestroyView() {

    }

    /**
     * Callers must handle null, since this listener never describes any media.
     */
    @Override
    public MediaInfo getMediaInfo() {
        return null;
    }

    /**
     * Always false, so callers that check it will not offer casting.
     */
    @Override
    public boolean isCastAvailable() {
        return false;
    }
}
