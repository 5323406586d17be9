/*
 * LiveEvent payload holding an integer filter type, fixed at construction and exposed by getType.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class FilterTypeEvent implements LiveEvent {
    private int type;

    public FilterTypeEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
