/*
 * LiveEvent marker type whose only field is a private int starting at 1.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class CountEvent implements LiveEvent {
    private int data = 1;
}
