/*
 * When invoked, records the stored start and end times on StartupTracker's holder as the
 * process_to_application_attach range, then returns Unit.
 */
package app.startup2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProcessAttachAction implements Function0<Unit> {
    public final long endTime;
    public final long startTime;

    public ProcessAttachAction(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Unit invoke() {
        StartupTracker.holder.recordRange(true, "process_to_application_attach", this.startTime, this.endTime);
        return Unit.INSTANCE;
    }
}
