package com.nornelix.daqiandy.widgets.player;

import com.google.android.gms.cast.MediaInfo;
import com.nornelix.base.bean.ErrorPlayBean;
import com.nornelix.daqiandy.bean.CastScreenDeviceBean;
import com.nornelix.daqiandy.bean.MovieResult;

import java.util.ArrayList;

/**
 * Callbacks from the player views to their host. The shown callers null-check getJzVideoListener
 * before each call, so a player may have no listener.
 */
public interface PlayerListener {
    /** Start tapped while playing in fullscreen (pause). */
    void onHideControls();

    /** Start tapped while playing in normal screen (pause). */
    void onShowControls();

    /** The fullscreen button took the player to fullscreen. */
    void onRotate();

    void onSpeedSelected(int speed);

    /** Start tapped in fullscreen while stopped (play). */
    void onBackPressed();

    /** Playback reached its end. */
    void onCompleted();

    void onRecommendShown();

    /** Casting ended; the local player goes on from this position (ms). */
    void onSeekTo(long position);

    void onPlayNext();

    /** The rewind button (10 s) was used. */
    void onPlayPrevious();

    void onDismissTimer();

    /** The start button over a live player in fullscreen was tapped. */
    void onSeasonsClick();

    /**
     * Sent by the brightness slider when a drag ends.
     */
    void onBrightnessSeekEnd();

    /** Open the clarity list; true when asked from the no-Wi-Fi prompt. */
    void onLoadingChanged(boolean loading);

    /** An error report the user asked to copy. */
    void onPlayError(ErrorPlayBean errorPlayBean);

    void onBufferChanged(int percent);

    void onSeasonSelected(int position, MovieResult.SeasonBean seasonBean);

    void onEpisodeChanged(MovieResult.EpisodeBean episodeBean, Long position);

    void onReplayClick();

    /** The cast state changed (a CastState value). */
    void onVolumeChanged(int volume);

    void onPauseClick();

    void onEpisodesClick();

    /** Once a second while playing: progress (percent), position and duration (s). */
    void onVideoSizeChanged(int width, int height, int rotation);

    void onPlayerReset();

    /** The back button of the player was tapped. */
    void onDestroyView();

    /** Start tapped in normal screen while preparing. */
    void onCastConnected();

    /** The screen lock was set (true) or released (false). */
    void onCastStateChanged(boolean connected);

    /** The picture-in-picture button was tapped. */
    void onOrientationChanged();

    void onNextEpisodeClick();

    /** The mute button was tapped; the new mute state. */
    void onMuteChanged(boolean muted);

    /** The grey cast button was tapped while no cast device is around. */
    void onClarityClick();

    /** Replay asked from the error or end screen, at this position (ms). */
    void onProgressUpdate(long position, boolean fromUser);

    void onCastClick();

    /** Start tapped in normal screen while stopped (play). */
    void onSettingsClick();

    void onBrightnessChanged(int brightness);

    /** The fast-forward button (10 s) was used. */
    void onPause();

    void onStopClick();

    /** The follow button was tapped; the new follow state. */
    void onVipStateChanged(boolean vip);

    /** The no-Wi-Fi prompt was shown (true) or hidden (false). */
    void onFullscreenChanged(boolean fullscreen);

    /** Playback started. */
    void onLockClicked();

    /** The cast device reported its position (ms). */
    void onBufferingUpdate(long position);

    /** The user sought to this position (s). */
    void onVolumeLevelChanged(int level);

    /** The go-live button of a live player was tapped. */
    void onCollectClick();

    /** The cricket live player's name for its go-live button's onCollectClick. */
    default void onControlClicked() {
        onCollectClick();
    }

    /**
     * Sent when the next-episode countdown ends while playback is locked, in place of onPlayNext.
     */
    void onLockedPlay();

    void onRetry();

    void onNetworkChanged();

    /** Playback failed. */
    void onRefresh();

    /** Playback stopped (paused, ended, failed or changed source). */
    void onDownloadClick();

    /** The bullet-comment entry of the detail player was tapped (the local player's audio and subtitles button). */
    void onCommentClick();

    /** The audio and subtitles button of the detail player was tapped. */
    default void onSubtitleClick() {
    }

    void onFavoriteClick();

    /** The more-channels button of a live player was tapped. */
    void onShareClick();

    void onCastDeviceSelected(CastScreenDeviceBean device);

    /** Whether the film has more than one clarity to choose from. */
    boolean isCastAvailable();

    /** The ids of the tracks to activate on the cast device. */
    ArrayList<Long> buildTrackList(MediaInfo mediaInfo);

    /** The film as the cast device loads it. */
    MediaInfo getMediaInfo();
}
