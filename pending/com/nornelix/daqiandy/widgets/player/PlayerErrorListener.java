/*
 * Handles a MediaPlayer error on an advertising player by logging the error code and posting a
 * PosterLoadTask (mode 0, with the stored url) onto the video container's message queue.
 */
package com.nornelix.daqiandy.widgets.player;

import android.media.MediaPlayer;

import app.logging2.AppHelper;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final AdvertisePlayer player;
    public final String url;

    public PlayerErrorListener(AdvertisePlayer advertisePlayer, String url) {
        this.player = advertisePlayer;
        this.url = url;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppHelper.debug("what=====" + what);
        AdvertisePlayer player = this.player;
        player.getRecommendPlayerBinding().videoContainer.post(new PosterLoadTask(player, url, 0));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
