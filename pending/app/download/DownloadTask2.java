/*
 * Ties a task's metadata, file sink and statistics together as plain mutable fields.
 */
package app.download;

import app.device.DeviceUtils;
import app.download.core.DownloadStats;
import app.download.core.FileSink;
import app.download.core.TaskMetadata;

public final class DownloadTask2 extends DeviceUtils {
    public TaskMetadata item;
    public FileSink file;
    public DownloadStats stats;
}
