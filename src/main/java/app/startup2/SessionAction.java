/*
 * Applies one startup event, chosen by kind, at time timeMs to the StartupSession held in
 * StartupTracker.holder. Kind 0 opens the session, kind 1 marks the first activity, kind 2 closes
 * a stretch in the background and any other kind opens one. All kinds other than 0 do nothing
 * until a session exists.
 */
package app.startup2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import startup.StartupHolder;

public final class SessionAction implements Function0<Unit> {
    public final int kind;
    public final long timeMs;

    public SessionAction(long timeMs, int kind) {
        this.kind = kind;
        this.timeMs = timeMs;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                StartupHolder startupHolder = StartupTracker.holder;
                // Only the first call creates the session, with an id from idProvider and timeMs
                // as its start; later calls keep the existing one.
                if ((StartupSession) startupHolder.session == null) {
                    startupHolder.session = new StartupSession((String) ((Function0) startupHolder.idProvider).invoke(), this.timeMs);
                }
                return Unit.INSTANCE;
            case 1:
                StartupSession session = (StartupSession) StartupTracker.holder.session;
                // Only the first activity time is kept.
                if (session != null && session.firstActivityCreatedAtMs == null) {
                    session.firstActivityCreatedAtMs = Long.valueOf(this.timeMs);
                }
                return Unit.INSTANCE;
            case 2:
                StartupSession session2 = (StartupSession) StartupTracker.holder.session;
                if (session2 != null) {
                    Long backgroundStart = session2.backgroundStartedAtMs;
                    if (backgroundStart != null) {
                        long longValue = backgroundStart.longValue();
                        Long fullyDrawn = session2.mainFullyDrawnMs;
                        long endMs = this.timeMs;
                        if (fullyDrawn != null) {
                            // mainFullyDrawnMs is an offset from startedAtMs, so background time
                            // after the main screen was fully drawn is not counted. Example: start
                            // 1000, fully drawn at 500, background from 1200, now 2000: the end
                            // becomes 1500 and 300 is added. max(0, ...) stops a background
                            // stretch that began later from subtracting time.
                            endMs = Math.min(endMs, session2.startedAtMs + fullyDrawn.longValue());
                        }
                        session2.backgroundDurationMs += Math.max(0L, endMs - longValue);
                        session2.backgroundStartedAtMs = null;
                        session2.returnedToForeground = true;
                    }
                }
                return Unit.INSTANCE;
            default:
                StartupSession session3 = (StartupSession) StartupTracker.holder.session;
                // A background stretch starts only before main is fully drawn and only when the
                // app is not already in the background. backgroundAtMs keeps the first such
                // moment.
                if (session3 != null && session3.mainFullyDrawnMs == null && session3.backgroundStartedAtMs == null) {
                    session3.backgroundedBeforeMain = true;
                    if (session3.backgroundAtMs == null) {
                        session3.backgroundAtMs = StartupHolder.timestampOf(session3, this.timeMs);
                    }
                    session3.backgroundStartedAtMs = Long.valueOf(this.timeMs);
                }
                return Unit.INSTANCE;
        }
    }
}
