/*
 * Loads images for uCrop through Glide into an ImageView.
 */
package com.nornelix.daqiandy.ui.vip;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropImageEngine;

public final class GlideCropImageEngine implements UCropImageEngine {
    @Override
    public final void loadImage(Context context, Uri uri, int i, int i2, UCropImageEngine.OnCallbackListener onCallbackListener) {
    }

    @Override
    public final void loadImage(Context context, String str, ImageView imageView) {
        // Nothing is loaded when either the view or the context is null, since Glide.with needs a
        // context to bind the request to.
        if (imageView != null && context != null) {
            com.bumptech.glide.Glide.with(context).load(str).into(imageView);
        }
    }
}
