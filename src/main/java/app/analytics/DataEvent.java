/*
 * LiveEvent built without arguments; getData returns 1, since nothing in the class changes the
 * field.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class DataEvent implements LiveEvent {
    private int data = 1;

    public final int getData() {
        return data;
    }
}
