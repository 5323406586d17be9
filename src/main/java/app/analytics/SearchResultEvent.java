/*
 * LiveEvent carrying a LiveTvChannelSearch result to subscribers. getData returns the same object
 * reference that was given to the constructor.
 */
package app.analytics;

import com.nornelix.daqiandy.bean.LiveTvChannelSearch;
import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class SearchResultEvent implements LiveEvent {
    private LiveTvChannelSearch data;

    public SearchResultEvent(LiveTvChannelSearch data) {
        this.data = data;
    }

    public final LiveTvChannelSearch getData() {
        return data;
    }
}
