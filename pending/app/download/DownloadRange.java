/*
 * Mutable range bounds, index and position; the no-argument constructor starts position at -1
 * rather than 0.
 */
package app.download;

import app.device.DeviceUtils;

public final class DownloadRange extends DeviceUtils {
    public long position;
    public long start;
    public long end;
    public int index;

    public DownloadRange() {
        position = -1L;
    }

    // Leaves position at zero.
    public DownloadRange(int ignored) {
    }
}
