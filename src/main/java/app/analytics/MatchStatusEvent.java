/*
 * LiveEvent carrying a match id and an integer status, both stored privately from the constructor.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class MatchStatusEvent implements LiveEvent {
    private long matchId;
    private int status;

    public MatchStatusEvent(long matchId, int status) {
        this.matchId = matchId;
        this.status = status;
    }
}
