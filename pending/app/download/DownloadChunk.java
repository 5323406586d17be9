/*
 * Mutable holder for a chunk's offset, size and byte array.
 */
package app.download;

import app.device.DeviceUtils;

public final class DownloadChunk extends DeviceUtils {
    public long offset;
    public int size;
    public byte[] bytes;

}
