/*
 * LiveEvent whose type starts at 1 and is read through getType.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class ViewTypeEvent implements LiveEvent {
    private int type = 1;

    public final int getType() {
        return type;
    }
}
