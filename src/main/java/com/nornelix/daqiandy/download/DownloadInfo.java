package com.nornelix.daqiandy.download;

/**
 * One progress report of a download task: path holds the task id, state is 0 finished, 1 failed,
 * 2 running, 3 paused; lastUpdate holds the bytes per second since the last report.
 */
public class DownloadInfo {
    private String path;
    private int state;
    private String title;
    private long totalSize;
    private long downloadedSize;
    private int percent;
    private long lastUpdate;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public long getDownloadedSize() { return downloadedSize; }
    public void setDownloadedSize(long downloadedSize) { this.downloadedSize = downloadedSize; }
    public int getPercent() { return percent; }
    public void setPercent(int percent) { this.percent = percent; }
    public long getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }
}
