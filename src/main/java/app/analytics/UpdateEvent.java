/*
 * LiveEvent marker type whose private update flag starts as true.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class UpdateEvent implements LiveEvent {
    private boolean update = true;
}
