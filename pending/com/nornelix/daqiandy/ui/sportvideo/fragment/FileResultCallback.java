/*
 * Bridges a file-fetch listener to a ResourceHolder. Each result becomes one resolveMediaPath call
 * that carries the requested path and either the file's absolute path or null. The stored type
 * picks a switch branch, and both branches make the same call.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment;

import java.io.File;

import listener.FileResultListener;
import zip.ResourceHolder;

public final class FileResultCallback implements FileResultListener {
    public final int type;
    public final ResourceHolder callback;

    public FileResultCallback(ResourceHolder resourceHolder, int type) {
        this.type = type;
        this.callback = resourceHolder;
    }

    /**
     * A failure reports the path with a null second argument, which is the same shape as a success
     * with a null file.
     */
    @Override
    public final void onError(String path) {
        switch (this.type) {
            case 0:
                this.callback.resolveMediaPath(path, null);
                break;
            default:
                this.callback.resolveMediaPath(path, null);
                break;
        }
    }

    @Override
    public final void onSuccess(File file, String path) {
        switch (this.type) {
            case 0:
                // A null file yields null here instead of a NullPointerException from
                // getAbsolutePath.
                this.callback.resolveMediaPath(path, file != null ? file.getAbsolutePath() : null);
                break;
            default:
                this.callback.resolveMediaPath(path, file != null ? file.getAbsolutePath() : null);
                break;
        }
    }
}
