package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Bus event whose type is fixed at 1, with no constructor argument or getter.
 */
public final class SortTypeEvent implements LiveEvent {
    private int type = 1;
}
