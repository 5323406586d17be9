/*
 * Keeps a reference to the video detail activity, set once in the constructor.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class ActivityHolder {
    public final VideoContentActivity activity;

    public ActivityHolder(VideoContentActivity videoContentActivity) {
        this.activity = videoContentActivity;
    }
}
