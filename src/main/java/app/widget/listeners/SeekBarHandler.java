/*
 * SeekBar listener shared by two player views: mode 0 targets AliyunListPlayerShortView and mode 1
 * targets AliyunListPlayerView. Only the end of a drag does anything. If the target reports the
 * network as available, its player seeks to the bar's progress; otherwise a centered toast says
 * the network is unavailable. Progress changes and drag starts are ignored.
 */
package app.widget.listeners;

import android.widget.SeekBar;

import androidx.media3.exoplayer.ExoPlayer;

import app.support2.AppUtils;
import com.nornelix.daqiandy.app.DqApplication;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;
import com.hugewaves.vidiwave.R;

public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * Cast to the view type that matches mode at each use, so a target of the other type fails
     * with ClassCastException when a drag ends.
     */
    public final Object target;

    public SeekBarHandler(Object obj, int i) {
        mode = i;
        target = obj;
    }

    private void onProgressChanged1(SeekBar seekBar, int i, boolean z) {
    }

    private void onProgressChanged2(SeekBar seekBar, int i, boolean z) {
    }

    private void onStartTrackingTouch1(SeekBar seekBar) {
    }

    private void onStartTrackingTouch2(SeekBar seekBar) {
    }

    private void onStopTrackingTouch1(SeekBar seekBar) {
    }

    private void onStopTrackingTouch2(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Modes other than 0 and 1 do nothing.
        switch (this.mode) {
            case 0: {
                ExoPlayer aliVideoViewListener;
                if (!((AliyunListPlayerShortView) this.target).networkAvailable) {
                    AppUtils.showCenterToast(DqApplication.instance, ((AliyunListPlayerShortView) this.target).getContext().getString(R.string.the_network_is_currently_unavailable));
                } else {
                    // The progress goes to seekTo, which takes a position in milliseconds, so the
                    // bar's range must be in milliseconds.
                    int progress = seekBar.getProgress();
                    aliVideoViewListener = ((AliyunListPlayerShortView) this.target).player;
                    // A null player leaves nothing to seek, and the drag is dropped silently.
                    if (aliVideoViewListener != null) {
                        aliVideoViewListener.seekTo(progress);
                    }
                }
                return;
            }
            case 1: {
                ExoPlayer aliVideoViewListener;
                if (!((AliyunListPlayerView) this.target).networkAvailable) {
                    // Unlike mode 0, this message is a fixed English string rather than a
                    // resource.
                    AppUtils.showCenterToast(DqApplication.instance, "The current network is unavailable");
                } else {
                    int progress = seekBar.getProgress();
                    aliVideoViewListener = ((AliyunListPlayerView) this.target).player;
                    if (aliVideoViewListener != null) {
                        aliVideoViewListener.seekTo(progress);
                    }
                }
                return;
            }
        }
    }
}
