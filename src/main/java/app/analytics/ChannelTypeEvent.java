/*
 * LiveEvent payload holding an integer type, fixed at construction and exposed by getType.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class ChannelTypeEvent implements LiveEvent {
    private int type;

    public ChannelTypeEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
