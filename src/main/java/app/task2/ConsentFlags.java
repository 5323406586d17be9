/*
 * Three mutable consent booleans.
 */
package app.task2;

public final class ConsentFlags
{
    public boolean enabled;
    public boolean hasFallback;
    public boolean hasOverride;

    public ConsentFlags(final boolean enabled, final boolean hasFallback, final boolean hasOverride)
    {
        this.enabled = enabled;
        this.hasFallback = hasFallback;
        this.hasOverride = hasOverride;
    }

    public boolean isActive()
    {
        // True only when enabled and at least one of hasOverride or hasFallback is set.
        return (this.hasOverride || this.hasFallback) && this.enabled;
    }

    /**
     * Leaves all three flags false, so isActive returns false.
     */
    public ConsentFlags()
    {
    }
}
