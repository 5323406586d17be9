/*
 * LiveEvent whose state starts at 1 and is read through getState.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class PlaybackStateEvent implements LiveEvent {
    private int state = 1;

    public final int getState() {
        return state;
    }
}
