/*
 * Counts down a 30,000 ms startup budget against a caller-supplied clock reading. The first
 * remainingBudget call fixes the start time, each later call subtracts the time since then plus
 * accumulatedMs, and stopped switches it off.
 */
package app.startup;

public final class StartupBudget {
    private static final long STARTUP_BUDGET_MS = 30000L;

    public Long startTimeMs;
    public long accumulatedMs;
    public boolean stopped;

    // Milliseconds left of the startup budget, never negative; null once stopped.
    public final Long remainingBudget(long elapsedRealtime) {
        if (this.stopped) {
            return null;
        }
        if (this.startTimeMs == null) {
            this.startTimeMs = elapsedRealtime;
        }
        Number number = this.startTimeMs;

        long j;
        if (number == null) {
            j = 0;
        } else {
            long longValue = elapsedRealtime - number.longValue();
            if (longValue < 0) {
                longValue = 0;
            }
            j = longValue;
        }

        // For example, with accumulatedMs at 5000, 20000 ms elapsed leaves 5000, while 26000
        // elapsed reaches the budget and returns 0.
        if ((this.accumulatedMs + j) >= STARTUP_BUDGET_MS) {
            return 0L;
        }
        return STARTUP_BUDGET_MS - (this.accumulatedMs + j);
    }
}
