/*
 * Bundles the activity, a type and an episode id into one immutable value. No checks are made, so
 * type and episodeId may be null.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class PlayRequest {
    public final VideoContentActivity activity;
    public final Integer type;
    public final Long episodeId;

    public PlayRequest(VideoContentActivity videoContentActivity, Integer type, Long episodeId) {
        this.activity = videoContentActivity;
        this.type = type;
        this.episodeId = episodeId;
    }
}
