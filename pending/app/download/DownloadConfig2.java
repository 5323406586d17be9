/*
 * Bundles a download's settings, counters, timestamp and range, each created new for every
 * instance. clone is the inherited shallow copy, so a clone shares these same nested objects with
 * its source.
 */
package app.download;

import com.nornelix.daqiandy.ui.vip.TaggedDelegate;

import java.io.File;
import java.util.ArrayList;

public final class DownloadConfig2 implements Cloneable {

    public TaggedDelegate settings = new TaggedDelegate();
    public DownloadCounters stats = new DownloadCounters();
    public Timestamp time = new Timestamp();
    public DownloadRange range = new DownloadRange();
    public boolean ready = false;
    public boolean debug;
    public File cacheDir;

    public DownloadConfig2() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
