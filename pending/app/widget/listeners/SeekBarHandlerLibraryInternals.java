package app.widget.listeners;

import app.content.ContentRowAdapter;
import app.invite.ClockFactory;
import app.invite.InviteUserViewModel;
import app.invite.item.ItemRef;
import app.unlock.AdUnlockContinuation;

/**
 * The library modes' code moved out of SeekBarHandler: mode 2 (an ad player's seek bar, with its
 * time label) and the default (a media-route dialog's volume sliders: their items, the tracked item
 * and the delayed message 2). The app constructs only modes 0 and 1 (the list players), so these
 * branches never run in it; the file stays out of the build.
 */
final class SeekBarHandlerLibraryInternals {
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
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

    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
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

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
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
