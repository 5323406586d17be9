/*
 * Serves two seek bars of a NormalPlayer, chosen by mode: mode 0 drives screen brightness and any
 * other mode drives system volume. While a drag is in progress, the timer that hides the control
 * view is cancelled. It is restarted when the drag ends, so the controls stay up during the
 * adjustment.
 */
package com.nornelix.daqiandy.widgets.player;

import android.widget.SeekBar;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 selects brightness handling; every other value selects volume.
     */
    public final int mode;
    public final NormalPlayer player;

    public PlayerSeekBarListener(NormalPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // 亮度
                NormalPlayer player = this.player;
                // Brightness follows every progress change, including ones set from code, unlike
                // the volume branch below.
                player.setAppScreenBrightness(progress);
                NormalPlayer.access$updateLight(player, progress, true);
                return;
            }
            default:
                // 音量
                if (fromUser) {
                    NormalPlayer player = this.player;
                    player.setSystemVolume(progress);
                    player.updateVolume(progress);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                NormalPlayer player = this.player;
                player.cancelDismissControlViewTimer();
                player.getJzVideoListener();
                return;
            }
            default:
                this.player.cancelDismissControlViewTimer();
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                NormalPlayer player = this.player;
                player.startDismissControlViewTimer();
                // Only the brightness bar notifies the listener at the end of a drag, and a null
                // listener is skipped.
                PlayerListener jzVideoListener = player.getJzVideoListener();
                if (jzVideoListener != null) {
                    jzVideoListener.onBrightnessSeekEnd();
                }
                return;
            }
            default:
                this.player.startDismissControlViewTimer();
                return;
        }
    }
}
