/*
 * LiveEvent carrying a visibility flag from the constructor, which isShow reads back; a separate
 * private int field starts at 1.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class ShowEvent implements LiveEvent {
    private int data = 1;
    private boolean isShow;

    public ShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public final boolean isShow() {
        return isShow;
    }
}
