package app.widget.listeners;

import android.widget.SeekBar;

import androidx.media3.exoplayer.ExoPlayer;

import app.content.ContentRowAdapter;
import app.invite.ClockFactory;
import app.invite.InviteUserViewModel;
import app.invite.item.ItemRef;
import app.support2.AppUtils;
import app.unlock.AdUnlockContinuation;
import com.nornelix.daqiandy.app.DqApplication;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;
import com.hugewaves.vidiwave.R;

/**
 * One listener type shared by several owners; mode decides how target is cast: 0
 * AliyunListPlayerShortView, 1 AliyunListPlayerView, 2 AdUnlockContinuation, anything else
 * InviteUserViewModel. A target of the wrong type throws ClassCastException on the first callback
 * that uses it.
 */
public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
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
            case 2:
                // Only user drags are handled, so setProgress calls made in code do not loop back
                // into a seek.
                if (fromUser) {
                    seekBar.setProgress(progress);
                    String stringForTime = ContentRowAdapter.stringForTime(progress);
                    ((AdUnlockContinuation) this.target).currentTimeView.setText(stringForTime);
                    // The player is sought only while it is playing; when paused, only the time
                    // label follows the thumb.
                    if (((AdUnlockContinuation) this.target).player.isPlaying()) {
                        ((AdUnlockContinuation) this.target).player.seekTo(seekBar.getProgress());
                    }
                }
                break;
            default:
                if (fromUser) {
                    // The seek bar's tag must be an ItemRef; a missing tag throws here.
                    ItemRef item = (ItemRef) seekBar.getTag();
                    ClockFactory popularPosItem = (ClockFactory) ((InviteUserViewModel) this.target).itemMap.get(item.key);
                    if (popularPosItem != null) {
                        // The zero flag is updated on every user change, so dragging back above 0
                        // clears it.
                        popularPosItem.setZero(progress == 0);
                    }
                    item.setProgress(progress);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                // A new drag cancels message 2 queued by the previous onStopTrackingTouch, so that
                // action does not fire mid-drag.
                if (((InviteUserViewModel) this.target).trackingItem != null) {
                    ((InviteUserViewModel) this.target).handler.removeMessages(2);
                }
                ((InviteUserViewModel) this.target).trackingItem = (ItemRef) seekBar.getTag();
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                ExoPlayer aliVideoViewListener;
                // Without network only a toast is shown; the thumb stays where the user left it
                // and nothing is forwarded.
                if (!((AliyunListPlayerShortView) this.target).networkAvailable) {
                    AppUtils.showCenterToast(DqApplication.instance, ((AliyunListPlayerShortView) this.target).getContext().getString(R.string.the_network_is_currently_unavailable));
                } else {
                    int progress = seekBar.getProgress();
                    aliVideoViewListener = ((AliyunListPlayerShortView) this.target).player;
                    if (aliVideoViewListener != null) {
                        // Only the final progress is forwarded, on release, not every intermediate
                        // change.
                        aliVideoViewListener.seekTo(progress);
                    }
                }
                return;
            }
            case 1: {
                ExoPlayer aliVideoViewListener;
                if (!((AliyunListPlayerView) this.target).networkAvailable) {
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
            case 2:
                break;
            // Message 2 fires 500 ms after release unless another drag starts first and removes
            // it.
            default:
                ((InviteUserViewModel) this.target).handler.sendEmptyMessageDelayed(2, 500L);
                break;
        }
    }
}
