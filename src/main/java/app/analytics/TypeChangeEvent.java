/*
 * LiveEvent marker type with a private int type initialized to 1.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class TypeChangeEvent implements LiveEvent {
    private int type = 1;
}
