/*
 * Mutable wrapper around a single long timestamp value.
 */
package app.download;

import app.device.DeviceUtils;

public final class Timestamp extends DeviceUtils {
    public long timestamp;
}
