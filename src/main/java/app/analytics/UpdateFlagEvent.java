/*
 * LiveEvent whose update flag starts as true and is read through getUpdate.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class UpdateFlagEvent implements LiveEvent {
    private boolean update = true;

    public final boolean getUpdate() {
        return update;
    }
}
