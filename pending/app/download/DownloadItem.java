/*
 * Base state for one download entry: a parent task, a child list, a byte range, byte counters and
 * status flags. Identity is the key alone, because equals and hashCode ignore every other field.
 */
package app.download;

import app.device.DeviceUtils;
import app.download.core.DownloadStats;

import java.util.List;
import java.util.Objects;

public abstract class DownloadItem extends DeviceUtils {

    public String key;

    public List children;
    public boolean deleted;
    public DownloadTask2 parent;
    public DownloadRange range;

    public long bytesRead = 0;
    public long bytesWritten = 0;
    public long bytesSkipped = 0;
    public int retryCount;

    public int priority = 1;

    public long totalBytes;
    public DownloadStats stats;
    public boolean visible;
    public boolean completed;
    public boolean active;
    public byte[] data;


    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof DownloadItem))
            return false;
        // A null key on this item throws NullPointerException here, while hashCode maps a null key
        // to 0.
        return this.key.equals(((DownloadItem) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
