/*
 * LiveEvent payload holding an integer type, fixed at construction and exposed by getType.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class TypeEvent implements LiveEvent {
    private int type;

    public TypeEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
