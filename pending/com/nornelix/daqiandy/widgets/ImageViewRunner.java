/*
 * Wraps one of two AudioImageView static actions as a Runnable so it can be posted: mode 0 runs
 * initMuteState, and any other mode runs notifyVolumeStateChanged, on the held view.
 */
package com.nornelix.daqiandy.widgets;

public final class ImageViewRunner implements Runnable {

    public final AudioImageView view;
    public final int mode;

    public ImageViewRunner(AudioImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0 -> AudioImageView.initMuteState(this.view);
            default -> AudioImageView.notifyVolumeStateChanged(this.view);
        }

    }
}
