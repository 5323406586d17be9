/*
 * Same shape as VideoActivityHolder: a single final, strong reference to a VideoContentActivity,
 * set once in the constructor.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.annotation.NonNull;

/**
 * VideoContentActivity 包装类
 */
public final class VideoActivityWrapper {
    @NonNull
    public final VideoContentActivity activity;

    public VideoActivityWrapper(@NonNull VideoContentActivity activity) {
        this.activity = activity;
    }
}
