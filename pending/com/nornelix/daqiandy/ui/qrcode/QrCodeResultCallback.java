package com.nornelix.daqiandy.ui.qrcode;

import java.io.File;

import listener.FileResultListener;

import zip.ResourceHolder;

/**
 * Adapts file results to ResourceHolder.resolveMediaPath. Every mode forwards the same way.
 */
public final class QrCodeResultCallback implements FileResultListener {

    public final ResourceHolder callback;

    public final int mode;

    public QrCodeResultCallback(ResourceHolder qrCodeFragment, int i) {
        this.mode = i;
        this.callback = qrCodeFragment;
    }

    @Override
    public final void onError(String str) {
        switch (mode) {
            case 0:
                callback.resolveMediaPath(str, null);
                return;
            default:
                callback.resolveMediaPath(str, null);
                return;
        }
    }

    @Override
    public final void onFileResult(File file, String str) {
        switch (mode) {
            case 0:
                this.callback.resolveMediaPath(str, file != null ? file.getAbsolutePath() : null);
                return;
            default:
                this.callback.resolveMediaPath(str, file != null ? file.getAbsolutePath() : null);
                return;
        }
    }
}
