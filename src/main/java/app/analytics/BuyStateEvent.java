/*
 * LiveEvent payload carrying an integer buy state, set once in the constructor and read back
 * through getBuyState.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class BuyStateEvent implements LiveEvent {
    private int buyState;

    public BuyStateEvent(int buyState) {
        this.buyState = buyState;
    }

    public final int getBuyState() {
        return buyState;
    }
}
