package com.nornelix.daqiandy.widgets.frameanimation.frameview;

import java.util.ArrayList;

/**
 * A parsed animation-list: its attributes, its frames in order, and the file's name without
 * folder and extension.
 */
public final class FrameConfig {
    public int version = 1;
    public boolean oneShot;
    public int maxEntries = 100;
    public int maxBytes = 1024 * 1024 * 500;
    public ArrayList<FrameItem> frames;
    public String name;
    /** A config of image files: their folder, their size and how many frames play. */
    public String path;
    public int width;
    public int height;
    public int frameCount;

    /** The frame at index, or null outside the list. */
    public FrameItem getFrame(int index) {
        if (frames == null || index < 0 || index >= frames.size()) {
            return null;
        }
        return frames.get(index);
    }
}
