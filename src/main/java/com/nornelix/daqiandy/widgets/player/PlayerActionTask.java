/*
 * Applies one playback position to a view, with actionType choosing the target. With 0 it places a
 * marker view over a SeekBar at position/duration along the bar's padded track. With 1 it updates
 * a CastScreenView's time label and progress bar, then passes the view's own position to the
 * player listener. Target and payload are plain Objects cast inside run, so callers must pair them
 * with the matching actionType; other values do nothing. The two constructors store the same
 * values and differ only in parameter order and payload type.
 */
package com.nornelix.daqiandy.widgets.player;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import castcallback.CastScreenCallbackImpl;


public final class PlayerActionTask implements Runnable {

    public final int actionType;
    public final Object target;
    public final Object payload;
    /**
     * position and duration must share one unit, since only their ratio is used.
     */
    public final long position;
    public final long duration;

    public PlayerActionTask(Object target, Object payload, int actionType, long position, long duration) {
        this.actionType = actionType;
        this.target = target;
        this.position = position;
        this.duration = duration;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                {
                    View seekBar = (SeekBar) target;
                    View thumbOffsetView = (View) payload;
                    int width = seekBar.getWidth();
                    int paddingStart = seekBar.getPaddingStart();
                    // Horizontal offset of the current position inside the seek bar's track
                    float offset = (width - paddingStart - seekBar.getPaddingEnd()) * ((float) position / duration) + paddingStart;
                    thumbOffsetView.setVisibility(View.VISIBLE);
                    // Adding seekBar.getX() moves the offset from the bar's own coordinates to the
                    // bar's place in its parent; subtracting half the marker's width centres the
                    // marker on that point.
                    thumbOffsetView.setX(seekBar.getX() + offset - thumbOffsetView.getWidth() / 2.0F);
                    break;
                }
            case 1:
                {
                    CastScreenView castScreenView = (CastScreenView) target;
                    String time = (String) payload;
                    TextView currentTimeView = castScreenView.currentView;
                    if (currentTimeView != null) {
                        currentTimeView.setText(time);
                    }
                    ProgressBar seekBar = castScreenView.seekBar;
                    if (seekBar != null) {
                        // Progress is a percentage: position 45000 of duration 180000 gives 25.
                        seekBar.setProgress((int) (position * 100.0F / duration));
                    }
                    PlayerCallback callback = castScreenView.getCallback();
                    if (callback != null) {
                        long currentPosition = castScreenView.getPosition();
                        // Assumes the callback is a CastScreenCallbackImpl wrapping a NormalPlayer. The
                        // listener gets the view's own position, not this task's position.
                        PlayerListener playerListener = ((NormalPlayer) ((CastScreenCallbackImpl) callback).player).getJzVideoListener();
                        if (playerListener != null) {
                            playerListener.onBufferingUpdate(currentPosition);
                        }
                    }
                    break;
                }
        }
    }

    /**
     * Takes the same values as the first constructor in a different order, with payload typed as
     * String, which is what case 1 expects.
     */
    public PlayerActionTask(Object target, String payload, long position, long duration, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
        this.position = position;
        this.duration = duration;
    }
}
