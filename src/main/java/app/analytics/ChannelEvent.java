/*
 * LiveEvent payload wrapping a Channel object; getData returns the same reference that was passed
 * to the constructor.
 */
package app.analytics;

import com.nornelix.daqiandy.bean.Channel;
import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class ChannelEvent implements LiveEvent {
    private Channel data;

    public ChannelEvent(Channel data) {
        this.data = data;
    }

    public final Channel getData() {
        return data;
    }
}
