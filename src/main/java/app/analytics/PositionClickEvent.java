/*
 * LiveEvent recording a clicked position as an int, stored privately from the constructor.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class PositionClickEvent implements LiveEvent {
    private int positionClick;

    public PositionClickEvent(int positionClick) {
        this.positionClick = positionClick;
    }
}
