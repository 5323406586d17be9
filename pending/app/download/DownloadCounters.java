/*
 * Mutable item and error counts, plus start and end millisecond values.
 */
package app.download;

public final class DownloadCounters extends app.device.DeviceUtils {
    public int count;
    public int errors;
    public long startMs;
    public long endMs;
}
