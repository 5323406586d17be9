package com.nornelix.daqiandy.ui.shortplay;

/**
 * Holds one activity reference, fixed at construction.
 */
public final class ShortPlayActivityHolder {
    public final ShortVideoPlayActivity activity;

    public ShortPlayActivityHolder(ShortVideoPlayActivity shortVideoPlayActivity) {
        this.activity = shortVideoPlayActivity;
    }
}
