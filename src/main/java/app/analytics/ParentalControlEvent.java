/*
 * LiveEvent pairing a long id with a parental-control flag. The flag is a boxed Boolean, so it can
 * be null as well as true or false, and receivers must handle that case.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class ParentalControlEvent implements LiveEvent {
    private long id;
    private Boolean parentalControl;

    public ParentalControlEvent(long id, Boolean parentalControl) {
        this.id = id;
        this.parentalControl = parentalControl;
    }

    public final long getId() {
        return id;
    }

    public final Boolean getParentalControl() {
        return parentalControl;
    }
}
