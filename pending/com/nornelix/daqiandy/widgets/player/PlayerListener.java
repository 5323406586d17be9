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
    void onHideControls();

    void onShowControls();

    void onRotate();

    void onSpeedSelected(int speed);

    void onBackPressed();

    void onCompleted();

    void onRecommendShown();

    void onSeekTo(long position);

    void onPlayNext();

    void onPlayPrevious();

    void onDismissTimer();

    void onSeasonsClick();

    /**
     * Sent by the brightness slider when a drag ends.
     */
    void onBrightnessSeekEnd();

    void onLoadingChanged(boolean loading);

    void onPlayError(ErrorPlayBean errorPlayBean);

    void onBufferChanged(int percent);

    void onSeasonSelected(int position, MovieResult.SeasonBean seasonBean);

    void onEpisodeChanged(MovieResult.EpisodeBean episodeBean, Long position);

    void onReplayClick();

    void onVolumeChanged(int volume);

    void onPauseClick();

    void onEpisodesClick();

    void onVideoSizeChanged(int width, int height, int rotation);

    void onPlayerReset();

    void onDestroyView();

    void onCastConnected();

    void onCastStateChanged(boolean connected);

    void onOrientationChanged();

    void onNextEpisodeClick();

    void onMuteChanged(boolean muted);

    void onClarityClick();

    void onProgressUpdate(long position, boolean fromUser);

    void onCastClick();

    void onSettingsClick();

    void onBrightnessChanged(int brightness);

    void onPause();

    void onStopClick();

    void onVipStateChanged(boolean vip);

    void onFullscreenChanged(boolean fullscreen);

    void onLockClicked();

    void onBufferingUpdate(long position);

    void onVolumeLevelChanged(int level);

    void onCollectClick();

    /**
     * Sent when the next-episode countdown ends while playback is locked, in place of onPlayNext.
     */
    void onLockedPlay();

    void onRetry();

    void onNetworkChanged();

    void onRefresh();

    void onDownloadClick();

    void onCommentClick();

    void onFavoriteClick();

    void onShareClick();

    void onCastDeviceSelected(CastScreenDeviceBean device);

    boolean isCastAvailable();

    ArrayList buildTrackList(MediaInfo mediaInfo);

    MediaInfo getMediaInfo();
}
