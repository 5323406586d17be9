/*
 * Keeps one VideoContentActivity in a final field with a strong reference, so the activity stays
 * reachable for as long as the holder is.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.annotation.NonNull;

/**
 * VideoContentActivity 引用持有类
 */
public final class VideoActivityHolder {
    @NonNull
    public final VideoContentActivity activity;

    public VideoActivityHolder(@NonNull VideoContentActivity activity) {
        this.activity = activity;
    }
}
