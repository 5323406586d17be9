package app.listener;

import android.widget.SeekBar;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.callbacks.DelegatingCallbacks;
import app.dispatch.AppHelpers;

import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;

import controls.FlowLayoutHost;

import items.ItemRef;

import task.TaskRunnable;

/**
 * 进度条变化监听器
 */
public final class ProgressBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 is the enhance bar with a text label, 1 is bars inside a FlowLayoutHost; host and sub
     * change meaning with it.
     */
    public final int type;
    public final Object host;
    public final Object sub;

    public ProgressBarListener(TextView tv, PlayerSelectPopWindow psp) {
        type = 0;
        host = tv;
        sub = psp;
    }

    public ProgressBarListener(FlowLayoutHost flh) {
        type = 1;
        sub = flh;
        // Created once and reused, so removeCallbacks on it cancels the earlier post.
        host = new TaskRunnable(this, 17);
    }

    private void onBarTouched(SeekBar sb) {
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int p, boolean fromUser) {
        switch (type) {
            case 0:
                PlayerSelectPopWindow psp = (PlayerSelectPopWindow) sub;
                AppHelpers.logIntMessage(p, "pbEnhance===");
                TextView tvEnhance = (TextView) host;
                // Example: progress 40 shows "40%".
                tvEnhance.setText(p + "%");
                DelegatingCallbacks dcb = psp.listener;
                // Without a listener only the label changes.
                if (dcb != null) {
                    VideoContentActivity vca = (VideoContentActivity) dcb.target;
                    DetailPlayer dp = (DetailPlayer) vca.getPlayer();
                    dp.onEnhanceProgress(p);
                }
                break;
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

    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
        switch (type) {
            case 0:

                break;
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

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        switch (type) {
            case 0:
                // A null bar reports null instead of a progress value.
                EventTracker.reportValue(4, (sb != null) ? Integer.valueOf(sb.getProgress()) : null, null, 4);
                break;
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
