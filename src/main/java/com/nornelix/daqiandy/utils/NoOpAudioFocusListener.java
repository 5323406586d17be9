/*
 * An audio focus listener that ignores every focus change.
 */
package com.nornelix.daqiandy.utils;

import android.media.AudioManager;

public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
    }
}
