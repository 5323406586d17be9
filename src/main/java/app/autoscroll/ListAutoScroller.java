package app.autoscroll;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list by itself while a touch stays near its edge. */
public abstract class ListAutoScroller {
    public View targetView;
    public ListView listView;
    public final Scroller scroller = new Scroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    /** Whether the list can still scroll in the current direction. */
    public abstract boolean shouldAnimate();

    /** The scroll speed over time: it ramps up from start and down again after end. */
    public static class Scroller {
        public long startTime;
        public long endTime = -1L;
        public long lastTime;
        public float velocity;
        public int duration = 500;
        public float scale = 1f;
        public int rampUp = 500;

        public float interpolate(long time) {
            if (time < startTime) {
                return 0f;
            }
            if (endTime < 0 || time < endTime) {
                return Math.min(1f, (time - startTime) / (float) rampUp) * 0.5f;
            }
            return 0.5f + Math.min(1f, (time - endTime) / (float) duration) * 0.5f;
        }
    }
}
