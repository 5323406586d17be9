package app.listener;

import controls.FlowLayoutHost;
import items.ItemRef;
import task.TaskRunnable;

/**
 * The library type's code moved out of ProgressBarListener: type 1, the bars inside a flow layout
 * host (controls.FlowLayoutHost, with its items and the delayed TaskRunnable kind 17), and its
 * constructor. The app constructs only type 0 (the player's enhance bar), so this code never runs in
 * it; the file stays out of the build.
 */
final class ProgressBarListenerLibraryInternals {
    public ProgressBarListener(FlowLayoutHost flh) {
        type = 1;
        sub = flh;
        // Created once and reused, so removeCallbacks on it cancels the earlier post.
        host = new TaskRunnable(this, 17);
    }

    public final void onProgressChanged(SeekBar sb, int p, boolean fromUser) {
        switch (type) {
            case 1:
            default:
                // Only user drags are written back; programmatic progress changes leave the item
                // untouched.
                if (fromUser) {
                    ItemRef item = (ItemRef) sb.getTag();
                    item.setProgress(p);
                }
                break;
        }
    }

    public final void onStartTrackingTouch(SeekBar sb) {
        switch (type) {
            case 1:
            default:
                FlowLayoutHost flh = (FlowLayoutHost) sub;
                // Cancels the task posted after the previous drag before the new bar becomes the
                // touched item.
                if (flh.touchedItem != null) {
                    flh.scheduler.removeCallbacks((TaskRunnable) host);
                }
                flh.touchedItem = (ItemRef) sb.getTag();
                break;
        }
    }

    public final void onStopTrackingTouch(SeekBar sb) {
        switch (type) {
            case 1:
            default:
                FlowLayoutHost flh = (FlowLayoutHost) sub;
                // Runs the shared task 500 ms after release; a new touch within that time cancels
                // it.
                flh.scheduler.postDelayed((TaskRunnable) host, 500L);
                break;
        }
    }

}
