/*
 * Immutable result of ConfigParser. It holds a timestamp, a CustomEventConfig, ConsentFlags, two
 * weights and a priority.
 */
package app.task2;

import app.settings.CustomEventConfig;

public final class AdConfig2
{
    /**
     * The reference is final, but ConsentFlags fields stay mutable.
     */
    public final ConsentFlags config;
    public final CustomEventConfig format;
    public final long timestamp;
    public final double weightA;
    public final double weightB;
    public final int priority;

    public AdConfig2(final long timestamp, final CustomEventConfig format, final ConsentFlags config, final double weightA, final double weightB, final int priority) {
        this.timestamp = timestamp;
        this.format = format;
        this.config = config;
        this.weightA = weightA;
        this.weightB = weightB;
        this.priority = priority;
    }
}
